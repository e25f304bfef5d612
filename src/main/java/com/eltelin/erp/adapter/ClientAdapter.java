/*
 * Binds a client home row and wires its actions. Tapping the title or level area opens the client
 * detail screen, the create button opens a new-appointment screen, tapping the time area flips the
 * item's remark flag and redraws, and the call button hands the row position to the listener. A
 * custom_type of "1" selects the company layout, which shows only the name and a business/trade
 * subtitle. Any other value selects the person layout, which shows the name with the phone and the
 * company name. A hasOrder of "1" shows the appointment time instead of the create button.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.activity.ClientDetailNewActivity;
import com.eltelin.erp.activity.NewYuYueActivity;
import com.eltelin.erp.entity.ClientHomeListBean;
import com.telrodex.util.StringUtils;

public class ClientAdapter extends AdapterBase<ClientHomeListBean> {
    /**
     * It has to be set before a call button can be tapped, because the click handler calls it
     * without a null check.
     */
    private ModifyCountInterface listener;
    /**
     * A second copy of the context that is used both to inflate rows and to start activities from
     * the click handlers.
     */
    Context context;

    static class ViewHolder {
        @InjectView(R.id.bt_tel_phone)
        Button btTelPhone;
        @InjectView(R.id.ll_Level)
        LinearLayout llLevel;
        @InjectView(R.id.ll_Tile)
        LinearLayout llTile;
        @InjectView(R.id.ll_Time)
        LinearLayout llTime;
        @InjectView(R.id.rl_Remarks)
        RelativeLayout rlRemarks;
        @InjectView(R.id.tv_Establish)
        TextView tvEstablish;
        @InjectView(R.id.tv_Level)
        TextView tvLevel;
        @InjectView(R.id.tv_Phone)
        TextView tvPhone;
        @InjectView(R.id.tv_Remarks)
        TextView tvRemarks;
        @InjectView(R.id.tv_SubTitle)
        TextView tvSubTitle;
        @InjectView(R.id.tv_Time)
        TextView tvTime;
        @InjectView(R.id.tv_TimeDay)
        TextView tvTimeDay;
        @InjectView(R.id.tv_Title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public interface ModifyCountInterface {
        void onPhoneClick(int i);
    }

    public ClientAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setListener(ModifyCountInterface listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_home_client, null);
            // The holder is stored on new views and read back on the next line for both new and
            // recycled views.
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        final ClientHomeListBean item = getItem(i);
        // The listeners are attached again on every bind because they capture this row's item; a
        // recycled view would otherwise act on its previous item.
        holder.llLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClientAdapter.this.context, ClientDetailNewActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("type", item.getCustom_type());
                ClientAdapter.this.context.startActivity(intent);
            }
        });
        holder.llTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClientAdapter.this.context, ClientDetailNewActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("type", item.getCustom_type());
                ClientAdapter.this.context.startActivity(intent);
            }
        });
        // A null or empty custom_type, or any value other than "1", takes the person layout.
        if (StringUtils.isEmpty(item.getCustom_type()) || !item.getCustom_type().equals("1")) {
            holder.tvTitle.setText(item.getName() + "    " + item.getPhone());
            if (StringUtils.isEmpty(item.getCompanyname()) || item.getCompanyname().equals("")) {
                holder.tvSubTitle.setVisibility(8);
            } else {
                holder.tvSubTitle.setText(item.getCompanyname());
                holder.tvSubTitle.setVisibility(0);
            }
        } else {
            holder.tvPhone.setVisibility(8);
            holder.tvTitle.setText(item.getName());
            // The subtitle is built from whichever parts exist: business "A" with trade "B" gives
            // "A | B", only trade "B" gives "B", and with neither part the subtitle is hidden.
            String title = "";
            if (!StringUtils.isEmpty(item.getBusinessname())) {
                title = item.getBusinessname();
            }
            if (!StringUtils.isEmpty(item.getTradename())) {
                if (title.equals("")) {
                    title = item.getTradename();
                } else {
                    title = title + " | " + item.getTradename();
                }
            }
            if (title.equals("")) {
                holder.tvSubTitle.setVisibility(8);
            } else {
                holder.tvSubTitle.setText(title);
                holder.tvSubTitle.setVisibility(0);
            }
        }
        holder.tvLevel.setText(item.getGradename());
        // When hasOrder is "1", getAppoint() is read without a null check, so such items need an
        // appointment object.
        if (StringUtils.isEmpty(item.getHasOrder()) || !item.getHasOrder().equals("1")) {
            holder.llTime.setVisibility(8);
            holder.tvEstablish.setVisibility(0);
            holder.rlRemarks.setVisibility(8);
        } else {
            holder.llTime.setVisibility(0);
            holder.tvEstablish.setVisibility(8);
            holder.rlRemarks.setVisibility(0);
            holder.tvTimeDay.setText(item.getAppoint().getNoonname());
            holder.tvTime.setText(item.getAppoint().getTime());
            holder.tvRemarks.setText(item.getRemark());
        }
        // Runs after the hasOrder branch, so the item's remark flag always decides the final
        // visibility of the remarks area.
        if (item.is_show_remark()) {
            holder.rlRemarks.setVisibility(0);
        } else {
            holder.rlRemarks.setVisibility(8);
        }
        holder.llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored on the item itself, so the expanded state stays with that
                // client when views are recycled.
                item.setIs_show_remark(!item.is_show_remark());
                ClientAdapter.this.notifyDataSetChanged();
            }
        });
        holder.tvEstablish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClientAdapter.this.context, NewYuYueActivity.class);
                intent.putExtra("id", item.getId());
                // Company rows pass the name as companyname. Person rows pass the name, the
                // company name and linkid.
                if ("1".equals(item.getCustom_type())) {
                    intent.putExtra("type", "company");
                    intent.putExtra("companyname", item.getName());
                } else {
                    intent.putExtra("type", "person");
                    intent.putExtra("name", item.getName());
                    intent.putExtra("companyname", item.getCompanyname());
                    intent.putExtra("linkid", item.getLinkid());
                }
                ClientAdapter.this.context.startActivity(intent);
            }
        });
        holder.btTelPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound, and the listener looks the
                // client up from it.
                ClientAdapter.this.listener.onPhoneClick(i);
            }
        });
        // The call button is shown only when the item has at least one linkman.
        if (item.getLinkman() == null || item.getLinkman().size() <= 0) {
            holder.btTelPhone.setVisibility(8);
        } else {
            holder.btTelPhone.setVisibility(0);
        }
        return convertView;
    }
}
