/*
 * Binds SearchProjectActivity's search box, back image and list view by resource id, and routes
 * back-image clicks to onViewClicked; reset nulls all three fields.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.telrodex.widget.ClearEditText;

public class SearchProjectActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SearchProjectActivity target, Object source) {
        target.etSearch = (ClearEditText) finder.findRequiredView(source, R.id.et_Search, "field 'etSearch'");
        // One lookup supplies both the backImg field and the view that receives the click
        // listener.
        View view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Passes the clicked view on so that onViewClicked can match the back_img id.
                target.onViewClicked(clickedView);
            }
        });
        target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    }

    public static void reset(SearchProjectActivity target) {
        target.etSearch = null;
        target.backImg = null;
        target.listView = null;
    }
}
