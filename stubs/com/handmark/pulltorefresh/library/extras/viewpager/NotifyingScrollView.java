package com.handmark.pulltorefresh.library.extras.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** Stand-in (see PullToRefreshBase): a ScrollView that reports its scrolling to a listener. */
public class NotifyingScrollView extends ScrollView {
    private OnScrollChangedListener listener;

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);

        void onScrollStateChanged(int state);
    }
}
