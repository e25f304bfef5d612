/*
 * Displays one message passed in by the message list under the "bean" extra, filling in its title,
 * date text and content under a fixed screen title.
 */
package com.eltelin.erp.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.HomeMessageBean;

/**
 * 消息中心详情
 */
public class HomeMessageDetailActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_MessageTitle)
    TextView tvMessageTitle;
    @InjectView(R.id.tv_MessageTime)
    TextView tvMessageTime;
    @InjectView(R.id.tv_MessageContent)
    TextView tvMessageContent;

    private HomeMessageBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_message_detail);
        ButterKnife.inject(this);
        tvTitle.setText("消息详情");
        // The "bean" extra is required, because the next lines dereference it directly.
        // HomeMessageActivity supplies it as a Serializable for business type "0".
        bean = (HomeMessageBean) getIntent().getSerializableExtra("bean");
        tvMessageContent.setText(bean.getContent());
        tvMessageTime.setText(bean.getYmd());
        tvMessageTitle.setText(bean.getTitle());
    }
}
