/*
 * Fills each row of a manager list with a name and a level tag, and passes the row's two click
 * areas to a listener. getView reuses a recycled row when one is given; otherwise it inflates
 * item_my_manager_list_child and keeps a ButterKnife-bound ViewHolder in the row's tag. The caller
 * supplies the listener through setModifyCountInterface, and both click handlers pass it the
 * item's real name and phone.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.MineManagerBeanNew;
import com.eltelin.erp.util.Util;
import com.eltelin.erp.view.SwipeMenuLayout;

/**
 * 我的经理列表适配器
 */
public class MyManagerNewChildAdapter extends AdapterBase<MineManagerBeanNew.ListBean> {

    public MyManagerNewChildAdapter(Context context) {
        super(context);
    }

    /**
     * Every row's click handlers share this listener and read it only when a tap happens. It may
     * be set after the list is shown, but it must be set before any click, because the handlers
     * call it without a null check.
     */
    ModifyCountInterface modifyCountInterface;

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public interface ModifyCountInterface {
        void onAddContactsClick(String realname, String phoneNum, SwipeMenuLayout swipeMenuLayout);

        void onManagerClick(String realname, String phoneNum);
    }

    static class ViewHolder {
        @InjectView(R.id.tv_Name)
        TextView tvName;
        @InjectView(R.id.iv_Level)
        TextView ivLevel;

        @InjectView(R.id.manager_layout)
        LinearLayout managerLayout;

        @InjectView(R.id.layout_add_contacts)
        LinearLayout layoutAddContacts;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_my_manager_list_child, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MineManagerBeanNew.ListBean item = getItem(position);

        final View rowView = convertView;
        holder.tvName.setText(item.getRealname());
        // One level id drives the label text, its color resource and its background resource
        // through Util, so all three stay in step when a row is reused.
        holder.ivLevel.setText(Util.getLevelName(item.getLevelid()));
        holder.ivLevel.setTextColor(getContext().getResources().getColor(Util.getLevelColor(item.getLevelid())));
        holder.ivLevel.setBackgroundResource(Util.getLevelBackground(item.getLevelid()));

        // Listeners are replaced on every getView call, so a recycled row reports the item it now
        // shows. Casting rowView requires the root of item_my_manager_list_child to be a
        // SwipeMenuLayout.
        holder.layoutAddContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountInterface.onAddContactsClick(item.getRealname(), item.getPhone(), (SwipeMenuLayout) rowView);
            }
        });

        holder.managerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountInterface.onManagerClick(item.getRealname(), item.getPhone());
            }
        });

        return convertView;
    }
}
