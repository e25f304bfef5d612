/*
 * An Activity built on BaseActivity and given a dialog-sized window; it shows the message passed
 * in the "content" intent extra and offers one button. Pressing that button opens LoginActivity
 * with the boolean extra finishAll set to true, then closes this screen. The back key closes it
 * through AppManager instead.
 */
package com.eltelin.erp.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.eltelin.erp.R;
import com.eltelin.erp.activity.BaseActivity;
import com.eltelin.erp.activity.LoginActivity;
import com.eltelin.erp.entity.User;
import com.telrodex.common.AppManager;

public class NetWorkActicityDialog extends BaseActivity implements View.OnClickListener{
	private Button doneButton;
	TextView messageView;
	String content;
	User user;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_out_dialog);
		// The window is widened to full width after the layout is set, and its height stays fitted
		// to the content.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		initViews();
		doneButton.setOnClickListener(this);
		content = getIntent().getStringExtra("content");
		messageView.setText(content);
	}

	private void initViews() {
		messageView = (TextView) findViewById(R.id.dialog_webview);
		doneButton = (Button) findViewById(R.id.dialog_product_done);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_product_done:
			Intent intent = new Intent(this,LoginActivity.class);
			intent.putExtra("finishAll", true);
			startActivity(intent);
			// finish() runs after startActivity, so this screen leaves the back stack once the
			// login screen has been launched.
			finish();
			break;

		default:
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// Back is consumed by returning true and finishes this activity through AppManager, so it
		// never reaches BaseActivity's key handling; every other key goes to the superclass.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			AppManager.getAppManager().finishActivity(NetWorkActicityDialog.this);
			flag = true;
		}else{
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
