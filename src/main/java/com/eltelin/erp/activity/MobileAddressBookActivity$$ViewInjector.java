/*
 * Binds the address-book screen's back icon, right-hand title, title, contact list and
 * letter-index list from the source by resource id, and nulls them all on reset. contactListView
 * takes id listview and abcListView takes listview2, so swapping those ids would swap the two
 * lists' roles.
 */
package com.eltelin.erp.activity;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class MobileAddressBookActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.eltelin.erp.activity.MobileAddressBookActivity target, Object source)
    {
        target.backImg = (android.widget.ImageView) finder.findRequiredView(source, R.id.back_img , "field 'backImg'");
        target.rightTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.right_title , "field 'rightTitle'");
        target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title , "field 'tvTitle'");
        target.contactListView = (android.widget.ListView) finder.findRequiredView(source, R.id.listview , "field 'contactListView'");
        target.abcListView = (android.widget.ListView) finder.findRequiredView(source, R.id.listview2 , "field 'abcListView'");
    }

    public static void reset(com.eltelin.erp.activity.MobileAddressBookActivity target)
    {
        target.backImg = null;
        target.rightTitle = null;
        target.tvTitle = null;
        target.contactListView = null;
        target.abcListView = null;
    }
}
