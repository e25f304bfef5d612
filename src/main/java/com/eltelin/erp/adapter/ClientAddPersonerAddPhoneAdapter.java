/*
 * Shows a list of AddPhoneBean entries as editable phone rows, each with a type label, a number
 * field, a clear icon and a delete button. getView inflates or reuses a row, fills it from the
 * item and attaches fresh listeners on every call, so a reused row acts on the position it was
 * last bound to. Tapping the label opens the phone-type picker for a result returned to the
 * hosting activity. A delete tap is handed to the registered ModifyCountInterface together with
 * the row view.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.activity.Client_AddPersonerClients_Activity;
import com.eltelin.erp.activity.Client_SelectPhoneType_Activity;
import com.eltelin.erp.entity.AddPhoneBean;
import com.eltelin.erp.view.SwipeMenuLayout;

public class ClientAddPersonerAddPhoneAdapter extends AdapterBase<AddPhoneBean> {


    private Context context;
    private ModifyCountInterface modifyCountInterface;
    /**
     * Obtained by casting the constructor's context, so the adapter can only be created from a
     * Client_AddPersonerClients_Activity; any other context makes the cast throw
     * ClassCastException.
     */
    private Client_AddPersonerClients_Activity activity;

    public ClientAddPersonerAddPhoneAdapter(Context context) {
        super(context);
        this.context = context;
        activity = (Client_AddPersonerClients_Activity) context;
    }


    /**
     * Must be set before any delete button is tapped, because the delete listener calls it without
     * a null check.
     */
    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder is stored in the view tag. Otherwise the tag returns the holder that was built
        // for that view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_client_addpersonerclients_addphone, null);
            viewHolder = new ViewHolder(convertView, position);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final AddPhoneBean item = getItem(position);
        viewHolder.tvName.setText(item.getChinese());
        viewHolder.tvPhoneNumber.setText(item.getValue());
        // Moves the cursor to the end of the text just set. For example, a five-character number
        // leaves the selection at index 5.
        viewHolder.tvPhoneNumber.setSelection(viewHolder.tvPhoneNumber.getText().toString().length());
        // An effectively final copy, so the anonymous listeners below can reach this row's holder.
        final ViewHolder finalViewHolder = viewHolder;
        // The clear icon shows only while the number field has focus. INVISIBLE, rather than GONE,
        // keeps the icon's space in the layout, so the row does not shift when focus changes.
        viewHolder.tvPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    finalViewHolder.ivClear.setVisibility(View.VISIBLE);
                } else {
                    finalViewHolder.ivClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Sends the current label, key and position to the type picker. Request code 20 lets the
        // activity recognise this result in its onActivityResult.
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, Client_SelectPhoneType_Activity.class);
                it.putExtra("name", item.getChinese());
                it.putExtra("key", item.getKey());
                it.putExtra("position", position);
                activity.startActivityForResult(it, 20);
            }
        });
        // The row's root view is passed to the delete callback, so the item layout's root must be
        // a SwipeMenuLayout or the cast throws.
        final View finalConvertView = convertView;
        viewHolder.btDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountInterface.onDelete(position, (SwipeMenuLayout) finalConvertView);
            }
        });
        // Clears only the widget's text. The bean's stored value is not changed here.
        viewHolder.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalViewHolder.tvPhoneNumber.setText("");
            }
        });
        return convertView;
    }

    /**
     * Delete callback. It receives the row position and the row's swipe layout.
     */
    public interface ModifyCountInterface {
        public void onDelete(int position, SwipeMenuLayout view);
    }


    public class ViewHolder {
        @InjectView(R.id.tv_Name)
        TextView tvName;
        @InjectView(R.id.tv_PhoneNumber)
        EditText tvPhoneNumber;
        @InjectView(R.id.bt_Del)
        Button btDel;
        @InjectView(R.id.iv_Clear)
        ImageView ivClear;

        ViewHolder(View view, int position) {
            ButterKnife.inject(this, view);
            // The position is stored as the number field's tag only when the row is created. It is
            // not updated when the row is reused for another position.
            tvPhoneNumber.setTag(position);
        }
    }
}
