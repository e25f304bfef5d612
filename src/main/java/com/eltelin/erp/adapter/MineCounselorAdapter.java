/*
 * Adapter whose rows are SwipeMenuLayouts showing a name and a phone number, with two menu
 * buttons. Each button reports the row position and the row itself to a listener. Both buttons go
 * through onMenuClick, which subclasses override to call their own listener types. The listener
 * must be set before any menu button is tapped, because onMenuClick calls it without a check.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.MineManagerBean;
import com.eltelin.erp.view.SwipeMenuLayout;

/**
 * 我顾问的创客：姓名、电话，侧滑菜单 存入通讯录 / 打电话
 */
public class MineCounselorAdapter extends AdapterBase<MineManagerBean.ListBean> {
    private ModifyCountInterface modifyCountInterface;

    public MineCounselorAdapter(Context context) {
        super(context);
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_mine_member, parent, false);
        }
        // The inflated root of item_mine_member is cast to SwipeMenuLayout, so that layout's root
        // must be one.
        final SwipeMenuLayout row = (SwipeMenuLayout) convertView;
        MineManagerBean.ListBean item = getItem(position);
        ((TextView) row.findViewById(R.id.tv_Name)).setText(item.getRealname());
        ((TextView) row.findViewById(R.id.tv_Phone)).setText(item.getPhone());
        // Listeners are reattached on every bind, so a recycled row reports its current position,
        // not the one it first showed.
        row.findViewById(R.id.tv_menu_first).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick(0, position, row);
            }
        });
        row.findViewById(R.id.tv_menu_second).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick(1, position, row);
            }
        });
        return row;
    }

    /** 侧滑菜单：0 存入通讯录（onCallPhone 存入），1 打电话（onSaveContact 弹出拨号） */
    protected void onMenuClick(int menu, int position, SwipeMenuLayout row) {
        if (menu == 0) {
            modifyCountInterface.onCallPhone(position, row);
        } else {
            modifyCountInterface.onSaveContact(position, row);
        }
    }

    /**
     * Callback for the two swipe buttons; position indexes this adapter's items.
     */
    public interface ModifyCountInterface {
        void onSaveContact(int position, SwipeMenuLayout swipeMenuLayout);

        void onCallPhone(int position, SwipeMenuLayout swipeMenuLayout);
    }
}
