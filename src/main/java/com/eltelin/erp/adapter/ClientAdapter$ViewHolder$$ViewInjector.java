/*
 * Looks up the views of a client list row holder by resource id: titles, phone, level, appointment
 * time, create button, remarks and the call button. Every lookup is required, so a row layout
 * without one of these ids fails to bind. reset sets every bound field back to null so the holder
 * no longer keeps the row's views alive.
 */
package com.eltelin.erp.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class ClientAdapter$ViewHolder$$ViewInjector {
    /**
     * Each string names the holder field so that a failed lookup can report which one was missing.
     */
    public static void inject(ButterKnife.Finder finder, ClientAdapter.ViewHolder target, Object source) {
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_Title, "field 'tvTitle'");
        target.tvPhone = (TextView) finder.findRequiredView(source, R.id.tv_Phone, "field 'tvPhone'");
        target.tvSubTitle = (TextView) finder.findRequiredView(source, R.id.tv_SubTitle, "field 'tvSubTitle'");
        target.llTile = (LinearLayout) finder.findRequiredView(source, R.id.ll_Tile, "field 'llTile'");
        target.tvLevel = (TextView) finder.findRequiredView(source, R.id.tv_Level, "field 'tvLevel'");
        target.llLevel = (LinearLayout) finder.findRequiredView(source, R.id.ll_Level, "field 'llLevel'");
        target.tvTimeDay = (TextView) finder.findRequiredView(source, R.id.tv_TimeDay, "field 'tvTimeDay'");
        target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_Time, "field 'tvTime'");
        target.llTime = (LinearLayout) finder.findRequiredView(source, R.id.ll_Time, "field 'llTime'");
        target.tvEstablish = (TextView) finder.findRequiredView(source, R.id.tv_Establish, "field 'tvEstablish'");
        target.tvRemarks = (TextView) finder.findRequiredView(source, R.id.tv_Remarks, "field 'tvRemarks'");
        target.btTelPhone = (Button) finder.findRequiredView(source, R.id.bt_tel_phone, "field 'btTelPhone'");
        target.rlRemarks = (RelativeLayout) finder.findRequiredView(source, R.id.rl_Remarks, "field 'rlRemarks'");
    }

    /**
     * Clears the same fields that inject sets.
     */
    public static void reset(ClientAdapter.ViewHolder target) {
        target.tvTitle = null;
        target.tvPhone = null;
        target.tvSubTitle = null;
        target.llTile = null;
        target.tvLevel = null;
        target.llLevel = null;
        target.tvTimeDay = null;
        target.tvTime = null;
        target.llTime = null;
        target.tvEstablish = null;
        target.tvRemarks = null;
        target.btTelPhone = null;
        target.rlRemarks = null;
    }
}
