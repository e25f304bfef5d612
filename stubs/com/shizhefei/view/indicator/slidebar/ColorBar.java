package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

/** Stand-in for shizhefei's ViewPagerIndicator (not served by any registry): a plain coloured bar, as wide as the tab unless a width is set. */
public class ColorBar implements ScrollBar {
    private final int color;
    private final int height;
    private final Gravity gravity;
    private int width;

    public ColorBar(Context context, int color, int height, Gravity gravity) {
        this.color = color;
        this.height = height;
        this.gravity = gravity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth(int tabWidth) {
        return width > 0 ? width : tabWidth;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }
}
