/*
 * Shows search results grouped by HomeProjectSearchBean: each row has the group's name and a
 * CustomListView listing its entries through a fresh HomeProjectSearchItemAdapter. Tapping an
 * entry opens ProjectLoanActivity, passing the group's type as projecttype and the tapped entry as
 * projectBean. The constructor's context is kept in its own field and read through getContext2 to
 * build and start that Intent.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.activity.ProjectLoanActivity;
import com.eltelin.erp.entity.HomeProjectSearchBean;
import com.eltelin.erp.view.CustomListView;

import java.io.Serializable;

public class HomeProjectSearchAdapter extends AdapterBase<HomeProjectSearchBean> {

    private Context context;

    public HomeProjectSearchAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public Context getContext2() {
        return context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = View.inflate(getContext(), R.layout.item_home_project_search, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final HomeProjectSearchBean bean = getItem(position);
        viewHolder.tvTitle.setText(bean.getName());
        // A new nested adapter is built on every bind, so nothing held by it carries over when the
        // row is recycled.
        final HomeProjectSearchItemAdapter adapter = new HomeProjectSearchItemAdapter(context);
        viewHolder.cousomListView.setAdapter(adapter);

        // The click handler reads the adapter's list only at click time, so installing it before
        // setList works.
        viewHolder.cousomListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext2(), ProjectLoanActivity.class);
                intent.putExtra("projecttype", bean.getType());
                // The tapped entry is cast to Serializable for the extra, so the list's element
                // type must implement Serializable.
                intent.putExtra("projectBean", (Serializable) adapter.getList().get(position));
                getContext2().startActivity(intent);
            }
        });
        adapter.setList(bean.getList());
        return convertView;
    }

    static class ViewHolder {

        @InjectView(R.id.tv_Title)
        TextView tvTitle;
        @InjectView(R.id.cousomListView)
        CustomListView cousomListView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
