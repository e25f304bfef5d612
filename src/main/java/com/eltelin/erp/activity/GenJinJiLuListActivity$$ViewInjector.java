/*
 * Fills the list activity's view fields from a source and wires one click. inject looks up the
 * pull-to-refresh list, the right title and the title by id, and sends taps on the right title to
 * the activity's onViewClicked. reset sets the same three fields back to null.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.R;

public class GenJinJiLuListActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final GenJinJiLuListActivity activity, Object source) {

        activity.mPullRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.list_pulltorefreshlistview,
                "field 'mPullRefreshListView'");
        View view;
        // The right title is kept in a local because it is both stored and given the click
        // listener; the text names both, so a failed lookup says what needs the view.
        view = finder.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
        activity.rightTitle = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view) {
                        activity.onViewClicked(
                                view);
                    }
                });
        activity.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    }

    public static void reset(GenJinJiLuListActivity target) {
        target.mPullRefreshListView = null;
        target.rightTitle = null;
        target.tvTitle = null;
    }
}
