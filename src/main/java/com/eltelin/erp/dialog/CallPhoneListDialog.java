/*
 * Shows a list of client contacts in a full-width dialog. The adapter's display mode comes from
 * callType, and item clicks and the close button go to listeners the caller supplies.
 */
package com.eltelin.erp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.eltelin.erp.R;
import com.eltelin.erp.activity.ClientDetailActivity;
import com.eltelin.erp.adapter.Client_Detail_PhoneAdapter;
import com.eltelin.erp.entity.AddCompanyContactsBean;

import java.util.List;

public class CallPhoneListDialog extends Dialog {
    private Context context;
    ImageView closeImage;
    ListView listView;
    private View.OnClickListener closeListener;
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Passed to the adapter as its display type in onCreate and again on every setContacts call;
     * set it before either.
     */
    private int callType = 1;
    public CallPhoneListDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    Client_Detail_PhoneAdapter adapter;

    public CallPhoneListDialog(ClientDetailActivity context) {
        super(context);
        this.context = context;
    }


    public void setCallType(int callType) {
        this.callType = callType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_callphone_list_dialog);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
        // The adapter is created here rather than in a constructor, so setContacts works only
        // after onCreate has run.
        if (adapter == null) {
            adapter = new Client_Detail_PhoneAdapter(context);
        }
        adapter.setDisplayType(callType);
        listView.setAdapter(adapter);
    }

    public void setContacts(List<AddCompanyContactsBean> mdatas) {
        adapter.setDisplayType(callType);
        adapter.setItems(mdatas);
    }

    private void initViews() {
        closeImage = (ImageView) findViewById(R.id.image_close);
        listView = (ListView) findViewById(R.id.bank_listview);
    }

    /**
     * closeImage and listView are found in onCreate, so both listener setters must be called after
     * the dialog has been created.
     */
    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        closeImage.setOnClickListener(this.closeListener);
    }


    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        listView.setOnItemClickListener(this.itemClickListener);
    }

}
