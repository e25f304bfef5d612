/*
 * Collects a follow-up note in a dialog with a text field, cancel, save and speak actions, and two
 * checkboxes that pick a contact and a company. Checking either box opens a full-screen popup
 * list. Picking an item stores its id and index, relabels the box and dismisses the popup, whose
 * dismiss unchecks the box so it can be checked again. The caller supplies the lists and
 * listeners, reads the note and selected ids back through getters, and can return both boxes to
 * "无" with reset.
 */
package com.eltelin.erp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.AddClientGradeListPopViewAdapter;
import com.eltelin.erp.entity.AddCompanyContactsBean;
import com.eltelin.erp.view.FixedPopupWindow;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ClientDetailProjectFollowUpDialog extends Dialog {


    TextView cancelView, saveView, speakView;
    EditText contentEdit;
    CheckBox contactsCheck, companyCheck;
    RelativeLayout topLayout;
    View lineView;
    View.OnClickListener clickListener;
    View.OnLongClickListener longClickListener;
    private Context context;
    private List<AddCompanyContactsBean> contacts;
    private List<AddCompanyContactsBean> companies;
    private View popupView;
    private FixedPopupWindow popupWindow;
    private AddClientGradeListPopViewAdapter popupAdapter;
    private String viewType = "1"; // 为2时隐藏顶部布局
    /**
     * Label for the company box when it starts with a preset company; null or empty keeps the
     * layout text.
     */
    private String presetName = "";

    /**
     * The selected ids are what callers read back; the indexes only restore the highlighted row
     * when a popup reopens.
     */
    private String selectedCompanyId = "";
    private int selectedContactIndex = 0;
    private String selectedContactId = "";
    private int selectedCompanyIndex = 0;
    public ClientDetailProjectFollowUpDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ClientDetailProjectFollowUpDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_detail_projectfollowup_dialog);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
        // Focus goes to the note field so the keyboard from showKeyboard targets it.
        contentEdit.requestFocus();
        contentEdit.setFocusable(true);
        contentEdit.setFocusableInTouchMode(true);
        contentEdit.requestFocus();
    }

    /**
     * Waits 100 ms on a Timer thread, then asks InputMethodManager to show the keyboard for the
     * note field.
     */
    public void showKeyboard() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) contentEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(contentEdit, 0);
            }

        }, 100);
    }

    private void initViews() {
        cancelView = (TextView) findViewById(R.id.posted_comment_cancle);
        saveView = (TextView) findViewById(R.id.posted_comment_save);
        speakView = (TextView) findViewById(R.id.posted_comment_speak);
        contentEdit = (EditText) findViewById(R.id.posted_comment_content);
        contactsCheck = (CheckBox) findViewById(R.id.cb_Contacts);
        companyCheck = (CheckBox) findViewById(R.id.cb_CompanyOrPersonal);
        topLayout = (RelativeLayout) findViewById(R.id.rl_Top);
        lineView = findViewById(R.id.view_line);
        // Only checking opens a popup; unchecking, which the popup's dismiss does, does nothing
        // here.
        contactsCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    showPopup(contactsCheck, contacts);
                }
            }
        });

        companyCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    showPopup(companyCheck, companies);
                }
            }
        });
        // viewType "2" removes the top checkbox row and its divider. Both values are read only
        // here, during onCreate, so later calls to setViewType or setPresetCompany do not change
        // the view.
        if (viewType.equals("2")) {
            topLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        if (!(presetName == null || presetName.equals(""))) {
            companyCheck.setText(presetName);
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        cancelView.setOnClickListener(this.clickListener);
        saveView.setOnClickListener(this.clickListener);
        speakView.setOnClickListener(this.clickListener);
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        speakView.setOnLongClickListener(this.longClickListener);
    }

    public void setContent(String content) {
        contentEdit.setText(content);
        // Moves the cursor to the end of the inserted text.
        contentEdit.setSelection(contentEdit.getText().length());
    }

    public void clearContent() {
        contentEdit.setText("");
    }

    public String getContent() {
        // Returns the note with surrounding whitespace trimmed.
        return contentEdit.getText().toString().trim();
    }

    public String getSelectedCompanyId() {
        return selectedCompanyId;
    }

    /**
     * Also clears any preset company id, so getSelectedCompanyId returns "" until a new pick.
     */
    public void reset() {
        contactsCheck.setText("无");
        companyCheck.setText("无");

        selectedContactId = "";
        selectedContactIndex = 0;
        selectedCompanyId = "";
        selectedCompanyIndex = 0;
        contentEdit.setText("");
    }

    public String getSelectedContactId() {
        return selectedContactId;
    }

    public void setContacts(List<AddCompanyContactsBean> contacts) {
        this.contacts = contacts;
        // An empty list disables the contacts box, and a later non-empty list does not re-enable
        // it; this needs the views, so call it after creation.
        if (contacts.size() <= 0) {
            contactsCheck.setEnabled(false);
        }
    }

    /**
     * @param viewType 传2时隐藏顶部布局
     */
    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * The id is stored as the current selection at once, so getSelectedCompanyId returns it even
     * if the user never opens the company popup.
     */
    public void setPresetCompany(String name, String id) {
        this.presetName = name;
        this.selectedCompanyId = id;
    }

    public void setCompanies(List<AddCompanyContactsBean> companies) {
        this.companies = companies;

    }

    /**
     * Builds a new popup and adapter on each opening. The box's tag "101" marks the contacts box,
     * which selects display mode 1 and writes to the contact fields; any other tag uses mode 2 and
     * the company fields.
     */
    private void showPopup(final CheckBox checkBox, final List<AddCompanyContactsBean> items) {
        popupView = LayoutInflater.from(context).inflate(
                R.layout.shaixuan_top_popview, null);

        ListView listView = (ListView) popupView
                .findViewById(R.id.xinpin_top_popview_listview);
        popupAdapter = new AddClientGradeListPopViewAdapter(context);

        if (checkBox.getTag().equals("101")) {
            popupAdapter.setDisplayMode(1);
        } else {
            popupAdapter.setDisplayMode(2);
        }
        listView.setAdapter(popupAdapter);
        popupAdapter.setItems(items);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                if (checkBox.getTag().equals("101")) {
                    selectedContactId = items.get(position).getId();
                    selectedContactIndex = position;
                } else {
                    selectedCompanyId = items.get(position).getId();
                    selectedCompanyIndex = position;
                }
                popupAdapter.setSelectedPosition(position);
                // Dismissing triggers the dismiss listener, which unchecks the box; the explicit
                // setChecked(false) below does the same.
                popupWindow.dismiss();
                checkBox.setText(items.get(position).getName());
                checkBox.setChecked(false);
                if (position == 0) {
                    checkBox.setText(items.get(position).getName());

                } else if (position == 1) {
                    checkBox.setText(items.get(position).getName());
                }
            }
        });
        // Full-window popup with a transparent background, anchored below the box.
        popupWindow = new FixedPopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAsDropDown(checkBox);
        // 动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Restores the highlight to the last pick for this box, which is index 0 before any pick
        // and after reset.
        if (checkBox.getTag().equals("101")) {
            popupAdapter.setSelectedPosition(selectedContactIndex);
        } else {
            popupAdapter.setSelectedPosition(selectedCompanyIndex);
        }

        // A touch on the popup's content view closes it and unchecks the box.
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                checkBox.setChecked(false);
                return true;
            }
        });
        // Unchecking on every dismiss, however it happens, lets the next check reopen the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                checkBox.setChecked(false);
            }
        });
    }

    /**
     * 获取statusBarHeight
     */
    private int getStatusBarHeight() {
        // Looks up the dimension "status_bar_height" and returns its pixel size, or 0 when no id
        // is found or the lookup throws.
        try {
            Resources resources = MyApplication.getInstance().getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "Android");
            if (resourceId != 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
        }
        return 0;
    }
}
