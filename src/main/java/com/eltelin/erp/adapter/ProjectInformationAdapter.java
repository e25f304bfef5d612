/*
 * Feeds a two-level expandable list. Group rows show names from groupNames, and each child row
 * shows a ProjectInformationBean found by looking its group's name up in childItems. setData
 * installs both and redraws, and the lookup methods resolve a position the same way: index into
 * groupNames, then look the name up in the map. Child rows choose their visible controls from mode
 * and reviewType and colour themselves from the bean's check status. They also offer swipe buttons
 * that write a new status straight into the bean, and photo taps go out through
 * CheckPhotoInterface with the group and child positions.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.ProjectInformationBean;
import com.eltelin.erp.util.Util;
import com.eltelin.erp.view.SwipeMenuLayout;

import java.util.List;
import java.util.Map;

public class ProjectInformationAdapter extends BaseExpandableListAdapter{
	/**
	 * 上下文对象
	 */
	Context context;
	/**
	 * 父标题数组
	 */
	String[] groupNames;
	/**
	 * 子标题集合
	 */
	Map<String, List<ProjectInformationBean>> childItems;
	/**
	 * Built once in the constructor from the context and used to inflate every row.
	 */
	LayoutInflater inflater;
	/**
	 * 查看图片
	 */
	CheckPhotoInterface photoCallback;

	/**
	 * Zero selects the plain layout in getChildView; any other value hands the choice to
	 * reviewType.
	 */
	int mode;

	/**
	 * 审阅类型
	 */
	int reviewType;

	/**
	 * Data starts null, so the group count reads zero until setData is called.
	 */
	public ProjectInformationAdapter(Context context,int mode,int reviewType ) {
		super();
		this.context = context;
		this.reviewType = reviewType;
		this.mode = mode;
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Returns the live map, including any check statuses changed by the approve and reject
	 * buttons.
	 */
	public Map<String, List<ProjectInformationBean>> getChildItems() {
		return childItems;
	}

	/**
	 * Must be set before any photo control is tapped, because the click handlers call it directly.
	 */
	public void setPhotoCallback(CheckPhotoInterface photoCallback) {
		this.photoCallback = photoCallback;
	}

	/**
	 * groupNames gives the order of groups. Each name must be a key of childItems that maps to a
	 * non-null list, because the map itself is never indexed by position.
	 */
	public void setData(Map<String, List<ProjectInformationBean>> childItems,
			String[] groupNames) {

		this.childItems = childItems;
		this.groupNames = groupNames;
		notifyDataSetChanged();
	}

	/**
	 * 返回父列表个数
	 */
	@Override
	public int getGroupCount() {
		// Counts map entries, so groupNames needs at least this many names for the lookups by
		// groupPosition to stay in bounds.
		return (childItems != null) ? childItems.size() : 0;
	}

	/**
	 * 返回子列表个数
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return (childItems != null) ? childItems.get(groupNames[groupPosition])
				.size() : 0;
	}

	/**
	 * 获取当前父item的数据
	 */
	@Override
	public Object getGroup(int groupPosition) {
		// A group's value is its whole child list, not the name shown in its header.
		return (childItems != null) ? childItems.get(groupNames[groupPosition])
				: null;
	}

	/**
	 * 获取当前父item下的当前子item的数据
	 * @param groupPosition
	 * @param childPosition
	 * @return
	 */
	@Override
	public ProjectInformationBean getChild(int groupPosition, int childPosition) {

		return (childItems != null) ? childItems.get(groupNames[groupPosition])
				.get(childPosition) : null;
	}

	/**
	 * Positions double as ids. Since hasStableIds returns false, the list does not rely on them
	 * surviving data changes.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Child ids repeat across groups (each group's first child is 0), so an id is unique only
	 * within its group.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * 选项是否改变
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Reuses a recycled row when one is given, reading its ViewHolder1 from the view tag, then
	 * writes the group name for this position.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder1 holder;
		if (convertView == null) {
			// 获取父View
			convertView = inflater.inflate(R.layout.item_project_information1, null);
			holder = new ViewHolder1(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder1) convertView.getTag();
		}
		// 将父item的数据放在父view中
		holder.projectInformation1Name.setText(groupNames[groupPosition]);
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final ViewHolder2 holder;
		// A new row is inflated and tagged only when no recycled one is offered; otherwise the tag
		// already holds its holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_project_information2, null);
			holder = new ViewHolder2(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}
		// 子View的item的文字内容
		final ProjectInformationBean bean = childItems.get(groupNames[groupPosition])
				.get(childPosition);

		// Shows how many entries the bean's value list holds, so an empty list shows 0.
		holder.itemProjectInformation2PhotoNum.setText(String.valueOf(bean
				.getValue().size()));
		// Joins order and title with four spaces; for example, order 3 and title Site give "3
		// Site".
		holder.itemProjectInformation2Title.setText(bean.getOrder() + "    "
				+ bean.getTitle());
		holder.itemProjectInformation2Detail.setText(bean.getNotes());

		// Each case sets all four controls, because a recycled row may still show the visibility
		// left by its previous item.
		if (mode == 0) {
			holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
			holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
			holder.itemProjectInformation2ReviewType.setVisibility(View.GONE);
			holder.itemProjectInformation2PhotoJiahao.setVisibility(View.VISIBLE);

			// This white background is replaced below whenever the check status is 1 or 2.
			Util.setBackgroundColorRes(holder.itemProjectInformation2Layout,R.color.white);
		}else{
			// 按审阅类型决定各控件是否显示
			switch(reviewType){
			case 1:
				holder.itemProjectInformation2ReviewType.setVisibility(View.VISIBLE);
				holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder.itemProjectInformation2PhotoJiahao.setVisibility(View.GONE);
				break;

			case 2:
				holder.itemProjectInformation2ReviewType.setVisibility(View.VISIBLE);
				holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder.itemProjectInformation2PhotoJiahao.setVisibility(View.VISIBLE);
				break;
			// Types 3 and 6 are the only ones that show both the approve and the reject button in
			// the swipe menu.
			case 3:
			case 6:
				holder.itemProjectInformation2ReviewType.setVisibility(View.VISIBLE);
				//右滑显示通过和未通过按钮
				holder.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
				holder.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
				holder.itemProjectInformation2PhotoJiahao.setVisibility(View.VISIBLE);
				break;
			// Type 4 hides all four controls, leaving only the photo area to tap for viewing.
			case 4:
				holder.itemProjectInformation2ReviewType.setVisibility(View.GONE);
				holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder.itemProjectInformation2PhotoJiahao.setVisibility(View.GONE);

				Util.setBackgroundColorRes(holder.itemProjectInformation2Layout,R.color.white);
				break;

			case 5:
				holder.itemProjectInformation2ReviewType.setVisibility(View.VISIBLE);
				holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
				holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder.itemProjectInformation2PhotoJiahao.setVisibility(View.VISIBLE);
				break;
			}
		}

		// 按审核状态设置颜色
		if (bean.getCheckstatus() == 0) {
			// Status 0 paints both white. Status 1 paints the marker title_color. Status 2 paints
			// the marker co_f3471f and the row co_fef9ec.
			Util.setBackgroundColorRes(holder.itemProjectInformation2ReviewType, R.color.white);
			Util.setBackgroundColorRes(holder.itemProjectInformation2Layout, R.color.white);

		} else if (bean.getCheckstatus() == 1) {
			Util.setBackgroundColorRes(holder.itemProjectInformation2ReviewType, R.color.title_color);
			Util.setBackgroundColorRes(holder.itemProjectInformation2Layout, R.color.white);
		}else if (bean.getCheckstatus() == 2) {
			Util.setBackgroundColorRes(holder.itemProjectInformation2ReviewType, R.color.co_f3471f);
			Util.setBackgroundColorRes(holder.itemProjectInformation2Layout, R.color.co_fef9ec);
		}

		//审阅表通过
		holder.itemProjectBasedataInfo2Sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Writes into the shared bean, so the next bind and getChildItems both see status
				// 1.
				bean.setCheckstatus(1);
				Util.setBackgroundColorRes(holder.itemProjectInformation2ReviewType,R.color.title_color);
				Util.setBackgroundColorRes(holder.itemProjectInformation2Layout, R.color.white);
				holder.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
				// After approving, only reject stays offered; the reject handler swaps them back,
				// so the menu toggles between the two buttons.
				holder.itemProjectBasedataInfo2Cancle.setVisibility(View.VISIBLE);
				holder.itemProjectBasedataInfo2Sure.setVisibility(View.GONE);
			}
		});

		//审阅未通过
		holder.itemProjectBasedataInfo2Cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mirrors the approve handler, using status 2 and its colours.
				bean.setCheckstatus(2);
				Util.setBackgroundColorRes(holder.itemProjectInformation2ReviewType, R.color.co_f3471f);
				holder.itemProjectBasedataInfo2Swipemenulayout.closeMenu();
				Util.setBackgroundColorRes(holder.itemProjectInformation2Layout, R.color.co_fef9ec);
				holder.itemProjectBasedataInfo2Cancle.setVisibility(View.GONE);
				holder.itemProjectBasedataInfo2Sure.setVisibility(View.VISIBLE);
			}
		});

		//添加图片
		holder.itemProjectInformation2PhotoJiahao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes this row's positions as captured at the last bind.
				photoCallback.onPhotoAdd(groupPosition, childPosition);
			}
		});

		//查看图片
		holder.itemProjectInformation2PhotoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				photoCallback.onPhotoView(groupPosition, childPosition);
			}
		});

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	static class ViewHolder1 {
		@InjectView(R.id.project_information1_name)
		TextView projectInformation1Name;

		ViewHolder1(View view) {
			ButterKnife.inject(this,view);
		}
	}

	/**
	 * Holds the ten views of a child row, filled and reset by the ButterKnife injector class for
	 * this holder.
	 */
	static class ViewHolder2 {
		@InjectView(R.id.item_project_information2_review_type)
        View itemProjectInformation2ReviewType;
		@InjectView(R.id.item_project_information2_photo_num)
        TextView itemProjectInformation2PhotoNum;
		@InjectView(R.id.item_project_information2_title)
        TextView itemProjectInformation2Title;
		@InjectView(R.id.item_project_information2_detail)
        TextView itemProjectInformation2Detail;
		@InjectView(R.id.item_project_information2_photo_jiahao)
        ImageView itemProjectInformation2PhotoJiahao;
		@InjectView(R.id.item_project_information2_photo_layout)
        LinearLayout itemProjectInformation2PhotoLayout;
		@InjectView(R.id.item_project_basedata_info2_cancle)
        LinearLayout itemProjectBasedataInfo2Cancle;
		@InjectView(R.id.item_project_basedata_info2_sure)
        LinearLayout itemProjectBasedataInfo2Sure;
		@InjectView(R.id.item_project_basedata_info2_swipemenulayout)
        SwipeMenuLayout itemProjectBasedataInfo2Swipemenulayout;
        @InjectView(R.id.item_project_information2_layout)
        LinearLayout itemProjectInformation2Layout;

		ViewHolder2(View view) {
			ButterKnife.inject(this,view);
		}
	}

	/**
	 * Receives photo view and photo add requests with the tapped row's group and child positions.
	 */
	public interface CheckPhotoInterface {

		void onPhotoView(int groupposition, int childposition);
		void onPhotoAdd(int groupposition, int childposition);
	}

}
