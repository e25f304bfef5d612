/*
 * Shows a fixed list of ready-made views as ViewPager pages, adding a page's view when the pager
 * asks for it and removing it when the pager drops it. Each view is its own page key, so
 * isViewFromObject is an identity check.
 */
package com.eltelin.erp.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {

	private List<View> views;

	public MyViewPagerAdapter(List<View> list) {
		this.views = list;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (object);
	}

}
