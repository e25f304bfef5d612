/*
 * Shows the add-client entry screen with three full-width banner options and sends the user on to
 * one of them. The company and personal rows open the fuzzy-query screen with a type extra of 1 or
 * 2, then close this screen. The phone row opens the address book for a result; a successful pick
 * is passed as name and phone to the personal-client form before this screen closes.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;

public class AddClientsHomeActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_Company)
    ImageView ivCompany;
    @InjectView(R.id.tvCompany)
    TextView tvCompany;
    @InjectView(R.id.iv_Personer)
    ImageView ivPersoner;
    @InjectView(R.id.tvPersoner)
    TextView tvPersoner;
    @InjectView(R.id.iv_Phone)
    ImageView ivPhone;
    @InjectView(R.id.tvPhone)
    TextView tvPhone;
    @InjectView(R.id.top_ScrollView)
    ScrollView topScrollView;
    @InjectView(R.id.rl_Company)
    RelativeLayout rlCompany;
    @InjectView(R.id.rl_Personer)
    RelativeLayout rlPersoner;
    @InjectView(R.id.rl_Phone)
    RelativeLayout rlPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addclient_home);
        // Views are bound here, after setContentView, so the fields used below are non-null.
        ButterKnife.inject(this);

        setStatusBarStyle();
        tvTitle.setText("添加客户");

        // banner height keeps the 750:382 aspect ratio of the screen width
        int height = MyApplication.getInstance().getScreenWidth() * 382 / 750;
        // One LayoutParams object is shared by all three banners, so they get identical sizes; for
        // example a 1080-pixel-wide screen gives 1080*382/750 = 550, since integer division
        // truncates 550.08.
        ViewGroup.LayoutParams param = ivCompany.getLayoutParams();
        param.width = MyApplication.getInstance().getScreenWidth();
        param.height = height;
        ivCompany.setLayoutParams(param);
        ivPersoner.setLayoutParams(param);
        ivPhone.setLayoutParams(param);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @OnClick({R.id.rl_Company, R.id.rl_Personer, R.id.rl_Phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //完善企业客户信息
            case R.id.rl_Company:
                Intent intent = new Intent(this, Client_AddClients_Select_FuzzyQuery_Activity.class);
                // This type extra, 1 here and 2 for the personal row, is the only thing that
                // separates the two launches of the same target screen.
                intent.putExtra("type", 1);
                startActivity(intent);
                finish();
                break;
            //完善个人信息
            case R.id.rl_Personer:
                Intent intent2 = new Intent(this, Client_AddClients_Select_FuzzyQuery_Activity.class);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                finish();
                break;
            //从通讯录添加
            case R.id.rl_Phone:
                // Request code 1 ties the address-book result to onActivityResult, and this screen
                // stays open until that result arrives.
                startActivityForResult(new Intent(this, MobileAddressBookActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results leave this screen open; data is read only on RESULT_OK.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, Client_AddPersonerClients_Activity.class);
            intent.putExtra("name", data.getStringExtra("name"));
            intent.putExtra("phone", data.getStringExtra("phone"));
            startActivity(intent);
            finish();
        }
    }
}
