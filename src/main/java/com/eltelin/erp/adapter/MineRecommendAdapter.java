/*
 * Uses the same rows as MineCounselorAdapter. onMenuClick sends the first button to onSmsMenuClick
 * and the second to onCallMenuClick on this class's own listener.
 */
package com.eltelin.erp.adapter;

import android.content.Context;

import com.eltelin.erp.view.SwipeMenuLayout;

/**
 * 我推荐的创客：同 MineCounselorAdapter 的行，菜单 发短信 / 打电话
 */
public class MineRecommendAdapter extends MineCounselorAdapter {
    /**
     * onMenuClick reads this field. It is set only through this class's setter, which overloads
     * the parent's setter because the interface types differ.
     */
    private ModifyCountInterface modifyCountInterface;

    public MineRecommendAdapter(Context context) {
        super(context);
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    protected void onMenuClick(int menu, int position, SwipeMenuLayout row) {
        if (menu == 0) {
            modifyCountInterface.onSmsMenuClick(position, row);
        } else {
            modifyCountInterface.onCallMenuClick(position, row);
        }
    }

    public interface ModifyCountInterface {
        void onCallMenuClick(int position, SwipeMenuLayout swipeMenuLayout);

        void onSmsMenuClick(int position, SwipeMenuLayout swipeMenuLayout);
    }
}
