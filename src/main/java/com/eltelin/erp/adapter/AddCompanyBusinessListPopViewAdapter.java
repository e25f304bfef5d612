/*
 * Lists selectable labels by name and marks the one whose id matches selectedId. Because the match
 * is by id and not by position, the mark follows the item when the list is reloaded or reordered.
 * A null or empty selectedId marks no row. Each bind resets the colour and the check visibility
 * because rows are recycled.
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

import com.eltelin.erp.R;
import com.eltelin.erp.entity.ClientSelectLabelBean;
import com.telrodex.util.StringUtils;

public class AddCompanyBusinessListPopViewAdapter extends AdapterBase<ClientSelectLabelBean> {
    String selectedId;

    static class ViewHolder {
        @InjectView(R.id.image_duihao)
        ImageView imageDuihao;
        @InjectView(R.id.tv_popview_title)
        TextView tvPopviewTitle;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public AddCompanyBusinessListPopViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.commoditydisplatshaixuanpopview_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ClientSelectLabelBean item = getItem(position);
        viewHolder.tvPopviewTitle.setText(item.getName());
        // For example, with selectedId "7" only the item whose getId() equals "7" gets the title
        // colour and the check image (VISIBLE=0); every other row gets grey text and GONE (8).
        // equals is called on selectedId, so a null item id simply does not match.
        if (StringUtils.isEmpty(this.selectedId) || !this.selectedId.equals(item.getId())) {
            viewHolder.tvPopviewTitle.setTextColor(getContext().getResources().getColor(R.color.black_646464));
            viewHolder.imageDuihao.setVisibility(8);
        } else {
            viewHolder.tvPopviewTitle.setTextColor(getContext().getResources().getColor(R.color.title_color));
            viewHolder.imageDuihao.setVisibility(0);
        }
        return convertView;
    }

    /**
     * Redraws so that the mark moves at once to the row with the new id.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }
}
