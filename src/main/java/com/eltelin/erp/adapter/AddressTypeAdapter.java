/*
 * Lists address types and marks the selected position by appending " √" to the name and colouring
 * it red. Other rows show the plain name in the normal colour. The text and colour are rewritten
 * on every bind because rows are recycled through the tagged holder.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.AddressIDModel;

public class AddressTypeAdapter extends AdapterBase<AddressIDModel> {
    /**
     * -1 matches no position, so no row is marked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    static class ViewHolder {
        @InjectView(R.id.tv_list)
        TextView tvList;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public AddressTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_check_address_type, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AddressIDModel model = getItem(position);
        viewHolder.tvList.setText(model.getName());
        if (this.selectedPosition == position) {
            // For example, with selectedPosition 2 and a name "Home", row 2 reads "Home √" in red.
            viewHolder.tvList.setText(model.getName() + " √");
            viewHolder.tvList.setTextColor(getContext().getResources().getColor(R.color.red));
        } else {
            viewHolder.tvList.setText(model.getName());
            viewHolder.tvList.setTextColor(getContext().getResources().getColor(R.color.co_333333));
        }
        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
