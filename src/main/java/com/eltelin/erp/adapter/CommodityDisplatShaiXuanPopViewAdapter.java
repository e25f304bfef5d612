/*
 * Shows a list of plain strings as a single-choice list in which exactly one row is highlighted.
 * getView inflates a row once, caches its views in a ViewHolder stored as the view's tag, and
 * reuses that holder for recycled rows. Each row's text colour and check mark depend on
 * selectedPosition. setSelectedPosition changes that index and redraws the list.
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

public class CommodityDisplatShaiXuanPopViewAdapter extends AdapterBase<String> {
    @InjectView(R.id.image_duihao)
    ImageView imageDuihao;
    @InjectView(R.id.tv_popview_title)
    TextView tvPopviewTitle;
    /**
     * Index of the highlighted row. It starts at 0, so the first entry shows as chosen until a
     * caller sets another index.
     */
    int selectedPosition=0;

    public CommodityDisplatShaiXuanPopViewAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.commoditydisplatshaixuanpopview_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String shaixuanString = getItem(i);
        viewHolder.tvPopviewTitle.setText(shaixuanString);
        // Both branches set colour and visibility, because a recycled row keeps whatever state it
        // last had. With selectedPosition 2, only row 2 gets title_color and a visible check mark.
        if (selectedPosition==i){
            viewHolder.tvPopviewTitle.setTextColor(getContext().getResources().getColor(R.color.title_color));
            viewHolder.imageDuihao.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvPopviewTitle.setTextColor(getContext().getResources().getColor(R.color.black_646464));
            viewHolder.imageDuihao.setVisibility(View.GONE);
        }
        return convertView;
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The index alone changes nothing on screen; the refresh makes getView run again with the
        // new index.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @InjectView(R.id.tv_popview_title)
        TextView tvPopviewTitle;
        @InjectView(R.id.image_duihao)
        ImageView imageDuihao;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
