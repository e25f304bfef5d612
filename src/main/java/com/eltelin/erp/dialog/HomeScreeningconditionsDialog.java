/*
 * A themed dialog that shows HomeTopItemsChildSearchBean rows through
 * HomeScreeningconditionsAdapter above three text buttons, and the owning screen supplies all of
 * its behaviour. The constructor casts the context to Activity and makes it the owner, so the
 * dialog must be built from an Activity. The views and the adapter only exist after onCreate,
 * which Dialog runs on the first show() or create(). So setData, notifyDataChanged,
 * setButtonClickListener, scrollToTop and setOnItemClickListener must come after that. Count
 * changes from the adapter come back through onCountChanged and are passed on to the listener
 * given to setModifyCountListener.
 */
package com.eltelin.erp.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltelin.erp.R;
import com.eltelin.erp.adapter.HomeScreeningconditionsAdapter;
import com.eltelin.erp.entity.HomeTopItemsChildSearchBean;

import java.util.List;

public class HomeScreeningconditionsDialog extends Dialog implements HomeScreeningconditionsAdapter.ModifyCountInterface{
	private Context context;
	private HomeScreeningconditionsAdapter adapter;
	private ListView listView;
	private TextView resetButton,confirmButton,closeButton;
	private View.OnClickListener clickListener;
	private AdapterView.OnItemClickListener itemClickListener;
	private HomeScreeningconditionsAdapter.ModifyCountInterface modifyCountListener;
	
	public void setModifyCountListener(HomeScreeningconditionsAdapter.ModifyCountInterface modifyCountListener) {
		this.modifyCountListener = modifyCountListener;
	}

	public HomeScreeningconditionsDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		// Throws ClassCastException if the context is not an Activity, for example an application
		// context.
		this.setOwnerActivity((Activity) context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_screeningconditions_dialog);
		initViews();
	}

	private void initViews() {
		listView = (ListView)findViewById(R.id.listView);
		adapter = new HomeScreeningconditionsAdapter(context);
		// The dialog itself takes the adapter's count callbacks and relays them, so the caller
		// sees them without holding the adapter.
		adapter.setCountListener(this);
		listView.setAdapter(adapter);
		resetButton = (TextView) findViewById(R.id.tv_ChongZhi);
		confirmButton = (TextView) findViewById(R.id.tv_ShaiXuan);
		closeButton = (TextView) findViewById(R.id.tv_Close);
	}
	
	public void setData(List<HomeTopItemsChildSearchBean> list) {
		adapter.setData(list);
	}
	
	public void notifyDataChanged() {
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * One listener serves all three buttons, so it has to tell them apart by view id; calling this
	 * before onCreate throws because the button fields are still null.
	 */
	public void setButtonClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		resetButton.setOnClickListener(this.clickListener);
		closeButton.setOnClickListener(this.clickListener);
		confirmButton.setOnClickListener(this.clickListener);
	}
	
	public void scrollToTop() {
		// Selecting position 0 moves the list back to its first row, for example after new data
		// was set.
		listView.setSelection(0);
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
		listView.setOnItemClickListener(this.itemClickListener);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void setStatusBarTransparent() {
		// On Lollipop and later the layout is drawn under a transparent status bar; older versions
		// fall back to the translucent status flag.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			Window window = getWindow();
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			
			window.setStatusBarColor(Color.TRANSPARENT);
		}else{
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	@Override
	public void onCountChanged(int count) {
		// There is no null check, so setModifyCountListener must be called before the adapter
		// reports a count, or this throws NullPointerException.
		modifyCountListener.onCountChanged(count);
	}
	
}
