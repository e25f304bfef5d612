/*
 * Shows PhotoAlbumDetailListCheck items as square photo tiles, sized so that three fit across the
 * screen. Images load through MyApplication from the base URL plus each item's path. setCheckMode
 * switches check mode and refreshes the list; in check mode, each tile's mark reflects the item's
 * isCheck flag, and outside it the mark is hidden.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.entity.PhotoAlbumDetailListCheck;
import com.eltelin.erp.util.URLs;
import com.eltelin.erp.util.Util;

public class ClientPhotoAlbumDetailListAdapter extends AdapterBase<PhotoAlbumDetailListCheck> {


    /**
     * Starts off, so check marks stay hidden until setCheckMode(true) is called.
     */
    private boolean checkMode = false;

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        // Rebinds the visible tiles so the marks appear or disappear at once.
        notifyDataSetChanged();
    }
    public boolean isCheckMode() {
        return checkMode;
    }

    private Context context2;
    /**
     * Side length in pixels of each square tile, fixed at construction. It is the screen width
     * minus 4dp converted by Util.dip2px, divided by three. For example, if the conversion gives
     * 12 on a 1080-pixel screen, the result is (1080 - 12) / 3 = 356, with integer division
     * dropping any remainder.
     */
    private int itemWidth;


    public ClientPhotoAlbumDetailListAdapter(Context context) {
        super(context);
        this.context2 = context;
        // three photos per row
        itemWidth = (MyApplication.getInstance().getScreenWidth() - Util.dip2px(context2, 4.0F)) / 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_client_photoalbum_detail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PhotoAlbumDetailListCheck albumDetailListCheck = getItem(position);
        // Setting both dimensions to itemWidth on every bind makes each tile a square of the
        // computed size, whatever the inflated layout declares.
        ViewGroup.LayoutParams params = viewHolder.tvPhoto.getLayoutParams();
        params.width = itemWidth;
        params.height = itemWidth;
        viewHolder.tvPhoto.setLayoutParams(params);
        // R.drawable.loading_pic serves as both the placeholder and the failure image.
        MyApplication.getInstance().displayImage(URLs.getBaseUrl() + albumDetailListCheck.getPath(), viewHolder.tvPhoto, R.drawable.loading_pic, R.drawable.loading_pic);
        // Both the drawable and the visibility are set on every bind, so a reused tile never keeps
        // a previous item's check state.
        if (checkMode) {
            if (albumDetailListCheck.isCheck()) {
                viewHolder.ivCheck.setBackgroundResource(R.drawable.client_photoalbum_choicepic);

            } else {
                viewHolder.ivCheck.setBackgroundResource(R.drawable.client_photoalbum_choicepic_normal);

            }
            viewHolder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivCheck.setVisibility(View.GONE);
        }
        return convertView;
    }



    /**
     * Holds one tile's views, bound by ButterKnife.inject when the tile is first inflated.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_Photo)
        ImageView tvPhoto;
        @InjectView(R.id.iv_Check)
        ImageView ivCheck;
        @InjectView(R.id.rl_Top)
        RelativeLayout rlTop;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
