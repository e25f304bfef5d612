/*
 * An ImageView that clips its drawing to the largest circle centred in its bounds, so the picture
 * shows as a disc.
 */
package com.telrodex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片（头像）
 */
public class CircularImage extends ImageView {
    private final Path circle = new Path();

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        // The radius is half the shorter side: a 100 × 60 view gets a circle of radius 30 centred
        // at (50, 30). The path is rebuilt on every draw so size changes are followed.
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(circle);
        // The clip is set before the image is drawn, so the image stays inside it.
        super.onDraw(canvas);
    }
}
