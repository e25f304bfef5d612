/*
 * Shows a list of image URLs in a full-screen, swipeable pager inside a PopupWindow. One lazily
 * created instance holds the inflated view, the pager and the popup from the latest show call, and
 * each call replaces them. The pager adapter gets the popup, the pager and the x, y, width and
 * height values along with the URLs and the start position.
 */
package com.eltelin.erp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.eltelin.erp.R;
import com.eltelin.erp.adapter.SamplePagerGridViewAdapter;
import com.telrodex.util.HackyViewPager;

import java.util.List;

/**
 * PopupWindow展示图片
 */
public class ImageShow {

    ///////////////////////////////////////////////////////////////////////////
    // 滑动照片
    ///////////////////////////////////////////////////////////////////////////

    private static ImageShow instance;
    View contentView;  //弹出的内容视图
    HackyViewPager viewPager;
    //声明PopupWindow对象的引用
    PopupWindow popupWindow;

    private ImageShow() {
    }

    /**
     * 获取唯一实例
     */
    public static ImageShow getInstance() {
        // Created on the first call and reused after that.
        if (instance == null) {
            instance = new ImageShow();
        }
        return instance;
    }

    /**
     * 展示ViewPager
     */
    public void show(Context context, int position, List<String> imageUrls, int x, int y, int width, int height) {
        contentView = LayoutInflater.from(context).inflate(R.layout.item_viewpager, null);//先填充布局
        viewPager = (HackyViewPager) contentView.findViewById(R.id.expanded_image);
        viewPager.setVisibility(View.VISIBLE);
        //创建全屏的PopupWindow实例
        popupWindow = new PopupWindow(contentView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);      //设置可以获取焦点
        // Together with focus, this lets a touch outside the content dismiss the popup.
        popupWindow.setOutsideTouchable(true);  //设置可以外部点击消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.popup_dialog_style);//动画效果
        //设置popup显示的位置
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, -1);

        SamplePagerGridViewAdapter myPagerAdapter = new SamplePagerGridViewAdapter(context, imageUrls, popupWindow, viewPager, x, y, width, height);
        String tapAction = "2";
        myPagerAdapter.setTapAction(tapAction);
        myPagerAdapter.bindView(contentView);
        // The same position goes to the adapter and the pager, so it must be a valid index into
        // imageUrls.
        myPagerAdapter.setCurrentPosition(position);

        viewPager.setAdapter(myPagerAdapter);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(position);

    }


}
