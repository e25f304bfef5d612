/*
 * Binds SearchActivity's view fields by resource id and routes clicks on the cancel text view to
 * the activity's onViewClicked. inject must run after the layout is set, because each lookup goes
 * through findRequiredView and expects the view to exist; the description string names the field
 * when it is missing. reset undoes every assignment that inject made.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.eltelin.erp.view.CustomListView;
import com.telrodex.widget.ClearEditText;

public class SearchActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SearchActivity target, Object source) {
        target.etSearch = (ClearEditText) finder.findRequiredView(source, R.id.et_Search, "field 'etSearch'");
        // The view is kept in a local so that one lookup serves both the tvCancle field and the
        // click listener; its description names both uses.
        View view = finder.findRequiredView(source, R.id.tv_Cancle, "field 'tvCancle' and method 'onViewClicked'");
        target.tvCancle = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Passes the clicked view on so that onViewClicked can switch on its id.
                target.onViewClicked(clickedView);
            }
        });
        target.customersListView = (CustomListView) finder.findRequiredView(source, R.id.customers_ListView, "field 'customersListView'");
        target.llCustomer = (LinearLayout) finder.findRequiredView(source, R.id.llCustomer, "field 'llCustomer'");
        target.markerListView = (CustomListView) finder.findRequiredView(source, R.id.marker_ListView, "field 'markerListView'");
        target.llMarker = (LinearLayout) finder.findRequiredView(source, R.id.llMarker, "field 'llMarker'");
        target.vLine = (View) finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    /**
     * Nulls the same seven fields that inject set, so the activity no longer holds the views.
     */
    public static void reset(SearchActivity target) {
        target.etSearch = null;
        target.tvCancle = null;
        target.customersListView = null;
        target.llCustomer = null;
        target.markerListView = null;
        target.llMarker = null;
        target.vLine = null;
    }
}
