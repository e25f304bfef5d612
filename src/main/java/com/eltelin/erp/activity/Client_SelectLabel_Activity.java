/*
 * Lets the user edit a list of client labels. The current labels arrive in the "list" extra and
 * are shown as removable chips. Previously used labels are fetched from the server and shown as a
 * second chip group. On save the edited list is returned as the "list" result. The state is two
 * lists, selectedLabels and historyLabels. Each change to them is followed by refreshSelected
 * and/or refreshHistory, which rebuild the matching container from scratch. Labels are compared by
 * name only, never by id.
 */
package com.eltelin.erp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.entity.ClientSelectLabelBean;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.view.MyViewGroup;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Client_SelectLabel_Activity extends BaseActivity {

    @InjectView(R.id.top_ScrollView)
    ScrollView topScrollView;
    @InjectView(R.id.right_title)
    TextView rightTitle;
    /**
     * Message 0 smoothly scrolls the top ScrollView back to its origin; any other what value does
     * nothing.
     */
    Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    topScrollView.smoothScrollTo(0, 0);
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_Label)
    EditText tvLabel;
    @InjectView(R.id.selected_Label)
    MyViewGroup selectedLabel;
    @InjectView(R.id.tv_History)
    TextView tvHistory;
    @InjectView(R.id.history_Label)
    MyViewGroup historyLabel;
    /**
     * Read from the caller's "list" extra and edited in place; this same field is put into the
     * result intent on save.
     */
    private List<ClientSelectLabelBean> selectedLabels;
    /**
     * Filled by onNext and by chips tapped out of the selected group; an entry leaves when it is
     * tapped into the selected group.
     */
    private List<ClientSelectLabelBean> historyLabels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_label);
        ButterKnife.inject(this);
        tvTitle.setText("添加标签");
        rightTitle.setText("添加");
        rightTitle.setVisibility(View.VISIBLE);
        // The extra must hold a List of ClientSelectLabelBean, because refreshSelected, addLabel
        // and every chip listener read this field directly.
        selectedLabels = (List<ClientSelectLabelBean>) getIntent().getSerializableExtra("list");
        // Assigned before loadLabels is called, because loadLabels hands this field to the
        // ProgressSubscriber.
        loadListener = new SubscriberOnNextListener<List<ClientSelectLabelBean>>() {
            @Override
            public void onNext(List<ClientSelectLabelBean> clientSelectLabelBeen) {
                historyLabels.addAll(clientSelectLabelBeen);

                // Drops from the history each entry whose name matches a selected label, so no
                // name shows in both groups. j runs backwards so that remove(j) never shifts an
                // entry not yet visited. For example, history [A, B, A] with selected [A] removes
                // index 2, keeps B, then removes index 0, leaving [B].
                for (int i = 0; i < selectedLabels.size(); i++) {
                    for (int j = historyLabels.size() - 1; j >= 0; j--) {
                        if (selectedLabels.get(i).getName().equals(historyLabels.get(j).getName())) {
                            historyLabels.remove(j);
                        }
                    }
                }
                refreshHistory();
            }

            @Override
            public void onError(String e) {
                showToast(e);
                scrollHandler.obtainMessage(2).sendToTarget();
            }
        };
        // The selected chips are drawn at once from the intent data; the history group stays empty
        // until the request answers.
        refreshSelected();
        loadLabels(true);
        // Only IME_ACTION_DONE is handled. It hides the soft keyboard if that is active, adds the
        // typed label and returns true to consume the action. Any other action returns false, so
        // default handling goes on.
        tvLabel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    addLabel();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Adds the typed text as a new selected label. If the text is empty, or a selected label
     * already has that exact name, a toast is shown instead. The duplicate check looks at
     * selectedLabels only, not at the history.
     */
    void addLabel() {
        String labelName = tvLabel.getText().toString();
        if (!labelName.equals("")) {
            for (int i = 0; i < selectedLabels.size(); i++) {
                if (labelName.equals(selectedLabels.get(i).getName())) {
                    showToast("该标签已存在");
                    return;
                }
            }
            // The new bean gets an empty id and the typed name; the chips are then redrawn and the
            // input box is cleared.
            ClientSelectLabelBean clientSelectLabelBean = new ClientSelectLabelBean();
            clientSelectLabelBean.setId("");
            clientSelectLabelBean.setName(labelName);
            selectedLabels.add(clientSelectLabelBean);
            refreshSelected();
            tvLabel.setText("");
        } else {
            showToast("请先输入标签");
        }
    }

    /**
     * Returns selectedLabels under "list" with RESULT_OK and closes. The Serializable cast holds
     * because the list was itself read with getSerializableExtra.
     */
    @OnClick(R.id.right_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                Intent intent = new Intent();
                intent.putExtra("list", (Serializable) selectedLabels);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Posts the app's shared JsonBuilder parameters to "v3/customlable/getlable". The TypeToken
     * keeps the full generic type HttpResult<List<ClientSelectLabelBean>>, so the response can be
     * parsed despite erasure. ProgressSubscriber then delivers the list to loadListener, with
     * showProgress passed straight through.
     */
    void loadLabels(boolean showProgress) {
        JsonBuilder param = MyApplication.getInstance().getJsonBuilder();
        Type type = new TypeToken<HttpResult<List<ClientSelectLabelBean>>>() {
        }.getType();
        HttpMethods.getInstance().postJson(new ProgressSubscriber(loadListener, this, showProgress, type),
                "v3/customlable/getlable", param);
    }

    /**
     * Clears the container, then adds one white-on-blue TextView per label with margins of 10 and
     * padding of 15 by 5, showing the name followed by "  x". Each chip's listener captures its
     * index i with type 1. Those indexes stay valid only because every change to selectedLabels is
     * followed by a full redraw.
     */
    private void refreshSelected() {
        TextView tvLables[] = new TextView[selectedLabels.size()];
        selectedLabel.removeAllViews();
        for (int i = 0; i < selectedLabels.size(); i++) {
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 10, 10, 10);
            textView.setLayoutParams(layoutParams);

            tvLables[i] = textView;
            tvLables[i].setBackgroundResource(R.drawable.client_addpersoner_blue_bg);
            textView.setPadding(15, 5, 15, 5);
            tvLables[i].setTextColor(getResources().getColor(R.color.white));
            tvLables[i].setCompoundDrawablePadding(14);
            tvLables[i].setText(selectedLabels.get(i).getName() + "  x");
            tvLables[i].setTag(i);
            tvLables[i].setOnClickListener(new LableClickListener(1, i));
            selectedLabel.addView(tvLables[i]);
        }
    }


    /**
     * Uses the same chip layout as refreshSelected, but gray with dark text, the plain name and
     * type 2 listeners, so a tap offers the label for the selected group.
     */
    private void refreshHistory() {
        TextView tvLables[] = new TextView[historyLabels.size()];
        historyLabel.removeAllViews();
        for (int i = 0; i < historyLabels.size(); i++) {
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 10, 10, 10);
            textView.setLayoutParams(layoutParams);

            tvLables[i] = textView;
            tvLables[i].setBackgroundResource(R.drawable.client_addpersoner_gray_bg);
            textView.setPadding(15, 5, 15, 5);
            tvLables[i].setTextColor(getResources().getColor(R.color.black_323232));
            tvLables[i].setCompoundDrawablePadding(14);
            tvLables[i].setText(historyLabels.get(i).getName());
            tvLables[i].setTag(i);
            tvLables[i].setOnClickListener(new LableClickListener(2, i));
            historyLabel.addView(tvLables[i]);
        }

    }

    SubscriberOnNextListener loadListener;

    /**
     * Each chip gets its own instance. Type 1 marks a chip of the selected group and type 2 one of
     * the history group. position is that chip's index in the matching list when it was drawn.
     */
    class LableClickListener implements View.OnClickListener {
        private int position;
        private int type;

        public LableClickListener(int type, int position) {
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {

            switch (type) {
                // Adds the tapped label to history unless history already holds that name, then
                // removes it from selectedLabels by index and redraws both groups. For example,
                // with selected [A, B], tapping B (position 1) adds B to history if absent and
                // leaves selected as [A].
                case 1://点击的是已选标签
                    ClientSelectLabelBean clientSelectLabelBean = selectedLabels.get(position);
                    boolean[] isExist = new boolean[1];
                    isExist[0] = false;
                    for (int i = historyLabels.size() - 1; i >= 0; i--) {
                        if (historyLabels.get(i).getName().equals(clientSelectLabelBean.getName())) {
                            isExist[0] = true;
                            break;
                        }
                    }
                    if (isExist[0] == false) {
                        historyLabels.add(clientSelectLabelBean);
                    }
                    selectedLabels.remove(position);
                    refreshSelected();
                    refreshHistory();
                    break;

                // Moves the tapped label to the end of selectedLabels only if no selected label
                // has that name. Otherwise the label stays in history and a toast is shown.
                case 2://点击历史标签
                    clientSelectLabelBean = historyLabels.get(position);
                    isExist = new boolean[1];
                    isExist[0] = false;
                    for (int i = selectedLabels.size() - 1; i >= 0; i--) {
                        if (selectedLabels.get(i).getName().equals(clientSelectLabelBean.getName())) {
                            isExist[0] = true;
                            break;
                        }
                    }
                    if (isExist[0] == false) {
                        selectedLabels.add(clientSelectLabelBean);
                        historyLabels.remove(position);
                        refreshSelected();
                        refreshHistory();
                    } else {
                        showToast("该标签已存在");
                    }

                    break;
            }
        }
    }
}
