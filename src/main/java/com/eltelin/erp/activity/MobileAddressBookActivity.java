/*
 * Asks for the contacts permission through PermissionsActivity, then reads the phone's contacts,
 * groups them by their uppercased first letter and shows them in a grouped list beside a letter
 * index. Control runs from onCreate to onActivityResult, then to initView, which calls
 * groupContacts after a one-second delay; groupContacts builds sectionKeys and then feeds both
 * lists. Tapping a letter shows that letter in a floating overlay, which OverlayThread hides again
 * through the shared handler. groupedContacts and sectionKeys must be rebuilt together because
 * both adapters read them.
 */
package com.eltelin.erp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.adapter.GroupContactAdapter;
import com.eltelin.erp.entity.ContactBean;
import com.eltelin.erp.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileAddressBookActivity extends BaseActivity {
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.right_title)
    TextView rightTitle;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.listview)
    ListView contactListView;
    @InjectView(R.id.listview2)
    ListView abcListView;

    private List<ContactBean> contacts = new ArrayList<ContactBean>();
    private HashMap<String, List<ContactBean>> groupedContacts = new HashMap<String, List<ContactBean>>();
    /**
     * Sorted group keys, in the order used by the letter index and passed to GroupContactAdapter,
     * so index row n stands for the n-th group.
     */
    private Object[] sectionKeys;
    private Handler handler;
    private TextView overlayView;
    private OverlayThread overlayThread;
    final int groupMode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_address_booking);
        ButterKnife.inject(this);
        // Nothing is loaded here; the list is only filled once the permission screen returns
        // through onActivityResult.
        requestContactPermission();
        handler = new Handler();
        overlayThread = new OverlayThread();
        createOverlay();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code leaves both lists without adapters.
        if (requestCode == 1229 && resultCode == 0) {//授权后才读取通讯录
            initView();
        }
    }

    static final String[] contactPermissions = new String[]{

            Manifest.permission.READ_CONTACTS};


    private void requestContactPermission() {
        PermissionsActivity.startForResult(this, 1229, contactPermissions);
    }

    private void initView() {
        tvTitle.setText("手机通讯录");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("全部添加");
        showProgressDialog("正在读取本地通讯录，请稍后");
        // Posting the read 1000 ms later on the main looper lets the progress dialog draw first;
        // the contact read itself still runs on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //默认全部通讯录
                contacts = Util.getPhoneContacts(MobileAddressBookActivity.this);
                groupContacts();
                dismissProgressDialog();

            }
        }, 1000);
    }

    /**
     * 首字母相同的放入同一组
     */
    protected void groupContacts() {
        // Clearing first lets a repeated call rebuild groups without keeping contacts from the
        // previous read.
        groupedContacts.clear();
        sectionKeys=null;
        for (ContactBean friend : contacts) {
            // Uppercasing merges lower- and upper-case initials, so names starting "anna" and
            // "Adam" share one key if getFirstLetter returns their first letters.
            String firstLetter = Util.getFirstLetter(friend.name).toUpperCase();
            List<ContactBean> group = null;
            if (groupedContacts.containsKey(firstLetter)) {
                group = groupedContacts.get(firstLetter);
            } else {
                group = new ArrayList<ContactBean>();
            }
            group.add(friend);
            // For a new key this stores the fresh list; for an existing key it puts back the same
            // list.
            groupedContacts.put(firstLetter, group);
        }

        // put sections in order for use in our indexer
        sectionKeys = new ArrayList<String>(groupedContacts.keySet()).toArray();
        // Keys sort in natural String order, for example "C", "A", "B" become "A", "B", "C".
        Arrays.sort(sectionKeys);
        setupLetterIndex();
        setupContactList();
    }

    /**
     * setup the letter section index
     */
    private void setupLetterIndex() {
        List<Map<String, String>> abcList = new ArrayList<Map<String, String>>();

        for (Object key : sectionKeys) {
            Map<String, String> item = new HashMap<String, String>();
            item.put("abc", key.toString());
            abcList.add(item);
        }

        SimpleAdapter adapter = new SimpleAdapter(
                this,
                abcList,
                R.layout.item_common_local_contacts_abc,
                new String[]{"abc"},
                new int[]{R.id.tv});

        abcListView.setAdapter(adapter);
        abcListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                overlayView.setText(sectionKeys[position].toString());
                overlayView.setVisibility(View.VISIBLE);
                // Removing the pending hide before reposting restarts the 1.5 s timer, so repeated
                // taps keep the overlay up until 1.5 s after the last one.
                handler.removeCallbacks(overlayThread);
                handler.postDelayed(overlayThread, 1500);
                // Moves the contact list to the row whose position equals the tapped letter's
                // index position.
                contactListView.setSelection(position);
            }
        });
    }

    private void setupContactList() {
        // putting all of this together using our custom adapter
        GroupContactAdapter adapter = new GroupContactAdapter(MobileAddressBookActivity.this, groupedContacts, sectionKeys);
        contactListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    public void createOverlay() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent because the view is attached straight to the window manager
        // below.
        overlayView = (TextView) inflater.inflate(R.layout.overlay_pinyin, null);
        overlayView.setVisibility(View.INVISIBLE);
        // Not focusable and not touchable, so the floating letter never takes input from the
        // activity underneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        // Added once and then only shown or hidden by changing visibility.
        wm.addView(overlayView, lp);
    }

    /**
     * Despite its name this is a Runnable posted to the main-thread handler, not a separate
     * thread; it hides the overlay with GONE.
     */
    public class OverlayThread implements Runnable {
        @Override
        public void run() {
            overlayView.setVisibility(View.GONE);
        }

    }

}
