/*
 * PopupWindow that, on API 24 and up, sets its height to the screen space below the anchor before
 * dropping down.
 */
package com.eltelin.erp.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 修正 Android 7.0 起 showAsDropDown 在全屏高度时盖住锚点的问题：高度改为锚点以下的部分
 */
public class FixedPopupWindow extends PopupWindow {
    public FixedPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Screen height minus the anchor's visible bottom, e.g. 1920 - 300 = 1620 px; it
            // replaces the constructor's height from then on.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor);
    }
}
