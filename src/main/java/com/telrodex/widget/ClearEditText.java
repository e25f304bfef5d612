/*
 * An EditText that shows a clear icon at its right end while it holds text, and empties itself
 * when a touch is released over that icon. A text watcher shows or hides the icon after each edit,
 * and onTouchEvent checks whether the release falls in the icon's strip.
 */
package com.telrodex.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有内容时右侧显示清除图标，点它清空
 */
public class ClearEditText extends EditText {
    private final Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getDrawable with a theme argument needs API 21; no theme is applied.
        clear = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        // Half the intrinsic size; setCompoundDrawables uses these bounds as they are, so they
        // must be set first.
        clear.setBounds(0, 0, clear.getIntrinsicWidth() / 2, clear.getIntrinsicHeight() / 2);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs for setText("") in onTouchEvent, so clearing the text hides the icon.
                showClear(s.length() > 0);
            }
        });
        // Text given in the layout is applied during super(), before the watcher is added, so the
        // icon starts hidden in any case.
        showClear(false);
    }

    private void showClear(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right drawable changes; left, top and bottom are kept.
        setCompoundDrawables(drawables[0], drawables[1], show ? clear : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip is every x past width - paddingRight - iconWidth, at any height: width
        // 300, padding 10 and an icon 24 wide make it x > 266.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clear.getBounds().width()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
