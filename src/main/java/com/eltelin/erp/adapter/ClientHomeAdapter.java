/*
 * Shows ClientHomeListFirstBean groups, each as a letter heading above a nested MyListView of its
 * children. Every getView call builds a new ClientHomeChildAdapter from the group's arr list and
 * installs it on the nested list. A tap on a nested row is passed, as the tapped child bean, to
 * the OnItemClient registered through setOnItemClient.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.ClientHomeListChildBean;
import com.eltelin.erp.entity.ClientHomeListFirstBean;
import com.telrodex.widget.MyListView;

public class ClientHomeAdapter extends AdapterBase<ClientHomeListFirstBean> {

    /**
     * Must be set before any nested row is tapped, because the click listener calls it directly.
     */
    OnItemClient onItemClient;

    public void setOnItemClient(OnItemClient onItemClient) {
        this.onItemClient = onItemClient;
    }

    public ClientHomeAdapter(Context context) {
        super(context);
    }

    public interface OnItemClient {
        public void onChildClick(ClientHomeListChildBean childBean);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_client_home_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ClientHomeListFirstBean item = getItem(position);
        viewHolder.tvLetter.setText(item.getTitle());
        // A new child adapter on every call, so a reused row never shows the previous group's
        // children. It is final so the click listener resolves taps against this group's adapter.
        final ClientHomeChildAdapter childAdapter = new ClientHomeChildAdapter(getContext());
        childAdapter.setItems(item.getArr());
        viewHolder.listView.setAdapter(childAdapter);
        viewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemClient.onChildClick(childAdapter.getItem(position));
            }
        });
        return convertView;
    }


    static class ViewHolder {
        @InjectView(R.id.tv_Letter)
        TextView tvLetter;
        @InjectView(R.id.listView)
        MyListView listView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
