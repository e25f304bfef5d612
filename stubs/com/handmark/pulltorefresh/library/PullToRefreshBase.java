/*
 * Unlike the library, whose default mode refreshes only on a pull from the top and which moves the
 * content behind an animated header, this class has no modes, takes both directions and only shows
 * or hides a label.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Chris Banes' Android-PullToRefresh (not served by any registry): wraps its refreshable view under a
 * label; a drag down from the top calls onPullDownToRefresh, a drag up from the bottom onPullUpToRefresh, until
 * onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private final T refreshableView;
    private final TextView label;
    private OnRefreshListener2<T> listener;
    private float downY;
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        label.setVisibility(GONE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /** Shown above the content while refreshing, e.g. the time of the last update. */
    public void setLastUpdatedLabel(CharSequence text) {
        label.setText(text);
    }

    public void onRefreshComplete() {
        refreshing = false;
        label.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        float dy = event.getY() - downY;
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > threshold()
                && (dy > 0 ? !refreshableView.canScrollVertically(-1) : !refreshableView.canScrollVertically(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !refreshing && listener != null) {
            float dy = event.getY() - downY;
            if (dy > threshold() && !refreshableView.canScrollVertically(-1)) {
                startRefresh();
                listener.onPullDownToRefresh(this);
            } else if (-dy > threshold() && !refreshableView.canScrollVertically(1)) {
                startRefresh();
                listener.onPullUpToRefresh(this);
            }
        }
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        label.setVisibility(VISIBLE);
    }

    private float threshold() {
        // A fixed 48 dp, where the library needs a pull past its loading header's height.
        return 48 * getResources().getDisplayMetrics().density;
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
