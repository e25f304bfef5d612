/*
 * Draws a ring chart: each value gets a share of 360 degrees equal to its part of the sum,
 * starting at the top and going clockwise, with colours reused in a cycle. setData stores the
 * given lists themselves rather than copies and triggers a redraw.
 */
package com.eltelin.erp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 环形图：每个值占圆环的比例；可在中间显示总数
 */
public class RingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<Integer> colors = new ArrayList<>();
    private List<Float> values = new ArrayList<>();
    private boolean showTotal;

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param colors    各段颜色
     * @param values    各段数值
     * @param showTotal 中间显示总数
     * @param animate   逐段显示（这里直接画完）
     */
    public void setData(List<Integer> colors, List<Float> values, boolean showTotal, boolean animate) {
        this.colors = colors;
        this.values = values;
        this.showTotal = showTotal;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (Float value : values) {
            total += value;
        }
        // Ring thickness is an eighth of the smaller side; the oval is inset by a full stroke so
        // the stroke, centred on its edge, stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        float start = -90;
        // The total > 0 guard avoids dividing by zero; values 1, 1, 2 give sweeps of 90, 90 and
        // 180 degrees.
        for (int i = 0; i < values.size() && total > 0; i++) {
            float sweep = values.get(i) / total * 360;
            // The modulo lets a colour list shorter than the values repeat.
            paint.setColor(colors.get(i % colors.size()));
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
        if (showTotal) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(stroke);
            // The total is truncated to int and drawn in whichever colour the last segment left on
            // the paint; the baseline drops by a third of the text size to centre the digits
            // roughly.
            canvas.drawText(String.valueOf((int) total), getWidth() / 2f, getHeight() / 2f + stroke / 3, paint);
        }
    }
}
