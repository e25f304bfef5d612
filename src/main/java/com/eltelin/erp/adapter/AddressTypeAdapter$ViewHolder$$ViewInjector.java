/*
 * Binds the single text view of an address-type row holder, which is required to exist, and reset
 * clears it again.
 */
package com.eltelin.erp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class AddressTypeAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, AddressTypeAdapter.ViewHolder target, Object source) {
        target.tvList = (TextView) finder.findRequiredView(source, R.id.tv_list, "field 'tvList'");
    }

    public static void reset(AddressTypeAdapter.ViewHolder target) {
        target.tvList = null;
    }
}
