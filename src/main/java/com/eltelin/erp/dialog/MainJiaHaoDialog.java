/*
 * A full-width dialog with five text entries and a close icon, whose clicks all go to one listener
 * supplied by the caller. onCreate inflates the layout and finds the six views.
 * setButtonClickListener must therefore run after the dialog was created or shown, because before
 * that the view fields are null.
 */
package com.eltelin.erp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelin.erp.R;

public class MainJiaHaoDialog extends Dialog{
	TextView companyLoanView,individualLoanView,addClientView,addAppointmentView,addChuangfeiView;
	ImageView closeView;
	private View.OnClickListener clickListener;
	
	public MainJiaHaoDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_jiahao_dialog);
		// This is set after setContentView so the window spans the screen width while its height
		// follows the content.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		initViews();
	}

	private void initViews() {
		companyLoanView = (TextView) findViewById(R.id.main_dialog_company_loan);
		individualLoanView = (TextView) findViewById(R.id.main_dialog_individual_loan);
		addClientView = (TextView) findViewById(R.id.main_dialog_add_client);
		addAppointmentView = (TextView) findViewById(R.id.main_dialog_add_yuyue);
		addChuangfeiView = (TextView) findViewById(R.id.main_dialog_add_chuangfei);
		closeView = (ImageView) findViewById(R.id.main_dialog_close);
	}
	
	/**
	 * The same listener is attached to all six views, so it must branch on the clicked view's id;
	 * passing null clears every handler at once.
	 */
	public void setButtonClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		companyLoanView.setOnClickListener(this.clickListener);
		individualLoanView.setOnClickListener(this.clickListener);
		addClientView.setOnClickListener(this.clickListener);
		addAppointmentView.setOnClickListener(this.clickListener);
		addChuangfeiView.setOnClickListener(this.clickListener);
		closeView.setOnClickListener(this.clickListener);
	}

}
