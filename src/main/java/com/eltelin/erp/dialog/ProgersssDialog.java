/*
 * A loading dialog using popup_dialog_style that inflates progress_dialog, starts the frame
 * animation of its image and shows one line of text. Unlike the other dialogs here, the content
 * view is set in the constructor, so setMessage works right after construction.
 */
package com.eltelin.erp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelin.erp.R;

public class ProgersssDialog extends Dialog{
	private Context context;
	
	private AnimationDrawable animation;
	private ImageView progressImage;
	private TextView progressText;

	public ProgersssDialog(Context context) {
		super(context, R.style.popup_dialog_style);
		this.context = context;
		
		// Asks the context for its layout inflater service, then inflates the layout with no
		// parent.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		View view = inflater.inflate(R.layout.progress_dialog, null);
		
		progressImage = (ImageView) view.findViewById(R.id.progress_dialog_img);
		progressText = (TextView) view.findViewById(R.id.progress_dialog_txt);
		
		// The cast requires the image's drawable in the layout to be an AnimationDrawable;
		// otherwise construction throws ClassCastException.
		animation = (AnimationDrawable)progressImage.getDrawable();
		animation.start();
		setContentView(view);
	}
	
	public void setMessage(String msg){
		progressText.setText(msg);
	}
	
	public void setMessage(int msgId) {
		progressText.setText(msgId);
	}
	
	public void showProgress(){
		animation.start();
		show();
	}
	
	public void dismissProgress(){
		animation.start();
		// Checking isShowing lets this be called safely for a dialog that was never shown.
		if(isShowing()){
			dismiss();
		}
	}
}
