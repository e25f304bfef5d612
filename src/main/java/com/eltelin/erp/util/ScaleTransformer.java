/*
 * ViewPager page transformer that shrinks each page linearly as it moves away from the centre
 * slot, never below MIN_SCALE.
 */
package com.eltelin.erp.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 翻页时两侧的页缩小
 */
public class ScaleTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    public ScaleTransformer(Context context) {
    }

    @Override
    public void transformPage(View page, float position) {
        // At position 0 the scale is 1.0 and at ±0.5 it is 0.95; from |position| ≥ 1 it clamps at
        // 0.9.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
