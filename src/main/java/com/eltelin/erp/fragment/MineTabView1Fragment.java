/*
 * Shows one month's totals as the first page of MineFragment's pager. showMonth, called from
 * MineFragment.showPersonInfo, writes the overall total and a count and sum for each of four
 * categories into injected TextViews. Tapping main_layout opens Mine_Income_Activity. Views are
 * bound after setLayout and cleared in onDestroyView.
 */
package com.eltelin.erp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.eltelin.erp.R;
import com.eltelin.erp.activity.MainActivity;
import com.eltelin.erp.activity.Mine_Income_Activity;
import com.eltelin.erp.entity.PersonInfo;

public class MineTabView1Fragment extends BaseFragment {
    @InjectView(R.id.all_amount)
    TextView allAmount;
    @InjectView(R.id.tv_type_qiandan_number)
    TextView tvTypeQiandanNumber;
    @InjectView(R.id.tv_type_qiandan_money)
    TextView tvTypeQiandanMoney;
    @InjectView(R.id.tv_type_tuijian_number)
    TextView tvTypeTuijianNumber;
    @InjectView(R.id.tv_type_tuijian_money)
    TextView tvTypeTuijianMoney;
    @InjectView(R.id.tv_type_fuwu_number)
    TextView tvTypeFuwuNumber;
    @InjectView(R.id.tv_type_fuwu_money)
    TextView tvTypeFuwuMoney;
    @InjectView(R.id.tv_type_guanli_number)
    TextView tvTypeGuanliNumber;
    @InjectView(R.id.tv_type_guanli_money)
    TextView tvTypeGuanliMoney;

    MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires a MainActivity host; this reference is the Context for the income
        // screen intent.
        activity = (MainActivity) getActivity();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setLayout(this, R.layout.activity_viewtab1);
    }

    /**
     * Needs the injected views, so it only works between layout creation and onDestroyView; each
     * category object supplies a count and a sum that are shown side by side.
     */
    public void showMonth(PersonInfo.MonthBean data) {
        allAmount.setText(data.getTotal());
        tvTypeQiandanNumber.setText(data.getBill().getCount());
        tvTypeQiandanMoney.setText(data.getBill().getSum());
        tvTypeTuijianNumber.setText(data.getInvite().getCount());
        tvTypeTuijianMoney.setText(data.getInvite().getSum());
        tvTypeFuwuNumber.setText(data.getAdviser().getCount());
        tvTypeFuwuMoney.setText(data.getAdviser().getSum());
        tvTypeGuanliNumber.setText(data.getManage().getCount());
        tvTypeGuanliMoney.setText(data.getManage().getSum());
    }

    @OnClick({R.id.main_layout})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only main_layout is wired to this method, through the injector's listener.
        switch (v.getId()) {
            case R.id.main_layout:
                startActivity(new Intent(activity, Mine_Income_Activity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected TextViews, after which showMonth has no views to write to.
        ButterKnife.reset(this);
    }

}
