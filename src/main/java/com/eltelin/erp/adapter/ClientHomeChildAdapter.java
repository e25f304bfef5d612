/*
 * Renders ClientHomeListChildBean items as a name with an optional image, and is used as the
 * nested adapter of ClientHomeAdapter. getView reuses holders through the view tag, sets the name,
 * and shows the image only when the bean has an image path.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.entity.ClientHomeListChildBean;
import com.eltelin.erp.util.URLs;
import com.telrodex.util.StringUtils;

public class ClientHomeChildAdapter extends AdapterBase<ClientHomeListChildBean> {
    public ClientHomeChildAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_client_home_list_child, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ClientHomeListChildBean childBean = getItem(position);
        viewHolder.tvName.setText(childBean.getName());

        // The image URL is URLs.getBaseUrl() joined to the path by plain concatenation, with no
        // separator added. R.drawable.touming serves as both the placeholder and the failure
        // image.
        if (!StringUtils.isEmpty(childBean.getImgurl())) {
            viewHolder.ivLevel.setVisibility(View.VISIBLE);
            MyApplication.getInstance().displayImage(URLs.getBaseUrl() + childBean.getImgurl(), viewHolder.ivLevel, R.drawable.touming, R.drawable.touming);
        } else {
            // GONE removes the image's space, so rows with only a name collapse. Visibility is set
            // in both branches because a reused row may have shown an image before.
            viewHolder.ivLevel.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_Name)
        TextView tvName;
        @InjectView(R.id.iv_Level)
        ImageView ivLevel;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
