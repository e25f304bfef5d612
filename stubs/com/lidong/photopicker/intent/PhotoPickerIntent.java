package com.lidong.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.lidong.photopicker.PhotoPickerActivity;
import com.lidong.photopicker.SelectModel;

/** Stand-in for the photo picker's intent (see PhotoPickerActivity). */
public class PhotoPickerIntent extends Intent {
    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    public void setSelectModel(SelectModel model) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_MODE, model == SelectModel.MULTI);
    }

    public void setShowCarema(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }

    public void setMaxTotal(int total) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_COUNT, total);
    }
}
