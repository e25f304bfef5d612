/*
 * Lays out a row whose first child fills the row's width and whose other children sit side by side
 * beyond its right edge, and shows them by scrolling the row's content left under a horizontal
 * drag. onInterceptTouchEvent records where a gesture starts and claims it once the finger moves
 * sideways past the touch slop. onTouchEvent then scrolls by the distance from that start, kept
 * between zero and the summed menu widths, and on release snaps fully open or shut. closeMenu and
 * its two aliases jump straight back to zero.
 */
package com.eltelin.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单行：第一个子控件是内容，占满宽度；其后的子控件是菜单，排在右侧，向左滑动露出
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Pixels the finger must travel sideways before the row takes the gesture from its children.
     */
    private final int touchSlop;
    private float downX;
    /**
     * Scroll offset when the gesture began, so dragging an already open row continues from the
     * open position rather than from zero.
     */
    private int downScroll;
    private boolean dragging;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child gets the row's own width spec so it fills the row; menu children are
            // measured unconstrained and take their natural width.
            int childWidth = i == 0 ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measureChild(child, childWidth, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are laid end to end from x = 0, so menus lie past the right edge until
            // scrollX turns positive; with a row 400 wide and menus 80 and 120, they occupy
            // 400–480 and 480–600.
            int width = i == 0 ? r - l : child.getMeasuredWidth();
            child.layout(x, 0, x + width, b - t);
            x += width;
        }
    }

    /**
     * Sum of the measured widths of every child after the first, which is the furthest the row may
     * scroll; with a single child it is 0 and no drag moves the row.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downScroll = getScrollX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
        }
        // Once this returns true, the children get ACTION_CANCEL and the rest of the gesture goes
        // to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A leftward move makes downX - x positive: down at 300 and moved to 200 from a closed row
        // gives 100, then clamped into [0, menuWidth].
        int scroll = Math.max(0, Math.min(menuWidth(), downScroll + (int) (downX - event.getX())));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scrollTo(scroll, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at half: with menus 200 wide, a scroll of 100 closes the row and 101 opens
                // it to 200.
                scrollTo(scroll > menuWidth() / 2 ? menuWidth() : 0, 0);
                break;
            default:
                break;
        }
        return true;
    }

    /** 收起菜单 */
    public void closeMenu() {
        // scrollTo moves at once with no animation, so smoothClose behaves exactly like
        // quickClose.
        scrollTo(0, 0);
    }

    public void quickClose() {
        closeMenu();
    }

    public void smoothClose() {
        closeMenu();
    }
}
