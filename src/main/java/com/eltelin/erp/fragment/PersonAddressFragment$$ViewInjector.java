/*
 * Binds the fragment's pull-to-refresh list field to the view with id list_pulltorefreshlistview
 * found in the source, and reset sets that field back to null.
 */
package com.eltelin.erp.fragment;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.R;

public class PersonAddressFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, PersonAddressFragment target, Object source) {
        target.listPulltorefreshlistview = (PullToRefreshListView) finder.findRequiredView(source, R.id.list_pulltorefreshlistview, "field 'listPulltorefreshlistview'");
    }

    public static void reset(PersonAddressFragment target) {
        target.listPulltorefreshlistview = null;
    }
}
