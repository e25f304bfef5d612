/*
 * List adapter for picking an album. Each row uses the platform two-line layout, with the album
 * name on the first line and the description on the second.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelin.erp.entity.CreatePhotoAlbumGroup;

/**
 * 选择目标相册：相册名和描述
 */
public class ClientSelectPhotoAlbumListAdapter extends AdapterBase<CreatePhotoAlbumGroup> {
    public ClientSelectPhotoAlbumListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView inflates a new row; recycled rows are reused. Both texts are set
        // on every call, so no stale value remains.
        if (convertView == null) {
            convertView = getInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        CreatePhotoAlbumGroup item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getGname());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getGdesc());
        return convertView;
    }
}
