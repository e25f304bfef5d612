/*
 * Shows an image full screen for cropping and returns the cropped result as a string. The image
 * location comes from the imageUrl extra and is passed straight to ClipImageLayout. Confirming
 * clips the bitmap, converts it with Util.bitmapToString and returns it under imagePhoto with
 * RESULT_OK, while cancelling closes the screen without setting a result.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.eltelin.erp.R;
import com.eltelin.erp.util.Util;
import com.eltelin.erp.view.ClipImageLayout;
import com.telrodex.common.AppManager;

public class ClipImageActivity extends BaseActivity {

    String imageUrl;

    @InjectView(R.id.clipimage)
    ClipImageLayout clipimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the no-title and fullscreen
        // setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_clipimage);
        ButterKnife.inject(this);
        setStatusBarStyle();

        imageUrl = getIntent().getStringExtra("imageUrl");
        clipimage.setImageUrl(imageUrl);

    }

    @OnClick({R.id.tv_sure, R.id.tv_canle})
    public void onViewClicked(View view) {
        Bitmap bitmap;
        switch (view.getId()) {
            case R.id.tv_canle:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.tv_sure:

                bitmap = clipimage.clip();
                String url= Util.bitmapToString(bitmap);
                Intent intent=new Intent();
                intent.putExtra("imagePhoto",url);
                setResult(RESULT_OK, intent);
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

}
