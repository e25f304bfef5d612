/*
 * Shows a read-only list of the opinions for one record. onCreate inflates the layout, binds the
 * views and wires an OpinionListAdapter to the list. When the intent carries a non-empty
 * companybasicdataid, it posts that id to v3/loaninfo/getremark. The parsed List<Opinion> arrives
 * in opinionListener, which replaces the adapter's items.
 */
package com.eltelin.erp.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.OpinionListAdapter;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.Opinion;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.telrodex.util.StringUtils;

import java.util.List;

/**
 * Description: 项目意见详情
 */

public class CompanyLoanOpinionDetailActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.opinion_listview)
    ListView opinionListview;

    String companyBasicDataId;
    OpinionListAdapter opinionAdapter;
    SubscriberOnNextListener opinionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_loan_opinion_detail);
        ButterKnife.inject(this);
        tvTitle.setText("项目意见");
        // Null when the launching intent omits the extra; the request below is then skipped and
        // the list stays empty.
        companyBasicDataId = getIntent().getStringExtra("companybasicdataid");
        opinionAdapter = new OpinionListAdapter(this);
        opinionListview.setAdapter(opinionAdapter);

        // Built before the request is posted because the ProgressSubscriber created below takes it
        // as its callback; a failed load leaves the list unchanged.
        opinionListener = new SubscriberOnNextListener<List<Opinion>>() {
            @Override
            public void onNext(List<Opinion> result) {
                opinionAdapter.setItems(result);
            }

            @Override
            public void onError(String msg) {

            }
        };

        if (!StringUtils.isEmpty(companyBasicDataId)) {
            JsonBuilder jsonBuilder = MyApplication.getInstance().newJsonBuilder();
            jsonBuilder.put("lid", companyBasicDataId);
            jsonBuilder.put("type", 1);
            // The anonymous TypeToken subclass keeps the full generic type
            // HttpResult<List<Opinion>> at runtime so Gson can parse the reply into it.
            HttpMethods.getInstance().postJson(new ProgressSubscriber<List<Opinion>>(opinionListener,
                    this, new TypeToken<HttpResult<List<Opinion>>>() {
            }.getType()), "v3/loaninfo/getremark", jsonBuilder);
        }
    }
}
