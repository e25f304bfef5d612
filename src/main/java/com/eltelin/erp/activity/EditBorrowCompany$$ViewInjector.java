/*
 * Binds EditBorrowCompany's five view fields to the layout's views by id, casting each to the
 * field's declared type, and forwards clicks on the right-hand title to target.onViewClicked;
 * reset nulls the same five fields.
 */
package com.eltelin.erp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltelin.erp.R;
import com.telrodex.widget.ClearEditText;

public class EditBorrowCompany$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditBorrowCompany target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      public void onClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.borrowName = (ClearEditText) finder.findRequiredView(source, R.id.borrow_name, "field 'borrowName'");
    target.createCode = (ClearEditText) finder.findRequiredView(source, R.id.create_code, "field 'createCode'");
    // Stored as a plain View, so any view class under this id is accepted.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
  }

  public static void reset(EditBorrowCompany target) {
    target.rightTitle = null;
    target.tvTitle = null;
    target.borrowName = null;
    target.createCode = null;
    target.view = null;
  }
}
