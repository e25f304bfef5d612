/*
 * Uses the same rows as MineCounselorAdapter, but redirects onMenuClick to this class's own
 * listener interface.
 */
package com.eltelin.erp.adapter;

import android.content.Context;

import com.eltelin.erp.view.SwipeMenuLayout;

/**
 * 我管理的创客：同 MineCounselorAdapter 的行，菜单 打电话 / 存入通讯录
 */
public class MineManagerAdapter extends MineCounselorAdapter {
    /**
     * onMenuClick reads this field. The parent's setter takes the parent's interface type, so it
     * overloads rather than overrides this setter and fills only the parent's field.
     */
    private ModifyCountInterface modifyCountInterface;

    public MineManagerAdapter(Context context) {
        super(context);
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    protected void onMenuClick(int menu, int position, SwipeMenuLayout row) {
        // The first button calls onSaveContactClick and the second calls onCallClick.
        if (menu == 0) {
            modifyCountInterface.onSaveContactClick(position, row);
        } else {
            modifyCountInterface.onCallClick(position, row);
        }
    }

    public interface ModifyCountInterface {
        void onCallClick(int position, SwipeMenuLayout swipeMenuLayout);

        void onSaveContactClick(int position, SwipeMenuLayout swipeMenuLayout);
    }
}
