/*
 * A ViewPager adapter that shows a list of image paths as zoomable PhotoView pages inside a popup
 * window. Each page checks its path to choose between loading from the server, with the base URL
 * in front, and loading a local file, and it shows or hides one download button that all pages
 * share. Tapping a photo either only cancels any running animator or builds a transition rect from
 * the matching grid cell and starts an animator set whose end or cancel dismisses the popup.
 * setContainerView must run before any page is created, because createPage uses the download
 * button and computeTransitionRect uses the container view.
 */
package com.eltelin.erp.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.util.ImageLoaderUtils;
import com.eltelin.erp.util.LoadLocalImageUtil;
import com.eltelin.erp.util.URLs;
import com.telrodex.util.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class SamplePagerRefreshGridViewAdapter extends PagerAdapter {

    /**
     * Static, so one value is shared by every instance; setCurrentPage and each page-change
     * listener write it, and the download click reads it to pick the URL.
     */
    public static int currentPage = 0;
    /**
     * Holds either relative server paths or local file paths; getCount returns its size, so page
     * positions index straight into it.
     */
    private List<String> imageUrls = new ArrayList<String>();
    private int animationDuration = 300;
    private Context context = null;
    private String tapMode = null;

    private PullToRefreshGridView gridView = null;
    /**
     * Copy of scaleFactor that computeTransitionRect stores after it finishes.
     */
    float savedScale;
    /**
     * The grid cell's bounds, moved into container coordinates and stretched to the container's
     * aspect ratio by computeTransitionRect.
     */
    Rect sourceRect;
    /**
     * Ratio of the grid cell's matched side to the same side of the container, so it is below 1
     * when the cell is smaller.
     */
    float scaleFactor;
    private View containerView = null;
    private PopupWindow popupWindow = null;
    HackyViewPager viewPager;
    private ImageView downloadButton;
    /**
     * The animator in flight, or null. It is set after start and cleared on end or cancel, so the
     * next tap can cancel it first.
     */
    private Animator runningAnimator;

    public SamplePagerRefreshGridViewAdapter(Context context , List<String> imageUrls , final PopupWindow popupWindow,HackyViewPager viewPager,PullToRefreshGridView gridView) {
        this.context = context;
        this.popupWindow = popupWindow;
        this.viewPager = viewPager;
        this.imageUrls = imageUrls;
        this.gridView = gridView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // createPage has already added the view to the container, so the view itself is returned
        // as the page key.
        final View imageLayout = createPage(container,position);
        return imageLayout;
    }

    public void setTapMode(String mode) {
        tapMode = mode;
    }

    public void setCurrentPage(int position) {
        currentPage = position;
    }

    /**
     * Looks up the download button in the given view; pages created before this call would reach a
     * null button.
     */
    public void setContainerView(View view) {
        containerView = view;
        downloadButton = (ImageView)containerView.findViewById(R.id.image_down);
    }



    @Override
    public int getCount() {
        return imageUrls.size();
    }


    public View createPage(final ViewGroup container,final int position) {
        PhotoView imageView = new PhotoView(container.getContext());

        final String url = imageUrls.get(position);
        // A path counts as local when it contains "storage/", "sdcard/" or "mnt/". For example,
        // "upload/a.jpg" is loaded from base URL + path with the button shown, and
        // "/sdcard/DCIM/a.jpg" is read from disk with the button hidden.
        if(!url.contains("storage/") && !url.contains("sdcard/") && !url.contains("mnt/")){
            //从服务器加载图片
            downloadButton.setVisibility(View.VISIBLE);
            MyApplication.getInstance().displayImage(URLs.getBaseUrl()+url,imageView);
        }else{
            //从本地加载
            downloadButton.setVisibility(View.GONE);
            LoadLocalImageUtil.getInstance().displayFile(url, imageView);
        }
        container.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // With tap mode "1", a tap only stops any running animator, and the popup stays open.
        if (tapMode != null && tapMode.equals("1")) {
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @SuppressLint("NewApi")
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (runningAnimator != null) {
                        runningAnimator.cancel();
                    }
                }
            });
        } else {
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @SuppressLint("NewApi")
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (runningAnimator != null) {
                        runningAnimator.cancel();
                    }

                    // Refreshes sourceRect and scaleFactor for this page's grid cell before the
                    // closing animator starts.
                    computeTransitionRect(position);
                    AnimatorSet set = new AnimatorSet();
                    ObjectAnimator.ofFloat(gridView, "alpha", 0f, 1f);
                    // End and cancel run the same teardown, so an animator cut off by a later tap
                    // still dismisses the popup and clears runningAnimator.
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            viewPager.clearAnimation();
                            runningAnimator = null;
                            popupWindow.setFocusable(false);
                            popupWindow.dismiss();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            viewPager.clearAnimation();
                            runningAnimator = null;
                            popupWindow.setFocusable(false);
                            popupWindow.dismiss();
                        }
                    });
                    set.start();
                    // Stored after start so the next tap on any page can cancel this set.
                    runningAnimator = set;
                }
            });
        }


        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the static currentPage rather than this page's position, so the download
                // targets the selected page, with the base URL in front.
                ImageLoaderUtils.downloadImage(URLs.getBaseUrl()+imageUrls.get(currentPage), context);
            }
        });

        //监听页面发生变化
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }
            @Override
            public void onPageSelected(int i) {
                // Keeps currentPage in step with swipes, so the download button follows the
                // visible page.
                currentPage = i;
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that createPage added. isViewFromObject matches it because
        // instantiateItem returned the view itself.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    /**
     * Returns false when reading the cell's visible rect throws, for example when getChildAt gives
     * null for this position. Otherwise it fills sourceRect, scaleFactor and savedScale and
     * returns true.
     */
    public boolean computeTransitionRect(int position) {
        /**
         * 获取gridview里每个子view的显示的Rect区域*/
        View imageView = gridView.getChildAt(position);

        sourceRect = new Rect();
        Rect globalRect = new Rect();
        Point globalOffset = new Point();

        try {
            imageView.getGlobalVisibleRect(sourceRect);
        } catch (Exception e) {
            return false;
        }

        //获取container的可见区域及其0,0点的坐标
        containerView.findViewById(R.id.container).getGlobalVisibleRect(globalRect,
                globalOffset);

        //将所获view的rect值整体偏移至container的坐标系中
        sourceRect.offset(-globalOffset.x, -globalOffset.y);
        // After both offsets, globalRect starts at 0,0 and sourceRect is relative to the
        // container.
        globalRect.offset(-globalOffset.x, -globalOffset.y);

        // When the container is relatively wider, heights are matched and the rect is widened;
        // otherwise widths are matched and it is made taller. For example, with a 1080x1920
        // container and a 200x200 cell, 0.5625 > 1 is false, so scaleFactor = 200/1080 ≈ 0.185,
        // desiredHeight ≈ 355.6 and halfOverhang ≈ 77.8. Rect fields are ints, so the compound
        // assignments truncate the offset to 77.
        if ((float)globalRect.width() / globalRect.height()
                > (float)sourceRect.width() / sourceRect.height()) {
            scaleFactor = (float)sourceRect.height() / globalRect.height();
            float desiredWidth = globalRect.width() * scaleFactor;
            float halfOverhang = (desiredWidth - sourceRect.width()) / 2.0f;
            sourceRect.left -= halfOverhang;
            sourceRect.right += halfOverhang;
        } else {
            scaleFactor = (float)sourceRect.width() / globalRect.width();
            float desiredHeight = globalRect.height() * scaleFactor;
            float halfOverhang = (desiredHeight - sourceRect.height()) / 2.0f;
            sourceRect.top -= halfOverhang;
            sourceRect.bottom += halfOverhang;
        }

        this.savedScale = scaleFactor;
        return true;
    }
}
