/*
 * A project search screen that uses the same activity_project_search layout as the customer
 * search. Each non-empty change in the search box posts the text as "keyword" to
 * v3/loaninfov3/search, and the returned list of HomeProjectSearchBean replaces the adapter's
 * items. Clearing the box clears the adapter without a request. This class sets no item click
 * listener on the list; the back image only closes the screen.
 */
package com.eltelin.erp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.HomeProjectSearchAdapter;
import com.eltelin.erp.entity.HomeProjectSearchBean;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.telrodex.widget.ClearEditText;

import java.util.List;

/**
 * 项目搜索
 */
public class SearchProjectActivity extends BaseActivity {
    /**
     * Package-visible so that SearchProjectActivity$$ViewInjector can assign them directly.
     */
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.et_Search)
    ClearEditText etSearch;
    @InjectView(R.id.listView)
    ListView listView;

    private HomeProjectSearchAdapter projectAdapter;
    SubscriberOnNextListener searchListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_search);
        ButterKnife.inject(this);
        initAdapters();
        // Created after initAdapters so that projectAdapter exists when the first reply arrives;
        // each reply replaces the list shown before.
        searchListener = new SubscriberOnNextListener<List<HomeProjectSearchBean>>() {
            @Override
            public void onNext(List<HomeProjectSearchBean> searchBean) {
                projectAdapter.setItems(searchBean);

            }

            @Override
            public void onError(String msg) {
                // Errors only show a toast and leave the current results in place.
                showToast(msg);
            }
        };

        setupSearchWatcher();
    }

    private void initAdapters() {
        projectAdapter = new HomeProjectSearchAdapter(this);
        listView.setAdapter(projectAdapter);
    }

    private void setupSearchWatcher() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text starts a request; empty text clears the results locally.
                if (charSequence.toString().length() > 0) {
                    searchProjects(charSequence.toString());
                } else {
                    projectAdapter.clear();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    /**
     * Unlike the two customer searches, which send "name", this endpoint takes the query under
     * "keyword". The TypeToken subclass keeps HttpResult<List<HomeProjectSearchBean>> at runtime,
     * so the reply can be turned into the list type that onNext expects.
     */
    void searchProjects(String keyword) {
        JsonBuilder jb = MyApplication.getInstance().getJsonBuilder();
        jb.put("keyword", keyword);
        HttpMethods.getInstance().postJson(new ProgressSubscriber(searchListener, this,
                        false, new TypeToken<HttpResult<List<HomeProjectSearchBean>>>() {
                }.getType()),
                "v3/loaninfov3/search", jb);
    }

}
