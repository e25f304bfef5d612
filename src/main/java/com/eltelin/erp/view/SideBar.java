/*
 * Vertical index bar of 26 letters plus "#" in equal rows. A touch maps its y position to a row
 * and notifies the listener only when the row changes; release or cancel clears the choice and
 * notifies again. chosen and paint are shared with subclasses, which draw on top. The listener has
 * only default methods, so a screen implements whichever name per event it uses.
 */
package com.eltelin.erp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条：按下或滑到一个字母时通知，松开时通知
 */
public class SideBar extends View {
    protected static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into LETTERS, or -1 when nothing is pressed.
     */
    protected int chosen = -1;
    private OnChooseLetterChangedListener listener;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnChooseLetterChangedListener(OnChooseLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal slice of height, with its baseline at 0.8 of the slice and the
        // text at 70% of its height.
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextSize(cell * 0.7f);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.BLUE : Color.GRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // y / height * 27, truncated: with height 540, y 100 gives 5, "F"; results outside 0..26
        // are ignored below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (listener != null) {
                listener.onNoChooseLetter();
            }
        } else if (index != chosen && index >= 0 && index < LETTERS.length) {
            chosen = index;
            if (listener != null) {
                listener.onChooseLetter(LETTERS[index]);
            }
        }
        // Redraws on every event, including unchanged moves.
        invalidate();
        return true;
    }

    /** 各界面实现的方法名不同：选中字母 onChooseLetter/scrollToItem，松开 onNoChooseLetter/onNoItem */
    public interface OnChooseLetterChangedListener {
        /**
         * Defaults chain so either name works: onChooseLetter forwards to scrollToItem and
         * onNoChooseLetter to onNoItem, and overriding the first bypasses the second.
         */
        default void onChooseLetter(String letter) {
            scrollToItem(letter);
        }

        default void scrollToItem(String letter) {
        }

        default void onNoChooseLetter() {
            onNoItem();
        }

        default void onNoItem() {
        }

        default void onAdapterChanged() {
        }
    }
}
