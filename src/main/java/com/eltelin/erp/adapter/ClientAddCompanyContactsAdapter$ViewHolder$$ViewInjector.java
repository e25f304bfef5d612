/*
 * Binds the name, phone, role, responsible-person label and delete button of a contact row holder
 * by resource id, with each lookup required. reset sets all five fields back to null so the holder
 * releases its views.
 */
package com.eltelin.erp.adapter;

import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class ClientAddCompanyContactsAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ClientAddCompanyContactsAdapter.ViewHolder target, Object source) {
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_Name, "field 'tvName'");
        target.tvPhoneNumber = (TextView) finder.findRequiredView(source, R.id.tv_PhoneNumber, "field 'tvPhoneNumber'");
        target.tvJuese = (TextView) finder.findRequiredView(source, R.id.tv_Juese, "field 'tvJuese'");
        target.tvFuZeRen = (TextView) finder.findRequiredView(source, R.id.tv_FuZeRen, "field 'tvFuZeRen'");
        target.btDel = (Button) finder.findRequiredView(source, R.id.bt_Del, "field 'btDel'");
    }

    public static void reset(ClientAddCompanyContactsAdapter.ViewHolder target) {
        target.tvName = null;
        target.tvPhoneNumber = null;
        target.tvJuese = null;
        target.tvFuZeRen = null;
        target.btDel = null;
    }
}
