/*
 * Pages through a list of image paths inside a popup, one zoomable PhotoView per page. A path that
 * looks like a device path is loaded from local storage, and any other path from the server base
 * URL. bindView must run before any page is created, because createPage wires up the download and
 * album buttons it finds there. Tapping a photo either only cancels a running animation or closes
 * the popup, depending on tapAction. The static currentPosition, kept current by a page-change
 * listener, decides which image the download button saves.
 */
package com.eltelin.erp.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.PhotoMangeNewActivity;
import com.eltelin.erp.entity.PhotoCheck;
import com.eltelin.erp.util.ImageLoaderUtils;
import com.eltelin.erp.util.LoadLocalImageUtil;
import com.eltelin.erp.util.URLs;
import com.telrodex.util.HackyViewPager;
import com.telrodex.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class SamplePagerGridViewAdapter extends PagerAdapter {

	private List<String> imageUrls = new ArrayList<String>();
	private int animDuration = 300;
	private Context context = null;
	private String tapAction = null;
	private PopupWindow popup = null;
	HackyViewPager viewPager;
	Rect thumbRect;
	float scaleFactor, lastScale;
	private Animator runningAnimator;
	private View containerView = null;
	private ImageView downloadButton;
	private TextView albumButton;
	//当前点开的图片position
	public static int currentPosition = 0;

	/**
	 * Mode only decides whether bindView shows the album button; projectType, operationStatus and
	 * customId are only forwarded as extras to PhotoMangeNewActivity.
	 */
	private int mode;
	private int projectType;
	private int operationStatus;
	private int customId;

	public SamplePagerGridViewAdapter(Context context,List<String> imageUrls,
			PopupWindow popup, HackyViewPager viewPager,int mode,int projectType,int operationStatus,int customId) {
		this.context = context;
		this.popup = popup;
		this.viewPager = viewPager;
		this.imageUrls = imageUrls ;
		this.mode = mode;
		this.projectType = projectType;
		this.operationStatus = operationStatus;
		this.customId =customId;
	}

	/**
	 * 设置点击后动作，为“1”则点击后只取消动画，其他值则点击后关闭弹窗
	 * @param action
	 */
	public void setTapAction(String action)
	{
		tapAction = action;
	}

	/**
	 * Writes the static position shared by every instance of this class, which the download button
	 * reads.
	 */
	public void setCurrentPosition(int position){
		currentPosition=position;
	}

	public void bindView(View containerView)
	{
		this.containerView = containerView;
		downloadButton = (ImageView)this.containerView.findViewById(R.id.image_down);
		albumButton = (TextView)this.containerView.findViewById(R.id.tv_xiangce);
		// Mode 0 shows the album button; any other mode hides it.
		if(mode==0){
			albumButton.setVisibility(View.VISIBLE);
		}else {
			albumButton.setVisibility(View.GONE);
		}

	}


	@Override
    public int getCount() {
		return imageUrls.size();
    }

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPage(container, position);
	}

	public View createPage(ViewGroup container, final int position) {
		final PhotoView view = new PhotoView(container.getContext());
		final String url = imageUrls.get(position);
		// A path containing storage/, sdcard/ or mnt/ counts as a local file: it is displayed
		// directly and the download button is hidden. Any other value is appended to
		// URLs.getBaseUrl() and fetched remotely.
		if(url.contains("storage/") || url.contains("sdcard/") || url.contains("mnt/")){
			downloadButton.setVisibility(View.GONE);
			LoadLocalImageUtil.getInstance().displayFile(url,view);
		} else{
			downloadButton.setVisibility(View.VISIBLE);
			MyApplication.getInstance().displayImage(URLs.getBaseUrl() + url, view);
		}
		container.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		
		if(tapAction != null && tapAction.equals("1"))
		{
			view.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

				@SuppressLint("NewApi")
				@Override
                public void onPhotoTap(View view, float x, float y) {
					if(runningAnimator !=null)
						runningAnimator.cancel();
				}
			});
		}
		else
		{

			view.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

				@SuppressLint("NewApi")
				@Override
				public void onPhotoTap(View view, float x, float y) {
					if(runningAnimator !=null)
						runningAnimator.cancel();

					// Recomputes thumbRect and scaleFactor from the container's current bounds
					// before closing.
					computeStartRect(position);
					// 空的动画集，启动后立即结束并关闭弹窗
					AnimatorSet set = new AnimatorSet();
					set.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							viewPager.clearAnimation();
							runningAnimator = null;
							popup.setFocusable(false);
							popup.dismiss();
						}
						@Override
						public void onAnimationCancel(Animator animation) {
							viewPager.clearAnimation();
							runningAnimator = null;
							popup.setFocusable(false);
							popup.dismiss();
						}
					});
					set.start();
					// Kept so a later tap can cancel it; both end and cancel clear the field and
					// dismiss the popup.
					runningAnimator = set;
				}
			});

		}
		
		downloadButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses currentPosition rather than this page's position, so it saves the image on
				// the page being shown; the path is always prefixed with the base URL.
				ImageLoaderUtils.downloadImage(URLs.getBaseUrl() + imageUrls.get(currentPosition),context);
			}
		});

		albumButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				List<PhotoCheck> checks = new ArrayList<>();
				// Empty entries are skipped, so for paths a, empty, b the activity receives two
				// PhotoChecks, a and b.
				for (int i=0;i<imageUrls.size();i++){
					PhotoCheck check = new PhotoCheck();
					if (StringUtils.isEmpty(imageUrls.get(i))){
						continue;
					}
					check.setUrl(imageUrls.get(i));
					checks.add(check);
				}
				Intent intent=new Intent(context,PhotoMangeNewActivity.class);
				intent.putExtra("imagelist", (Serializable) checks);
				intent.putExtra("title", "项目资料");
				intent.putExtra("mProjectType",projectType);
				intent.putExtra("operationstatus",operationStatus);
				intent.putExtra("custom_id", customId);
				context.startActivity(intent);
				popup.dismiss();
			}
		});

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i2) {

			}

			@Override
			public void onPageSelected(int i) {
				// Tracks the selected page in the static field that the download button reads.
				SamplePagerGridViewAdapter.currentPosition = i;
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
    	return view;
    }

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The page object returned by instantiateItem is the PhotoView itself, so it can be
		// removed directly and isViewFromObject compares by identity.
		container.removeView((View) object);
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	/**
	 * Sets thumbRect and scaleFactor, with lastScale mirroring it, and always returns true. Both
	 * rectangles are shifted by the container's global offset so their coordinates are relative to
	 * the container.
	 */
	public boolean computeStartRect(int position) {
		thumbRect = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();
		containerView.findViewById(R.id.container).getGlobalVisibleRect(finalBounds, globalOffset);
		thumbRect.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// Compares the container's width-to-height ratio with thumbRect's and grows thumbRect by
		// half the difference on each side along one axis, so both share the container's aspect
		// ratio.
		if ((float) finalBounds.width() / finalBounds.height() > (float) thumbRect.width() / thumbRect.height()) {
			scaleFactor = (float) thumbRect.height() / finalBounds.height();
			float startWidth = scaleFactor * finalBounds.width();
			float deltaWidth = (startWidth - thumbRect.width()) / 2;
			thumbRect.left -= deltaWidth;
			thumbRect.right += deltaWidth;
		} else {
			scaleFactor = (float) thumbRect.width() / finalBounds.width();
			float startHeight = scaleFactor * finalBounds.height();
			float deltaHeight = (startHeight - thumbRect.height()) / 2;
			thumbRect.top -= deltaHeight;
			thumbRect.bottom += deltaHeight;
		}
		this.lastScale = scaleFactor;
		return true;
	}
}
