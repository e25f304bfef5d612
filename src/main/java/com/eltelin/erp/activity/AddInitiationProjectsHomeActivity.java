/*
 * Entry screen for starting a project, offering a company image and a personal image. onCreate
 * reads an optional client under "custom" and sizes both images as full-width banners. The click
 * handler then picks the next screen. With a client present, it opens the matching name-check
 * screen and passes that client along. Without one, it opens InitiatedProjectHomeActivity with
 * type 1 for company or 2 for person. Every branch then finishes this activity through AppManager.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.entity.ClientHomeListChildBean;
import com.telrodex.common.AppManager;

/**
 * @description : 添加发起项目
 */
public class AddInitiationProjectsHomeActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_Company)
    ImageView ivCompany;
    @InjectView(R.id.tvCompany)
    TextView tvCompany;
    @InjectView(R.id.tvCompanyShare)
    TextView tvCompanyShare;
    @InjectView(R.id.iv_Personer)
    ImageView ivPersoner;
    @InjectView(R.id.tvPersoner)
    TextView tvPersoner;
    @InjectView(R.id.tvPersonerShare)
    TextView tvPersonerShare;
    @InjectView(R.id.top_ScrollView)
    ScrollView topScrollView;
    /**
     * Null when the launching intent had no "custom" extra, and that null is what sends clicks to
     * InitiatedProjectHomeActivity instead of a name-check screen.
     */
    ClientHomeListChildBean clientBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initiating_projects_home);
        ButterKnife.inject(this);
        setStatusBarStyle();
        tvTitle.setText("发起项目");
        clientBean = (ClientHomeListChildBean) getIntent().getSerializableExtra("custom");
        int bannerWidth = MyApplication.getInstance().getScreenWidth();
        // Keeps a 750:382 aspect ratio; multiplying before dividing keeps precision, e.g. a 1080
        // px screen gives 1080*382/750 = 412560/750 = 550 after integer truncation.
        int bannerHeight = bannerWidth * 382 / 750;
        //得到图片的LayoutParams
        ViewGroup.LayoutParams linearParams = ivCompany.getLayoutParams();
        //设置宽高
        linearParams.width = MyApplication.getInstance().getScreenWidth();
        linearParams.height = bannerHeight;
        //设置布局的宽高
        ivCompany.setLayoutParams(linearParams);
        // The same LayoutParams instance is applied to both images, so they get identical width
        // and height.
        ivPersoner.setLayoutParams(linearParams);
    }


    @OnClick({R.id.iv_Company, R.id.iv_Personer})
    public void onViewClicked(View view) {
        // One handler serves both images, so the branch is chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_Company:
                if (clientBean != null) {

                    // The chosen client is forwarded under the same "custom" key, which
                    // CheckCompanyLoanNameActivity reads without a null check.
                    Intent companyIntent = new Intent(this, CheckCompanyLoanNameActivity.class);
                    companyIntent.putExtra("custom", clientBean);
                    startActivity(companyIntent);
                    AppManager.getAppManager().finishActivity(this);
                } else {

                    Intent companyIntent = new Intent(this, InitiatedProjectHomeActivity.class);
                    // Type 1 marks the company path; the personal branch below sends 2.
                    companyIntent.putExtra("type", 1);
                    startActivity(companyIntent);
                    AppManager.getAppManager().finishActivity(this);
                }


                break;
            case R.id.iv_Personer:

                if (clientBean != null) {
                    // Forwards the client to the individual check screen, which also requires
                    // "custom" to be present.
                    Intent PersonIntent = new Intent(this, CheckIndividualLoanNameActivity.class);
                    PersonIntent.putExtra("custom", clientBean);
                    startActivity(PersonIntent);
                    AppManager.getAppManager().finishActivity(this);
                } else {

                    Intent PersonIntent = new Intent(this, InitiatedProjectHomeActivity.class);
                    PersonIntent.putExtra("type", 2);
                    startActivity(PersonIntent);

                    AppManager.getAppManager().finishActivity(this);
                }
                break;
        }
    }
}
