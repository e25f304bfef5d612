package com.zf.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the iOS-style AlertDialog of the "iosdialog" library (not served by any registry): a title, a
 * message and up to two buttons; a button calls its listener and closes the dialog.
 */
public class AlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView title;
    private TextView msg;
    private LinearLayout buttons;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        msg = new TextView(context);
        buttons = new LinearLayout(context);
        title.setVisibility(View.GONE);
        layout.addView(title);
        layout.addView(msg);
        layout.addView(buttons);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        return this;
    }

    public AlertDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String text) {
        msg.setText(text);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return addButton(0, text, listener);
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return addButton(buttons.getChildCount(), text, listener);
    }

    private AlertDialog addButton(int index, String text, final View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        buttons.addView(button, index);
        return this;
    }

    /**
     * When no button was set, the library's show adds a "确定" button that only closes the dialog;
     * this stub then shows no button at all.
     */
    public void show() {
        dialog.show();
    }
}
