/*
 * Draws SideBar first, then, while a letter is chosen, draws it again in blue at 80% of the bar's
 * width around the bar's centre.
 */
package com.eltelin.erp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 带提示的字母索引条：选中的字母在中间放大显示
 */
public class HintSideBar extends SideBar {
    public HintSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chosen >= 0) {
            // This changes the shared paint; SideBar.onDraw resets size and colour at the start of
            // each pass, so the next draw is unaffected.
            paint.setColor(Color.BLUE);
            paint.setTextSize(getWidth() * 0.8f);
            canvas.drawText(LETTERS[chosen], getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
