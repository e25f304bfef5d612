/*
 * Shows a list of Opinion entries, each with an avatar, a real name, a user name and a remark.
 * getView reuses recycled rows through a ButterKnife view holder stored as the view's tag, and
 * rebinds all four views for every position.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.entity.Opinion;
import com.eltelin.erp.util.URLs;
import com.telrodex.widget.CircularImage;

public class OpinionListAdapter extends AdapterBase<Opinion> {
    public OpinionListAdapter(Context context) {
        super(context);
    }

    /**
     * Every field is set on each call, so a recycled row never shows the previous item's text or
     * image.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The holder is made only when a row is first inflated; a recycled view must carry this
        // adapter's ViewHolder as its tag, or the cast fails.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_opinion_listview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Opinion opinion = getItem(position);
        // The avatar URL is the base URL with the opinion's avatar path appended; touxiang_icon is
        // passed both as placeholder and as the image used on failure.
        MyApplication.getInstance().displayImage(URLs.getBaseUrl()+opinion.getAvatar(), holder.imageOpinionUserPhoto, R.drawable.touxiang_icon, R.drawable.touxiang_icon);
        holder.tvOpinionUserName.setText(opinion.getRealname());
        holder.tvOpinionShenheName.setText(opinion.getUname());
        holder.tvOpinionContent.setText(opinion.getRemark());
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.image_opinion_user_photo)
        CircularImage imageOpinionUserPhoto;
        @InjectView(R.id.tv_opinion_user_name)
        TextView tvOpinionUserName;
        @InjectView(R.id.tv_opinion_shenhe_name)
        TextView tvOpinionShenheName;
        @InjectView(R.id.tv_opinion_content)
        TextView tvOpinionContent;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
