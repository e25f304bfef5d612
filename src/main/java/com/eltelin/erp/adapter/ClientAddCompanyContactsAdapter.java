/*
 * Lists company contacts inside swipe rows and shows the name, phone, role name and a label for
 * the lead contact. The delete button does not remove anything itself: it passes the position and
 * the row view to the listener, which decides what to do with the list and the open swipe menu.
 * Rows are recycled through the holder stored in the view tag.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.AddCompanyContactsBean;
import com.eltelin.erp.view.SwipeMenuLayout;

public class ClientAddCompanyContactsAdapter extends AdapterBase<AddCompanyContactsBean> {
    private ModifyCountInterface listener;

    public interface ModifyCountInterface {
        void onDelete(int i, SwipeMenuLayout swipeMenuLayout);
    }

    static class ViewHolder {
        @InjectView(R.id.bt_Del)
        Button btDel;
        @InjectView(R.id.tv_FuZeRen)
        TextView tvFuZeRen;
        @InjectView(R.id.tv_Juese)
        TextView tvJuese;
        @InjectView(R.id.tv_Name)
        TextView tvName;
        @InjectView(R.id.tv_PhoneNumber)
        TextView tvPhoneNumber;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public ClientAddCompanyContactsAdapter(Context context) {
        super(context);
    }

    public void setListener(ModifyCountInterface listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Kept final so the delete handler can capture it. The inflated root has to be a
        // SwipeMenuLayout, or the cast in the handler throws ClassCastException.
        final View itemView;
        if (convertView == null) {
            itemView = View.inflate(getContext(), R.layout.item_client_addclients_addcontacts, null);
            convertView = itemView;
            itemView.setTag(new ViewHolder(itemView));
        } else {
            itemView = convertView;
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        AddCompanyContactsBean bean = getItem(position);
        holder.tvName.setText(bean.getName());
        holder.tvPhoneNumber.setText(bean.getPhone());
        holder.tvJuese.setText(bean.getLinktype_name());
        // The label is shown only when leading is "1". Null or any other value clears the text,
        // which also wipes a label left on a recycled view.
        if (bean.getLeading() == null || !bean.getLeading().equals("1")) {
            holder.tvFuZeRen.setText("");
        } else {
            holder.tvFuZeRen.setText("负责人");
        }
        holder.btDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs setListener to have been called first, since the listener is used without
                // a null check.
                ClientAddCompanyContactsAdapter.this.listener.onDelete(position, (SwipeMenuLayout) itemView);
            }
        });
        return convertView;
    }
}
