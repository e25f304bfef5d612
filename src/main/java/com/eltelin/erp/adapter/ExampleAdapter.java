/*
 * Feeds a RecyclerView with Rows records, one swipeable item per record showing its time, company,
 * manager name and phone, appointment date and remark. Each bind wires the edit button, the delete
 * button and the item body to the NewYuYueKeHuOperating listener, passing the bound position, so
 * the hosting screen decides what editing, deleting or opening means. The record list can be
 * swapped through setRows. The dateVisible flag, fixed at construction, shows or hides the date
 * view for every item alike.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.Rows;
import com.eltelin.erp.view.SwipeMenuLayout;
import com.telrodex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.ViewHolder> {

    /**
     * Callbacks for the three click targets; onEdit also gets the item's root view so the caller
     * can act on its swipe menu.
     */
    public interface NewYuYueKeHuOperating {
        void onEdit(int position, SwipeMenuLayout menuLayout);

        void onDelete(int position);

        void onItemClick2(int position);
    }

    private final Context context;

    /**
     * Replaced by the constructor and by setRows; a null list is allowed and counts as empty.
     */
    List<Rows> rows = new ArrayList<>();
    boolean dateVisible;
    /**
     * Must be set through setOperatingListener before any item is tapped, since each click handler
     * calls it without a null check.
     */
    NewYuYueKeHuOperating operatingListener;

    private final LayoutInflater inflater;

    public ExampleAdapter(Context context, List<Rows> rows, boolean dateVisible) {
        this.context = context;
        this.rows = rows;
        this.dateVisible = dateVisible;
        inflater = LayoutInflater.from(this.context);
    }

    public void setOperatingListener(NewYuYueKeHuOperating operatingListener) {
        this.operatingListener = operatingListener;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with false takes layout parameters from the RecyclerView without
        // attaching the view; the RecyclerView attaches it itself.
        return new ViewHolder(inflater.inflate(R.layout.item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.clientDetailYuyueTime.setText(rows.get(position).getTime());
        holder.clientDetailYuyueCompanyName.setText(rows.get(position).getCustomname());
        holder.clientDetailYuyueUserName.setText(rows.get(position).getManagername());
        holder.clientDetailYuyueUserPhone.setText(rows.get(position).getManagertel());
        holder.clientDetailYuyueData.setText(rows.get(position).getAppointdate());

        // Visibility is set in both branches; GONE also removes the date's space from the layout,
        // unlike INVISIBLE.
        if (dateVisible) {
            holder.clientDetailYuyueData.setVisibility(View.VISIBLE);
        } else {
            holder.clientDetailYuyueData.setVisibility(View.GONE);
        }

        // A remark that StringUtils.isEmpty reports as empty is shown as a fixed placeholder text.
        holder.clientDetailYuyueRemark.setText(StringUtils.isEmpty(rows.get(position).getRemark()) ? "暂无" : rows.get(position).getRemark());

        // Listeners are replaced on every bind, so a recycled holder reports the position it was
        // last bound with rather than an earlier one.
        holder.layoutEditCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's root view is cast to SwipeMenuLayout, so R.layout.item must have a
                // SwipeMenuLayout as its root.
                operatingListener.onEdit(position, (SwipeMenuLayout) holder.itemView);
            }
        });

        holder.layoutDeleteCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatingListener.onDelete(position);
            }
        });

        holder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatingListener.onItemClick2(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items rather than a NullPointerException.
        return rows == null ? 0 : rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.cv_item)
        SwipeMenuLayout cvItem;
        @InjectView(R.id.layout_edit_company)
        LinearLayout layoutEditCompany;
        @InjectView(R.id.layout_delete_company)
        LinearLayout layoutDeleteCompany;
        @InjectView(R.id.all_layout)
        RelativeLayout allLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        @InjectView(R.id.client_detail_yuyue_time)
        TextView clientDetailYuyueTime;
        @InjectView(R.id.client_detail_yuyue_data)
        TextView clientDetailYuyueData;
        @InjectView(R.id.client_detail_yuyue_company_name)
        TextView clientDetailYuyueCompanyName;
        @InjectView(R.id.client_detail_yuyue_user_name)
        TextView clientDetailYuyueUserName;
        @InjectView(R.id.client_detail_yuyue_user_phone)
        TextView clientDetailYuyueUserPhone;
        @InjectView(R.id.client_detail_yuyue_remark)
        TextView clientDetailYuyueRemark;
    }
}
