/*
 * Shows entries in a pop-up list and marks one of them by position with a highlight colour and a
 * visible check image. displayMode decides the row text: mode 1 shows the name, mode 2 shows the
 * name plus the grade description, and any other mode sets no text. Rows are recycled through a
 * holder kept in the view tag, so every bind sets both the colour and the visibility again.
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
import com.eltelin.erp.entity.AddCompanyContactsBean;

public class AddClientGradeListPopViewAdapter extends AdapterBase<AddCompanyContactsBean> {
    private int displayMode;
    /**
     * Starts at 0, so the first row shows as selected until setSelectedPosition is called.
     */
    int selectedPosition = 0;

    static class ViewHolder {
        @InjectView(R.id.image_duihao)
        ImageView imageDuihao;
        @InjectView(R.id.tv_popview_title)
        TextView tvPopviewTitle;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public AddClientGradeListPopViewAdapter(Context context) {
        super(context);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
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
        AddCompanyContactsBean bean = getItem(position);
        switch (this.displayMode) {
            case 1:
                viewHolder.tvPopviewTitle.setText(bean.getName());
                break;
            case 2:
                viewHolder.tvPopviewTitle.setText(bean.getName() + "        " + bean.getGradedesc());
                break;
            // Any other mode, including the unset default 0, leaves the text view as it is.
            default:
                break;
        }
        if (this.selectedPosition == position) {
            viewHolder.tvPopviewTitle.setTextColor(getContext().getResources().getColor(R.color.title_color));
            // 0 is View.VISIBLE and 8 is View.GONE. Both branches set both properties because a
            // recycled view may still carry the previous row's state.
            viewHolder.imageDuihao.setVisibility(0);
        } else {
            viewHolder.tvPopviewTitle.setTextColor(getContext().getResources().getColor(R.color.black_646464));
            viewHolder.imageDuihao.setVisibility(8);
        }
        return convertView;
    }

    /**
     * The redraw updates both the old and the new selected rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
