/*
 * Lists project progress entries, one row per ProjectProgressBean from the AdapterBase items. Each
 * row shows the entry's name and add time next to a timeline icon chosen by the row's position.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.ProjectProgressBean;

/**
 * 项目进度列表适配器
 */
public class ProjectProgressAdapter extends AdapterBase<ProjectProgressBean> {
    public ProjectProgressAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Inflates without a parent and keeps the holder in the view tag for reuse.
            convertView = View.inflate(getContext(), R.layout.item_project_progress, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ProjectProgressBean progressBean = getItem(position);

        vh.tvTitle.setText(progressBean.getName());
        vh.tvTime.setText(progressBean.getAddtime());
        // Resets the title colour first, because a recycled row may still carry the highlight
        // given to position 0.
        vh.tvTitle.setTextColor(getContext().getResources().getColor(R.color.co_666666));
        //根据角标号，改变图片和标题颜色
        if (position == 0) {
            // The first row gets the start icon and a highlighted title, the last row gets the end
            // icon, and all others get the middle icon. With one item, position 0 is also the last
            // one but takes the first branch.
            vh.ivType.setBackgroundResource(R.drawable.projectprogress_01);
            vh.tvTitle.setTextColor(getContext().getResources().getColor(R.color.title_color));
        } else if (position == getCount() - 1) {
            vh.ivType.setBackgroundResource(R.drawable.projectprogress_03);
        } else {
            vh.ivType.setBackgroundResource(R.drawable.projectprogress_02);
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.iv_Type)
        ImageView ivType;
        @InjectView(R.id.tv_Title)
        TextView tvTitle;
        @InjectView(R.id.tv_Time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
