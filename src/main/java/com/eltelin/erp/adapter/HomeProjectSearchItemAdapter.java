/*
 * Reuses ProjectCheckListAdapter's rows unchanged, adding only a constructor.
 */
package com.eltelin.erp.adapter;

import android.content.Context;

/**
 * 项目搜索结果中一类项目的列表：行与待审核列表相同
 */
public class HomeProjectSearchItemAdapter extends ProjectCheckListAdapter {
    public HomeProjectSearchItemAdapter(Context context) {
        super(context);
    }
}
