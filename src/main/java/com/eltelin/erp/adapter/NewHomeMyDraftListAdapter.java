/*
 * Renders draft projects as swipeable rows with a company name, a loan-type label, the add time
 * and a divider, and hands row taps and delete taps to a listener. getView reuses a recycled row,
 * or inflates item_new_home_my_draft and stores its ViewHolder in the tag. The listener set
 * through setModifyCountInterface receives the row's position and its root cast to
 * SwipeMenuLayout, plus the project id on delete.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.ProjectBean;
import com.eltelin.erp.view.SwipeMenuLayout;

/**
 * 首页-我的草稿箱-列表
 */
public class NewHomeMyDraftListAdapter extends AdapterBase<ProjectBean> {

    public NewHomeMyDraftListAdapter(Context context) {
        super(context);
    }

    /**
     * It is read only when a tap happens, so it must be set before the user can click any row.
     */
    private ModifyCountInterface modifyCountInterface;

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public interface ModifyCountInterface {
        void onLinearRootClick(int position, SwipeMenuLayout swipeMenuLayout);

        void onLayoutDeleteClick(int position, SwipeMenuLayout swipeMenuLayout, String id);
    }

    static class ViewHolder {
        @InjectView(R.id.tv_project_company_name)
        TextView tvProjectCompanyName;
        @InjectView(R.id.tv_project_type_name)
        TextView tvProjectTypeName;
        @InjectView(R.id.v_line)
        View vLine;
        @InjectView(R.id.tv_project_time)
        TextView tvProjectTime;

        @InjectView(R.id.linearRoot)
        LinearLayout linearRoot;
        @InjectView(R.id.layout_delete)
        LinearLayout layoutDelete;
        @InjectView(R.id.layout_swipemenu)
        SwipeMenuLayout layoutSwipemenu;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_new_home_my_draft, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ProjectBean item = getItem(position);

        final View rowView = convertView;

        holder.tvProjectCompanyName.setText(item.getBorrow_company());
        {
            // A null or "" addtime hides the divider, and any other addtime, even whitespace,
            // shows it. Both outcomes are set because the row may be reused.
            if (item.getAddtime() != null) {
                if (item.getAddtime().equals("")) {
                    holder.vLine.setVisibility(View.GONE);
                } else {
                    holder.vLine.setVisibility(View.VISIBLE);
                }
            } else {
                holder.vLine.setVisibility(View.GONE);
            }
        }
        // Type 1 gives 公司贷 and any other value gives 个体贷.
        if (item.getType() == 1) {
            holder.tvProjectTypeName.setText("公司贷");
        } else {
            holder.tvProjectTypeName.setText("个体贷");
        }
        holder.tvProjectTime.setText(item.getAddtime());

        // position and item are captured on each call. Setting the listeners again in every
        // getView keeps a recycled row pointing at its current item.
        holder.layoutDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casting rowView requires the root of item_new_home_my_draft to be a
                // SwipeMenuLayout.
                modifyCountInterface.onLayoutDeleteClick(position, (SwipeMenuLayout) rowView, item.getId());
            }
        });

        holder.linearRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountInterface.onLinearRootClick(position, (SwipeMenuLayout) rowView);
            }
        });

        return convertView;
    }
}
