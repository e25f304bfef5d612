/*
 * Shows a client's follow-up records in a paged pull-to-refresh list and lets the user add a
 * record through a bottom dialog, with optional voice dictation into its text. onCreate reads the
 * client data from the intent, wires the list, the shared error view and three response listeners,
 * then loads page one. The refreshing flag and pageIndex are shared by every load path:
 * loadFollowList reads them to pick the page, and followListener uses them to replace or append
 * items and to post a code to uiHandler, which stops the refresh and shows the empty, error or
 * no-network view. Adding a record loads the grade list if it is not yet held, then shows the
 * dialog; a successful submit broadcasts and reloads page one. Voice input first goes through
 * PermissionsActivity and, when that returns result code 0, opens the recognizer dialog, whose
 * results are merged into the dialog's content.
 */
package com.eltelin.erp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.GenJinListAdapter;
import com.eltelin.erp.dialog.ClientDetailProjectFollowUpDialog;
import com.eltelin.erp.entity.AddCompanyContactsBean;
import com.eltelin.erp.entity.ClientFollow;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.JsonParser;
import com.eltelin.erp.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GenJinJiLuListActivity extends BaseActivity {


    @InjectView(R.id.list_pulltorefreshlistview)
    PullToRefreshListView mPullRefreshListView;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.right_title)
    TextView rightTitle;

    /**
     * clientId is sent as id in both the list and the add requests; customType becomes the
     * dialog's view type, and gradeName, if set, preselects the matching grade.
     */
    String clientId, customType, gradeName;
    GenJinListAdapter adapter;
    /**
     * One inflated error layout is reused as the list's empty view for the no-network, load-error
     * and no-records states; errorHolder reaches its children.
     */
    View emptyView;
    ViewHolder errorHolder;
    /**
     * Each listener is handed to a ProgressSubscriber and receives the decoded reply of one
     * endpoint: the record list, a submitted record and the grade list.
     */
    SubscriberOnNextListener followListener;
    SubscriberOnNextListener addFollowListener;
    SubscriberOnNextListener contactsListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genjin_list);
        ButterKnife.inject(this);
        clientId = getIntent().getStringExtra("id");
        customType = getIntent().getStringExtra("custom_type");
        gradeName = getIntent().getStringExtra("configgrade_name");
        // Replaces the field's empty list with whatever the caller passed under linkMan; this is
        // the contact list given to the dialog.
        linkMen = (List<AddCompanyContactsBean>) getIntent().getSerializableExtra("linkMan");
        // 初始化识别对象
        speechRecognizer = SpeechRecognizer.createRecognizer(this, null);
        // 初始化听写Dialog
        recognizerDialog = new RecognizerDialog(this, null);
        tvTitle.setText("跟进记录");
        rightTitle.setText("添加");
        rightTitle.setVisibility(View.VISIBLE);
        // Inflated without a parent; it is only attached through setEmptyView when a state needs
        // it.
        emptyView = View.inflate(this, R.layout.error_layout, null);
        errorHolder = new ViewHolder(emptyView);
        errorHolder.errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view is detached first so it does not cover the list while reloading;
                // this is the one list load that shows progress.
                mPullRefreshListView.setEmptyView(null);
                if (Util.isNetworkAvailable(GenJinJiLuListActivity.this)) {
                    refreshing = true;
                    pageIndex = 1;
                    loadFollowList(true);
                } else {
                    showToastResId(R.string.no_intent_message);
                    // Message 0 swaps in the no-network picture and clears the adapter.
                    uiHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        adapter = new GenJinListAdapter(this);
        mPullRefreshListView.setAdapter(adapter);

        followListener = new SubscriberOnNextListener<List<ClientFollow>>() {
            @Override
            public void onNext(List<ClientFollow> dataList) {
                // A refresh replaces the items and restarts at page 1, while a pull-up appends.
                // Example: a refresh returning items leaves pageIndex at 2, a pull-up then
                // requests page 2 and leaves 3, and an empty page 3 posts message 1.
                if (refreshing) {
                    pageIndex = 1;
                    adapter.setItems(dataList);
                } else
                    adapter.addItems(dataList);
                if (dataList.size() > 0) {
                    pageIndex++;
                    uiHandler.obtainMessage(2).sendToTarget();
                } else if (dataList.size() == 0 && pageIndex == 1) {
                    uiHandler.obtainMessage(3).sendToTarget();
                } else {
                    uiHandler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onError(String error) {
                // A failed refresh shows the error in the empty view, while a failed pull-up only
                // toasts and keeps the loaded items; both stop the refresh indicator with message
                // 2.
                if (refreshing) {
                    errorHolder.errorTvNotice.setText(error);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent_data);
                    mPullRefreshListView.setEmptyView(emptyView);
                } else {
                    showToast(error);
                }
                uiHandler.obtainMessage(2).sendToTarget();
            }
        };
        contactsListener = new SubscriberOnNextListener<List<AddCompanyContactsBean>>() {
            @Override
            public void onNext(List<AddCompanyContactsBean> dataList) {
                // The grade list is replaced, not merged; an empty result shows no dialog, so the
                // next tap on the add title requests it again.
                contacts.clear();
                contacts.addAll(dataList);
                if (contacts != null && contacts.size() > 0)
                    showFollowUpDialog();
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        };
        addFollowListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean dataList) {
                showToast(dataList.getMsg());
                // The dialog is closed before reloading, and the broadcast with action main_client
                // and success true reaches any receiver registered for that action.
                followUpDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("success", true);
                intent.setAction("main_client");
                sendBroadcast(intent);
                if (Util.isNetworkAvailable(GenJinJiLuListActivity.this)) {
                    refreshing = true;
                    pageIndex = 1;
                    loadFollowList(false);
                } else {
                    uiHandler.obtainMessage(0).sendToTarget();
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        };
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Util.prepareRefreshView(refreshView, GenJinJiLuListActivity.this);
                if (Util.isNetworkAvailable(GenJinJiLuListActivity.this)) {
                    // Pull-down sets refreshing so loadFollowList asks for page 1 and onNext
                    // replaces the items and resets pageIndex.
                    refreshing = true;
                    loadFollowList(false);
                } else {
                    uiHandler.obtainMessage(0).sendToTarget();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (Util.isNetworkAvailable(GenJinJiLuListActivity.this)) {
                    // Pull-up requests pageIndex, which onNext has left at the next unread page.
                    refreshing = false;
                    loadFollowList(false);
                } else {
                    uiHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
        // The first load runs after all listeners are assigned, because loadFollowList hands
        // followListener to the request.
        if (Util.isNetworkAvailable(this)) {
            refreshing = true;
            pageIndex = 1;
            loadFollowList(false);
        } else {
            uiHandler.obtainMessage(0).sendToTarget();
        }
    }


    @Override
    public void actionBack(View view) {
        // Both back paths return RESULT_OK with success true to the caller and finish through
        // AppManager.
        Intent intent = new Intent();
        intent.putExtra("success", true);
        setResult(RESULT_OK, intent);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of the back key is handled and consumed; repeats and other
        // keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("success", true);
            setResult(RESULT_OK, intent);
            AppManager.getAppManager().finishActivity(this);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    /**
     * Posts the client id and a page to the follow list endpoint, with page 1 while refreshing and
     * pageIndex otherwise. show decides whether progress is shown, and the TypeToken's generic
     * type lets the reply be decoded as HttpResult of a ClientFollow list for followListener.
     */
    void loadFollowList(boolean show) {
        JsonBuilder builder = MyApplication.getInstance().newJsonBuilder();
        if (refreshing) {
            builder.put("page", 1);
        } else {
            builder.put("page", pageIndex);
        }
        builder.put("id", clientId);
        HttpMethods.getInstance().postJson(new ProgressSubscriber(followListener, this, show, new TypeToken<HttpResult<List<ClientFollow>>>() {
        }.getType()), "v3/follow/fllowlistcustomer", builder);
    }


    /**
     * The start values match a first load, so the first request asks for page 1.
     */
    boolean refreshing = true;
    int pageIndex = 1;

    /**
     * Message codes: 0 no network, 1 no more pages, 2 load finished, 3 no records. Every case ends
     * with onRefreshComplete, so the pull indicator always stops.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The notice is made visible again because case 3 hides it.
                    errorHolder.errorTvNotice.setVisibility(View.VISIBLE);
                    errorHolder.errorTvNotice.setText(R.string.no_intent);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent);
                    mPullRefreshListView.setEmptyView(emptyView);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 1:
                    showToast("数据加载完毕");
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 2:
                    mPullRefreshListView.onRefreshComplete();
                    break;
                case 3:
                    // The no-records state hides both the notice and the refresh link and shows
                    // the no-records picture instead.
                    errorHolder.errorTvNotice.setVisibility(View.GONE);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_genjin);
                    errorHolder.errorTvRefresh.setVisibility(View.GONE);
                    mPullRefreshListView.setEmptyView(emptyView);
                    if (adapter != null)
                        adapter.clear();
                    mPullRefreshListView.onRefreshComplete();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @OnClick({R.id.right_title})
    public void onViewClicked(View view) {
        // Reuses the grade list once it is loaded; otherwise it loads it with progress, and
        // contactsListener opens the dialog when it arrives.
        switch (view.getId()) {
            case R.id.right_title:
                if (contacts != null && contacts.size() > 0)
                    showFollowUpDialog();
                else
                    loadContacts(true);
                break;
        }
    }

    /**
     * The request carries only the fields the application's JSON builder starts with; the reply is
     * decoded as a list of AddCompanyContactsBean.
     */
    void loadContacts(boolean show) {
        JsonBuilder builder = MyApplication.getInstance().newJsonBuilder();
        HttpMethods.getInstance().postJson(new ProgressSubscriber(contactsListener, this, show, new TypeToken<HttpResult<List<AddCompanyContactsBean>>>() {
        }.getType()), "v3/customer/listgrade", builder);
    }

    /**
     * References to the error layout's children, filled by ButterKnife from the view passed to the
     * constructor.
     */
    static class ViewHolder {
        @InjectView(R.id.error_image)
        ImageView errorImage;
        @InjectView(R.id.error_tv_notice)
        TextView errorTvNotice;
        @InjectView(R.id.error_tv_refresh)
        TextView errorTvRefresh;
        @InjectView(R.id.error_layout)
        LinearLayout errorLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * contacts holds the grade list from listgrade and is given to the dialog as its companies;
     * linkMen holds the contacts taken from the intent.
     */
    private List<AddCompanyContactsBean> contacts = new ArrayList<>();
    private List<AddCompanyContactsBean> linkMen = new ArrayList<>();
    ClientDetailProjectFollowUpDialog followUpDialog;
    int pendingCount = 0;

    private void showFollowUpDialog() {
        // The dialog is created once and reused; its window position, animation, lists and preset
        // are reapplied on every show.
        if (followUpDialog == null) {
            followUpDialog = new ClientDetailProjectFollowUpDialog(this, R.style.popup_dialog_style);
        }
        Window dialogWindow = followUpDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setWindowManager((WindowManager) getSystemService(Context.WINDOW_SERVICE), null, null);
        followUpDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setWindowAnimations(R.style.ContactAnimationPreview);
        followUpDialog.setContacts(linkMen);
        followUpDialog.setViewType(customType);
        followUpDialog.setCompanies(contacts);
        // Presets the first grade whose name equals gradeName, passing its id; if none matches,
        // nothing is preset.
        if (!StringUtils.isEmpty(gradeName)) {
            for (int i = 0; i < contacts.size(); i++) {
                if (gradeName.equals(contacts.get(i).getName())) {
                    followUpDialog.setPresetCompany(gradeName, contacts.get(i).getId());
                    break;
                }
            }

        }
        followUpDialog.show();
        // The click listeners are set after show and replaced on each call.
        followUpDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.posted_comment_save:
                        // Content is checked before the grade, so one missing field is reported at
                        // a time; submit runs only when both are present.
                        if (StringUtils.isEmpty(followUpDialog.getContent())) {
                            showToast("请输入您的项目跟进内容");
                        } else if (StringUtils.isEmpty(followUpDialog.getSelectedCompanyId())) {
                            showToast("请选择联系人评级");
                        } else {
                            submitFollowUp();
                        }
                        break;
                    case R.id.posted_comment_cancle:
                        followUpDialog.dismiss();
                        break;
                    // Tapping or long-pressing the speak button both start voice input.
                    case R.id.posted_comment_speak:
                        startVoiceRecognition();
                        break;
                }

            }
        });
        followUpDialog.setLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                switch (v.getId()) {
                    case R.id.posted_comment_speak:
                        startVoiceRecognition();
                        break;
                }
                return false;
            }
        });
    }

    // 先申请录音和存储权限，结果在 onActivityResult 中处理
    private void startVoiceRecognition() {
        // Opens PermissionsActivity for audio and storage with request code 1229; the outcome
        // arrives in onActivityResult.
        PermissionsActivity.start(this, 1229, permissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For 1229, result code 1 closes every activity through AppManager and 0 starts voice
        // input; other result codes do nothing here.
        if (requestCode == 1229 && resultCode == 1) {
            AppManager.getAppManager().finishAllActivity();
        } else if (requestCode == 1229 && resultCode == 0) {
            startVoiceInput();
        }
        // A RESULT_OK for request 10 reloads page one, or shows the no-network view when offline.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    if (Util.isNetworkAvailable(this)) {
                        refreshing = true;
                        pageIndex = 1;
                        loadFollowList(false);
                    } else {
                        uiHandler.obtainMessage(0).sendToTarget();
                    }
                    break;
            }
        }
    }

    void startVoiceInput() {
        // voicePrefix captures what is already typed so dictation is appended to it, and resultMap
        // is cleared so segments from an earlier session are not repeated.
        voiceResult = "";
        voicePrefix = followUpDialog.getContent();
        FlowerCollector.onEvent(GenJinJiLuListActivity.this, "iat_recognize");
        resultMap.clear();
        // 设置参数
        configureRecognizer();
        // 设置听写Dialog的监听器
        recognizerDialog.setListener(dialogListener);
        // 显示听写对话框
        recognizerDialog.show();
        showToast(getString(R.string.text_begin));
    }

    String voiceResult = "", voicePrefix = "";

    /**
     * Clears earlier parameters first so none carry over, then sets the cloud engine, JSON
     * results, Chinese with the mandarin accent, both speech end points, punctuation and a wav
     * copy of the audio.
     */
    public void configureRecognizer() {
        // 清空参数
        speechRecognizer.setParameter("params", null);
        // 设置听写引擎
        speechRecognizer.setParameter("engine_type", engineType);
        // 设置返回结果格式
        speechRecognizer.setParameter("result_type", "json");

        if ("mandarin".equals("en_us")) {
            // 设置语言
            speechRecognizer.setParameter("language", "en_us");
        } else {
            // 设置语言
            speechRecognizer.setParameter("language", "zh_cn");
            // 设置语言区域
            speechRecognizer.setParameter("accent", "mandarin");
        }

        // 设置语音前端点
        speechRecognizer.setParameter("vad_bos", "4000");

        // 设置语音后端点
        speechRecognizer.setParameter("vad_eos", "4000");

        // 设置标点符号
        speechRecognizer.setParameter("asr_ptt", "1");

        // 设置音频保存格式和路径
        speechRecognizer.setParameter("audio_format", "wav");
        // Writing this file needs external storage access, which is requested alongside audio in
        // permissions.
        speechRecognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    // 提交跟进表单
    void submitFollowUp() {
        // Sends the client id with a data object holding the selected grade id, the typed remark,
        // the selected contact id and appointid 0; the reply goes to addFollowListener, which
        // closes the dialog and reloads.
        JsonBuilder builder = MyApplication.getInstance().newJsonBuilder();
        builder.put("id", clientId);
        JSONObject object = new JSONObject();
        try {
            object.put("grade", followUpDialog.getSelectedCompanyId());
            object.put("remark", followUpDialog.getContent());
            object.put("linkid", followUpDialog.getSelectedContactId());
            object.put("appointid", "0");
        } catch (Exception e) {
        }
        builder.put("data", object);
        HttpMethods.getInstance().postJson(new ProgressSubscriber(addFollowListener, this, true, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "v3/follow/fllowadd", builder);
    }

    // 语音听写窗口
    private RecognizerDialog recognizerDialog;
    static final String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // 语音听写对象
    private SpeechRecognizer speechRecognizer;
    // 引擎类型
    private String engineType = "cloud";

    int pendingUploadCount = 0;

    private void handleVoiceResult(RecognizerResult results) {
        String text = JsonParser.parseResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Results are keyed by their sn field, so a result with a repeated sn replaces the earlier
        // text; if the JSON cannot be read, the key is null.
        resultMap.put(sn, text);

        // The map keeps insertion order, so segments are joined in arrival order after the prefix.
        // Example: prefix "Met client. " with segments "Price" and " agreed" gives "Met client.
        // Price agreed".
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : resultMap.keySet()) {
            resultBuffer.append(resultMap.get(key));
        }
        voiceResult = voicePrefix + resultBuffer.toString();
        followUpDialog.setContent(voiceResult);
    }

    // 听写Dialog监听器
    private RecognizerDialogListener dialogListener = new RecognizerDialogListener() {
        // Every result, including the last, is merged into the dialog's content.
        public void onResult(RecognizerResult results, boolean isLast) {
            handleVoiceResult(results);
        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            showToast(error.getPlainDescription(true));
        }

    };
    /**
     * A LinkedHashMap, so iteration follows insertion order, which handleVoiceResult relies on
     * when joining segments.
     */
    private HashMap<String, String> resultMap = new LinkedHashMap<>();
    // 听写监听器
    private RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            showToast("开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            showToast(error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            showToast("结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean lastRes) {
            handleVoiceResult(results);
        }

        @Override
        public void onVolumeChanged(int total, byte[] data) {
            showToast("当前正在说话，音量大小：" + total);
            Log.d(TAG, "返回音频数据：" + data.length);

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
}
