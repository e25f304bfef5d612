/*
 * Shared integer constants: mode values, where MODE_DEFAULT equals MODE_THIRD (3), and an ARGB
 * theme color.
 */
package com.eltelin.erp.util;

/**
 * 常量
 */
public interface MyConstans {

    int MODE_NONE = -1;
    int MODE_FIRST = 1;
    int MODE_SECOND = 2;
    int MODE_THIRD = 3;
    int MODE_FOURTH = 4;
    int MODE_FIFTH = 5;

    int COLOR_THEME = 0xff4286f5; //主题色
    int MODE_DEFAULT = MODE_THIRD; // 默认方式

}
