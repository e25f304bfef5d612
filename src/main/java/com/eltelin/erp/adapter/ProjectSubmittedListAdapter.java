/*
 * Uses ProjectCheckListAdapter's rows as they are; only a constructor is declared.
 */
package com.eltelin.erp.adapter;

import android.content.Context;

/**
 * 草稿（已保存）项目列表：行与待审核列表相同
 */
public class ProjectSubmittedListAdapter extends ProjectCheckListAdapter {
    public ProjectSubmittedListAdapter(Context context) {
        super(context);
    }
}
