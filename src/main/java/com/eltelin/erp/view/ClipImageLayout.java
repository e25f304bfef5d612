/*
 * Shows a picture filling the layout with centre-crop scaling and draws a white square outline
 * over its middle, its side four fifths of the shorter dimension. clip() renders the image view
 * into a bitmap the size of the layout and cuts out the same centred square, so the result matches
 * the outlined area.
 */
package com.eltelin.erp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 头像裁剪：图片铺满，中间一个正方形框，clip() 取框内的图像
 */
public class ClipImageLayout extends RelativeLayout {
    private final ImageView imageView;
    private final Paint framePaint = new Paint();

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        setWillNotDraw(false);
    }

    public void setImageUrl(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at half width and height, a quarter of the pixels; a missing or undecodable file
        // yields null and an empty image.
        options.inSampleSize = 2;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    private int frameSide() {
        // 1080x1920 gives a shorter side of 1080 and a frame of 864; max(1, …) keeps the side
        // positive before layout, when the size is 0.
        return Math.max(1, Math.min(getWidth(), getHeight()) * 4 / 5);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the frame sits on top of the image.
        super.dispatchDraw(canvas);
        int side = frameSide();
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, framePaint);
    }

    public Bitmap clip() {
        Bitmap whole = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(whole));
        // The side is also clamped to the bitmap so the crop stays inside it; at 1080x1920 it
        // starts at (108, 528) with side 864.
        int side = Math.min(frameSide(), Math.min(whole.getWidth(), whole.getHeight()));
        return Bitmap.createBitmap(whole, (whole.getWidth() - side) / 2, (whole.getHeight() - side) / 2, side, side);
    }
}
