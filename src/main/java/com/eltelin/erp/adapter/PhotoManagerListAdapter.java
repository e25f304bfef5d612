/*
 * Shows photos in a three-column grid and supports reordering by dragging through
 * DragGridBaseAdapter. Each cell is a fresh square view whose side is derived from the screen
 * width. In edit mode a checkbox appears and writes its state straight into the PhotoCheck item.
 * moveItem reorders the backing list, and removeItem marks one position to be drawn invisible on
 * the next redraw.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.entity.PhotoCheck;
import com.eltelin.erp.util.URLs;
import com.eltelin.erp.util.Util;

import java.util.Collections;

public class PhotoManagerListAdapter extends AdapterBase<PhotoCheck> implements DragGridBaseAdapter {
    private Context context4;
    private int itemWidth;
    private boolean editMode=false;
    public PhotoManagerListAdapter(Context context) {
        super(context);
        context4=context;
        // Three cells share the screen width less dip2px of 4 dp. If the screen is 1080 px and
        // dip2px returns 12, each cell is (1080 - 12) / 3 = 356 px, with integer division dropping
        // any remainder.
        itemWidth=(MyApplication.getInstance().getScreenWidth()-Util.dip2px(context4,4.0F))/3;
    }

    public void setEditMode(boolean isEdit){
        editMode=isEdit;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call, so convertView is never used and no state carries
        // over between items.
        View v=View.inflate(getContext(), R.layout.item_photo_manager,null);
        ImageView imageView=(ImageView) v.findViewById(R.id.tv_Photo);
        final CheckBox check=(CheckBox) v.findViewById(R.id.iv_Check);
        RelativeLayout top=(RelativeLayout) v.findViewById(R.id.rl_Top);
        final PhotoCheck item=getItem(position);
        ViewGroup.LayoutParams params=imageView.getLayoutParams();
        params.width=itemWidth;
        params.height=itemWidth;
        imageView.setLayoutParams(params);
        if (editMode){
            check.setVisibility(View.VISIBLE);
        }else{
            check.setVisibility(View.GONE);
        }
        // The checked state is set before the listener is attached, so restoring it does not call
        // setCheck again.
        check.setChecked(item.isCheck());
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                  item.setCheck(isChecked);
            }
        });
        MyApplication.getInstance().displayImage(URLs.getBaseUrl()+item.getUrl(),imageView,R.drawable.loading_pic,R.drawable.loading_pic);
        // Only the cell at hiddenPosition becomes invisible; it still takes its space in the grid.
        if(position == hiddenPosition){
            v.setVisibility(View.INVISIBLE);
        }
        return v;

    }

    /**
     * INVALID_POSITION matches no real index, so no cell is hidden until removeItem sets a
     * position.
     */
    private int hiddenPosition = AdapterView.INVALID_POSITION;

    @Override
    public void moveItem(int start, int end) {
        PhotoCheck temp=getItem(start);
        if(start<end){
            for (int i=start;i<end;i++){
                Collections.swap(getItems(),i,i+1);
            }
        }else if(start>end){
            for (int i=start;i>end;i--){
                Collections.swap(getItems(),i,i-1);
            }
        }
        // After the swaps, end already holds temp, so this write leaves the list as it is.
        getItems().set(end,temp);
    }

    @Override
    public void removeItem(int index) {
        // Nothing is removed from the list; the position is only recorded and the grid is redrawn
        // so that cell shows as invisible.
        hiddenPosition = index;
        notifyDataSetChanged();
    }
}
