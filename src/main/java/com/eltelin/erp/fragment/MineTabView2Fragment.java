/*
 * Shows loan figures as the second page of MineFragment's pager. showLoan, called from
 * MineFragment.showPersonInfo, turns the loan counts into three percentages for the RingView and
 * writes the raw counts into the text fields.
 */
package com.eltelin.erp.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.activity.MainActivity;
import com.eltelin.erp.entity.PersonInfo;
import com.eltelin.erp.view.RingView;

import java.util.ArrayList;
import java.util.List;

public class MineTabView2Fragment extends BaseFragment {

    @InjectView(R.id.ringView)
    RingView ringView;
    @InjectView(R.id.tv_all_number)
    TextView tvAllNumber;
    @InjectView(R.id.tv_type_fengkong_number)
    TextView tvTypeFengkongNumber;
    @InjectView(R.id.tv_type_fangkuan_number)
    TextView tvTypeFangkuanNumber;
    @InjectView(R.id.tv_type_foujue_number)
    TextView tvTypeFoujueNumber;

    MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setLayout(this, R.layout.activity_viewtab2);
    }

    public void showLoan(PersonInfo.Loan data) {
        float riskRate = 0f, creditRate = 0f, refuseRate = 0f;
        // Colours pair by index with dataList: blue with risk, co_02c68d with credit, co_fbc241
        // with refuse.
        List<Integer> defaultColorList = new ArrayList<>();
        defaultColorList.add(R.color.blue);
        defaultColorList.add(R.color.co_02c68d);
        defaultColorList.add(R.color.co_fbc241);
        List<Float> dataList = new ArrayList<>();
        // A null loan leaves the ring and the texts as they were.
        if (data != null) {
            // A zero total would divide by zero below, so all three slices are set to 0 instead.
            if (data.getCount() == 0) {
                riskRate = 0;
                creditRate = 0;
                refuseRate = 0;
            } else {
                int allLoan = data.getCount();
                int credit = data.getCredit();
                int refuse = data.getRefuse();
                // Integer division truncates before the conversion to float, e.g. count 3, credit
                // 1, refuse 1 gives 33 and 33, and the risk slice takes the remainder, 34, so the
                // three slices sum to 100.
                creditRate = Float.valueOf(String.valueOf(credit * 100 / allLoan));
                refuseRate = Float.valueOf(String.valueOf(refuse * 100 / allLoan));
                riskRate = 100 - creditRate - refuseRate;
            }
            dataList.add(riskRate);
            dataList.add(creditRate);
            dataList.add(refuseRate);
            ringView.setData(defaultColorList, dataList, true, false);
            tvAllNumber.setText(String.valueOf(data.getCount()));
            // The risk text shows the server's own risk count, while the ring's risk slice is the
            // remainder computed above, so the two come from different sources.
            tvTypeFengkongNumber.setText(String.valueOf(data.getRisk()));
            tvTypeFangkuanNumber.setText(String.valueOf(data.getCredit()));
            tvTypeFoujueNumber.setText(String.valueOf(data.getRefuse()));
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
        // Clears the injected views, after which showLoan has no views to write to.
        ButterKnife.reset(this);
    }

}
