/*
 * A full-width dialog that shows Rows.LinkmanListBean entries through YuYue_PhoneAdapter; clicks
 * on the close image and on list items go to listeners supplied by the caller. onCreate inflates
 * the layout, finds the views, then creates and attaches the adapter. So setData,
 * setButtonClickListener and setOnItemClickListener all need the dialog to be created first. One
 * constructor takes a ClientDetailActivity and uses the default theme; the other takes any Context
 * with an explicit theme.
 */
package com.eltelin.erp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.eltelin.erp.R;
import com.eltelin.erp.activity.ClientDetailActivity;
import com.eltelin.erp.adapter.YuYue_PhoneAdapter;
import com.eltelin.erp.entity.Rows;

import java.util.List;

public class YuYueCallPhoneListDialog extends Dialog{
	private Context context;
	ListView phoneListView;
	YuYue_PhoneAdapter adapter;
	ImageView closeImage;
	private View.OnClickListener closeClickListener;
	private AdapterView.OnItemClickListener itemClickListener;
	
	public YuYueCallPhoneListDialog(ClientDetailActivity context) {
		super(context);
		this.context = context;
	}
	
	public YuYueCallPhoneListDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_callphone_list_dialog);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		initViews();
		// The adapter is created after initViews because it is attached to the list that initViews
		// finds.
		adapter = new YuYue_PhoneAdapter(context);
		phoneListView.setAdapter(adapter);
	}
	
	public void setData(List<Rows.LinkmanListBean> list) {
		adapter.setData(list);
	}

	private void initViews() {
		closeImage = (ImageView) findViewById(R.id.image_close);
		phoneListView = (ListView) findViewById(R.id.bank_listview);
	}
	
	/**
	 * Only the close image gets this listener, so the caller decides whether a click dismisses the
	 * dialog.
	 */
	public void setButtonClickListener(View.OnClickListener listener) {
		closeClickListener = listener;
		closeImage.setOnClickListener(closeClickListener);
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.itemClickListener = listener;
		// Item clicks pass straight to the caller's listener, which receives the position to look
		// up in the list given to setData.
		phoneListView.setOnItemClickListener(itemClickListener);
	}
}
