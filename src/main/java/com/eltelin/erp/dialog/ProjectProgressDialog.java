/*
 * A full-width dialog that lists ProjectProgressBean rows through ProjectProgressAdapter and has a
 * close text that dismisses it. The adapter and the list exist only after onCreate, so setData and
 * scrollToTop must be called once the dialog has been shown or created.
 */
package com.eltelin.erp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.eltelin.erp.R;
import com.eltelin.erp.adapter.ProjectProgressAdapter;
import com.eltelin.erp.entity.ProjectProgressBean;

import java.util.List;

public class ProjectProgressDialog extends Dialog{
	TextView closeButton;
	ListView listView;
	ProjectProgressAdapter adapter;
	private Context context;
	

	public ProjectProgressDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_project_progress_dialog);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		initViews();
	}

	private void initViews() {
		closeButton = (TextView)findViewById(R.id.tv_Close);
		// Closing is handled inside the dialog, so callers need no click listener for it.
		closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
		listView = (ListView)findViewById(R.id.listview);
		adapter = new ProjectProgressAdapter(context);
		listView.setAdapter(adapter);
	}
	
	public void setData(List<ProjectProgressBean> list) {
		// The list is handed straight to the adapter; this method triggers no refresh of its own.
		adapter.setData(list);
	}
	
	public void scrollToTop() {
		// Selecting row 0 jumps the list back to its top.
		listView.setSelection(0);
	}
}
