/*
 * Binds the views of a NewYuYueActivity layout to the activity's fields and wires its click
 * handling. inject looks up each view by id in the given source, casts it to the field's declared
 * type and stores it on the target. Five of the views (the customer row, the time text, the
 * company contact row, the submit button and iv_1) also get a listener that forwards every click
 * to the target's single onClick. reset nulls the same thirteen fields that inject fills.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;

public class NewYuYueActivity$$ViewInjector {
    /**
     * findRequiredView fails instead of returning null when an id is absent, and its last argument
     * names the field in that failure message. So every id listed here must exist in the layout
     * that source resolves against.
     */
    public static void inject(ButterKnife.Finder finder, final NewYuYueActivity target, Object source) {
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvEditName = (TextView) finder.findRequiredView(source, R.id.tv_edit_name, "field 'tvEditName'");
        // The local view is reused for each view that needs both a field and a listener, so the
        // cast and the listener apply to the same looked-up instance.
        View view = finder.findRequiredView(source, R.id.layout_connect_customer, "field 'layoutConnectCustomer' and method 'onClick'");
        target.layoutConnectCustomer = (RelativeLayout) view;
        // target is final so the anonymous listener can capture it, and each click reaches the
        // activity's onClick with the clicked view, which dispatches on its id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutTime = (LinearLayout) finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'");
        // lineView is stored without a cast because its field is declared as a plain View.
        target.lineView = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
        view = finder.findRequiredView(source, R.id.layout_company_connect, "field 'layoutCompanyConnect' and method 'onClick'");
        target.layoutCompanyConnect = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.addContent = (EditText) finder.findRequiredView(source, R.id.add_content, "field 'addContent'");
        view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvCompanyName = (TextView) finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
        target.cbContract = (CheckBox) finder.findRequiredView(source, R.id.cb_Contract, "field 'cbContract'");
        view = finder.findRequiredView(source, R.id.iv_1, "field 'iv_1' and method 'onClick'");
        target.iv_1 = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in inject stay attached to
     * the views themselves.
     */
    public static void reset(NewYuYueActivity target) {
        target.tvTitle = null;
        target.tvEditName = null;
        target.layoutConnectCustomer = null;
        target.tvTime = null;
        target.layoutTime = null;
        target.lineView = null;
        target.layoutCompanyConnect = null;
        target.addContent = null;
        target.submitBtn = null;
        target.tvName = null;
        target.tvCompanyName = null;
        target.cbContract = null;
        target.iv_1 = null;
    }
}
