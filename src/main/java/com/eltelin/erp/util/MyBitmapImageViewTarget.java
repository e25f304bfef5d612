/*
 * A Glide bitmap target that changes the ImageView's scale type with the load state. A loaded
 * bitmap is stretched with FIT_XY to fill the view. The placeholder, at start or on clear, and the
 * error drawable are shown with CENTER_CROP. Each override sets the scale type before calling
 * super, so every drawable is drawn with its scale type already in place.
 */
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
    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
        // A null bitmap leaves the current scale type as it is.
        if (resource != null) {
            //图片加载完成后拉伸填满ImageView
            if (view.getScaleType() != ImageView.ScaleType.FIT_XY) {
                view.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
        super.onResourceReady(resource, glideAnimation);
    }

    @Override
    protected void setResource(Bitmap resource) {
        super.setResource(resource);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // The scale type changes only when there is an error drawable to show.
        if (errorDrawable != null) {
            if (view != null && view.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        //占位图按CENTER_CROP显示
        if (placeholder != null) {
            if (placeholder != null && view != null && view.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        if (placeholder != null) {
            if (placeholder != null && view != null && view.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.onLoadCleared(placeholder);
    }
}
