package com.lidong.photopicker;

/** Stand-in for the photo picker's selection mode (see PhotoPickerActivity). */
public enum SelectModel {
    SINGLE, MULTI
}
