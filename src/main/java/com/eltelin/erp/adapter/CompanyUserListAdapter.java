/*
 * Shows company users as half-screen-wide grid cells, and reports taps back through a callback
 * interface. getView reuses each cell's ViewHolder. It sets the cell width, then picks one of two
 * layouts: position 0 always shows an "add" tile, and every other position shows the user's
 * details. Which actions appear on a detail cell depends on mode, set through setMode. Each click
 * handler forwards to listener, so setListener must be called before any cell can be tapped.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.entity.CompanyUser;
import com.eltelin.erp.util.Util;

public class CompanyUserListAdapter extends AdapterBase<CompanyUser>{


    /**
     * Callbacks for cell taps. Edit, delete and phone receive the tapped adapter position; add
     * receives nothing.
     */
    public interface CompanyUserInterFace{
        public void onEdit(int position);
        public void onDelete(int position);
        public void onAddClick();
        public void onTelClick(int position);
    }

    /**
     * Used without a null check by every click handler.
     */
    CompanyUserInterFace listener;

    /**
     * 模式
     * 修改模式和查看模式
     */
    int mode = 0;

    public CompanyUserListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_company_user, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CompanyUser companyUser = getItem(position);
        //修改宽度
        ViewGroup.LayoutParams layoutParams = viewHolder.companyUserLayout.getLayoutParams();
        // Half of the screen width minus 30dp. For example, if dip2px gives 90 on a
        // 1080-pixel-wide screen, each cell is (1080 - 90) / 2 = 495 pixels wide.
        layoutParams.width = (MyApplication.getInstance().getScreenWidth()-Util.dip2px(getContext(), 30.0F))/2;
        viewHolder.companyUserLayout.setLayoutParams(layoutParams);
        // Item 0 is fetched but none of its fields are shown. The add tile takes its place,
        // whatever the item holds.
        if (position == 0){
            viewHolder.companyUserAddLayout.setVisibility(View.VISIBLE);
            viewHolder.companyUserUserLayout.setVisibility(View.GONE);
        }else{
            viewHolder.companyUserAddLayout.setVisibility(View.GONE);
            viewHolder.companyUserUserLayout.setVisibility(View.VISIBLE);

            viewHolder.companyUserName.setText(companyUser.getName());
            viewHolder.companyUserType.setText(companyUser.getLinkname());
            viewHolder.companyUserTel.setText(companyUser.getPhone());
            // The marker appears only when getLeading() returns exactly 1; any other value hides
            // it.
            if (companyUser.getLeading() == 1){
                viewHolder.companyUserFuzeren.setVisibility(View.VISIBLE);
            }else{
                viewHolder.companyUserFuzeren.setVisibility(View.GONE);
            }
            // Mode 0 shows only the phone action, and mode 1 shows edit and delete instead. Any
            // other mode value leaves these three views as the recycled cell had them.
            if (mode == 0){
                viewHolder.companyUserTelTv.setVisibility(View.VISIBLE);
                viewHolder.companyEdit.setVisibility(View.GONE);
                viewHolder.companyUserDel.setVisibility(View.GONE);
            }else if (mode == 1){
                viewHolder.companyUserTelTv.setVisibility(View.GONE);
                viewHolder.companyEdit.setVisibility(View.VISIBLE);
                viewHolder.companyUserDel.setVisibility(View.VISIBLE);
            }
        }
        // Handlers are attached again on every getView call, so a recycled cell reports its
        // current position and not the one it was first built for.
        viewHolder.companyUserAddLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddClick();
            }
        });
        viewHolder.companyEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onEdit(position);
            }
        });
        viewHolder.companyUserDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelete(position);
            }
        });
        viewHolder.companyUserTelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTelClick(position);
            }
        });
        return convertView;
    }

    public void setListener(CompanyUserInterFace listener){
        this.listener = listener;
    }

    /**
     * Changing the mode redraws every cell, so the action buttons switch on all visible cells at
     * once.
     */
    public void setMode(int mode){
        this.mode = mode;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @InjectView(R.id.company_user_name)
        TextView companyUserName;
        @InjectView(R.id.company_user_type)
        TextView companyUserType;
        @InjectView(R.id.company_user_tel)
        TextView companyUserTel;
        @InjectView(R.id.company_edit)
        TextView companyEdit;
        @InjectView(R.id.company_user_del)
        TextView companyUserDel;
        @InjectView(R.id.company_user_tel_tv)
        TextView companyUserTelTv;
        @InjectView(R.id.company_user_fuzeren)
        TextView companyUserFuzeren;
        @InjectView(R.id.company_user_layout)
        LinearLayout companyUserLayout;
        @InjectView(R.id.company_user_add_layout)
        LinearLayout companyUserAddLayout;
        @InjectView(R.id.company_user_user_layout)
        LinearLayout companyUserUserLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
