/*
 * Vertical LinearLayout whose last child is the scrolling content and whose first child may be the
 * header from setHeaderView. It takes over a downward drag once the content is at its top and
 * reports the pull distance and each crossing of a 64 dp threshold. On release it either enters
 * refreshing or hides the header, and the owner ends refreshing with setRefreshing(false). The
 * header and listener must be set before the first pull, since the touch path calls both directly.
 */
package com.eltelin.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 下拉刷新容器：头部在内容之上，下拉时露出并报告距离和能否刷新，松开超过阈值即刷新
 */
public class SuperSwipeRefreshLayout extends LinearLayout {
    private final int touchSlop;
    private View header;
    private OnPullRefreshListener listener;
    private float downY;
    /**
     * True while the current pull is past the threshold; cleared once a refresh is triggered.
     */
    private boolean canRefresh;
    private boolean refreshing;
    private boolean targetScrollWithLayout = true;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        this.header = header;
        header.setVisibility(GONE);
        // Index 0 puts the header above the content, and starting GONE keeps it from taking space
        // until a pull.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** 下拉时内容跟着下移（否则头部盖在内容上） */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        this.targetScrollWithLayout = targetScrollWithLayout;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // While true, onInterceptTouchEvent refuses new pulls.
        header.setVisibility(refreshing ? VISIBLE : GONE);
    }

    private View target() {
        // The last child is taken as the content, so this holds whether or not a header was
        // inserted at index 0.
        return getChildAt(getChildCount() - 1);
    }

    private float threshold() {
        // 64 dp in pixels, e.g. 192 px at density 3.
        return 64 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recorded at the press so distances in onTouchEvent count from where the finger first
            // went down.
            downY = event.getY();
        }
        // Intercepts only a downward move past the touch slop while not refreshing and while the
        // content cannot scroll further up; every other move stays with the child.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && event.getY() - downY > touchSlop && !target().canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Upward movement clamps to 0.
        int distance = (int) Math.max(0, event.getY() - downY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                header.setVisibility(VISIBLE);
                if (targetScrollWithLayout) {
                    // The content moves half the finger distance, so a 200 px pull shifts it 100
                    // px.
                    target().setTranslationY(distance / 2f);
                }
                listener.onPullDistance(distance);
                // The listener hears a state change only when the threshold is crossed in either
                // direction, not on every move.
                if (canRefresh != distance > threshold()) {
                    canRefresh = distance > threshold();
                    listener.onPullStateChanged(canRefresh);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                target().setTranslationY(0);
                // A release past the threshold keeps the header shown and calls onRefresh;
                // otherwise the header is hidden.
                setRefreshing(canRefresh);
                if (canRefresh) {
                    canRefresh = false;
                    listener.onRefresh();
                }
                break;
            default:
                break;
        }
        // Always consumed, so the rest of the gesture stays here after interception.
        return true;
    }

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullStateChanged(boolean enable);
    }
}
