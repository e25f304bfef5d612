package com.shizhefei.view.indicator.slidebar;

/** Stand-in for shizhefei's ViewPagerIndicator (not served by any registry): the mark under (or over) the selected tab. */
public interface ScrollBar {
    int getColor();

    int getHeight();

    int getWidth(int tabWidth);

    Gravity getGravity();

    enum Gravity {
        TOP, BOTTOM
    }
}
