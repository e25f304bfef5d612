package com.eltelin.erp.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class MyBitmapImageViewTarget extends BitmapImageViewTarget {
    public MyBitmapImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void a(Bitmap resource, GlideAnimation glideAnimation) {
        if (resource != null) {
            //图片加载完成后拉伸填满ImageView
            if (b.getScaleType() != ImageView.ScaleType.FIT_XY) {
                b.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
        super.a(resource, glideAnimation);
    }

    @Override
    protected void a(Bitmap resource) {
        super.a(resource);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        if (errorDrawable != null) {
            if (b != null && b.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                b.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.a(e, errorDrawable);
    }

    @Override
    public void a(Drawable placeholder) {
        //占位图按CENTER_CROP显示
        if (placeholder != null) {
            if (placeholder != null && b != null && b.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                b.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.a(placeholder);
    }

    @Override
    public void b(Drawable placeholder) {
        if (placeholder != null) {
            if (placeholder != null && b != null && b.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                b.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.b(placeholder);
    }
}
