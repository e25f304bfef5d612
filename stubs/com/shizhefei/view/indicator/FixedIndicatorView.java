package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.List;

/** Stand-in for shizhefei's ViewPagerIndicator (not served by any registry): tabs of equal width; the selected one is marked by the scroll bar under it. */
public class FixedIndicatorView extends LinearLayout implements Indicator {
    private final Paint paint = new Paint();
    private ScrollBar scrollBar;
    private int current;

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
    }

    @Override
    public void setTabs(List<View> tabs, final OnItemSelectedListener listener) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            tabs.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemSelected(position);
                }
            });
            addView(tabs.get(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentItem(current);
    }

    @Override
    public void setCurrentItem(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The bar jumps to the selected tab on redraw, instead of sliding with the page scroll as
        // the library's bar does.
        super.dispatchDraw(canvas);
        View tab = getChildAt(current);
        if (scrollBar != null && tab != null) {
            int width = scrollBar.getWidth(tab.getWidth());
            int left = tab.getLeft() + (tab.getWidth() - width) / 2;
            int top = scrollBar.getGravity() == ScrollBar.Gravity.TOP ? 0 : getHeight() - scrollBar.getHeight();
            paint.setColor(scrollBar.getColor());
            canvas.drawRect(left, top, left + width, top + scrollBar.getHeight(), paint);
        }
    }
}
