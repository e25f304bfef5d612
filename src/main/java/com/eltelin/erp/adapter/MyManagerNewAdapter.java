/*
 * Adapter for contacts grouped by letter. Each row shows a letter heading and an inner list driven
 * by a MyManagerNewChildAdapter. The adapter is the inner adapters' listener and forwards their
 * events to its own ModifyCountInterface. A swipe-menu call closes the menu and dials, while a tap
 * on a row asks for call permission first.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.MineManagerBeanNew;
import com.eltelin.erp.view.SwipeMenuLayout;
import com.telrodex.widget.MyListView;

/**
 * 我的创客按字母分组：字母标题和该组的列表（MyManagerNewChildAdapter）
 */
public class MyManagerNewAdapter extends AdapterBase<MineManagerBeanNew> implements MyManagerNewChildAdapter.ModifyCountInterface {
    private ModifyCountInterface modifyCountInterface;

    public MyManagerNewAdapter(Context context) {
        super(context);
    }

    /**
     * Must be set before any inner row reports a click, because both forwarding methods call it
     * without a check.
     */
    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_client_home_list, parent, false);
        }
        MineManagerBeanNew item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_Letter)).setText(item.getTitle());
        // A new child adapter is built on every bind, recycled rows included, so each inner list
        // always shows the current group's array.
        MyManagerNewChildAdapter childAdapter = new MyManagerNewChildAdapter(getContext());
        childAdapter.setItems(item.getArr());
        childAdapter.setModifyCountInterface(this);
        ((MyListView) convertView.findViewById(R.id.listView)).setAdapter(childAdapter);
        return convertView;
    }

    /** 侧滑的"打电话"：直接拨打 */
    @Override
    public void onAddContactsClick(String realname, String phoneNum, SwipeMenuLayout swipeMenuLayout) {
        // Closes the swipe menu before handing off to the dial callback. The callback takes the
        // phone first and the name second, the reverse of this method's arguments.
        swipeMenuLayout.closeMenu();
        modifyCountInterface.callPhone(phoneNum, realname);
    }

    /** 点击一行：先申请拨号权限再拨打 */
    @Override
    public void onManagerClick(String realname, String phoneNum) {
        // Passes the same two values, phone first.
        modifyCountInterface.requestCallPermission(phoneNum, realname);
    }

    public interface ModifyCountInterface {
        void callPhone(String phone, String name);

        void requestCallPermission(String phone, String name);
    }
}
