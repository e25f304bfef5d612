package com.zf.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the iOS-style ActionSheetDialog of the "iosdialog" library (not served by any registry): a title
 * over a list of items and a cancel item; an item calls its listener with its number (from 1) and closes the sheet.
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout items;
    private TextView title;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setVisibility(View.GONE);
        items.addView(title);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        items.addView(cancel);
        // The library places its sheet at the bottom of the screen; this plain Dialog keeps the
        // default placement.
        dialog = new Dialog(context);
        dialog.setContentView(items);
        return this;
    }

    public ActionSheetDialog setTitle(String text, int textSizeSp) {
        title.setText(text);
        title.setTextSize(textSizeSp);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        final int which = items.getChildCount() - 1;
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(color == SheetItemColor.Red ? 0xFFFD4A2E : 0xFF037BFF);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(which);
                dialog.dismiss();
            }
        });
        items.addView(item, items.getChildCount() - 1);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public enum SheetItemColor {
        Blue, Red
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
