/*
 * Renders a list of Rows appointments in one of two row layouts, company or person, chosen by the
 * row's custom type. Each call to getView inflates a new row, binds it through a ButterKnife view
 * holder, fills in the texts and hides empty parts. Clicks on edit, delete, phone and the row body
 * go through YuyueKeHuListener, which passes the row position to the NewYuYueKeHuOperating
 * callback set by setOperating. That callback must therefore be set before the user can tap a row.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.Rows;
import com.eltelin.erp.view.SwipeMenuLayout;

public class NewYuYueKeHuAdapter extends AdapterBase<Rows> {
    /**
     * Receiver of all row actions; it stays null until setOperating is called, and onClick uses it
     * without checking.
     */
    NewYuYueKeHuOperating operating;

    public NewYuYueKeHuAdapter(Context context) {
        super(context);
    }

    /**
     * Takes effect for later clicks at once, because listeners read this field when clicked and do
     * not hold their own copy.
     */
    public void setOperating(NewYuYueKeHuOperating operating) {
        this.operating = operating;
    }

    /**
     * Only one of the two holders is ever created per call; the other stays null. Because every
     * row is newly inflated, hiding a view with GONE never has to be undone for a later item.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderCompany holderCompany = null;
        ViewHolderPeople holderPeople = null;
        Rows rows = getItem(position);
        // A fresh view is always inflated; recycled views are not reused.
        if (rows.getCustomtype() == 1) {
            // A custom type of exactly 1 picks the company layout; every other value, including 0
            // or 2, falls to the person layout.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_yuyue_kehu_company, null);
            holderCompany = new ViewHolderCompany(convertView);
            convertView.setTag(holderCompany);
            // The type block is hidden only when all three are empty: linktype_name is "",
            // linktype is "" and linkman_list has no entries. For example, a row with
            // linktype_name "" and linktype "" but one linkman still shows it. Each getter must
            // return non-null here, or equals and size throw.
            if ( ((rows.getLinktype_name().equals("")) && (rows.getLinktype().equals(""))&& ( rows.getLinkman_list().size() <= 0)) ){
                holderCompany.layoutYuyueType.setVisibility(View.GONE);
            }
            // An empty remark hides the remark line; setText below still runs on the hidden view.
            if (rows.getRemark().equals("")) {
                holderCompany.yuyueRemarksMessage.setVisibility(View.GONE);
            }
            holderCompany.tvLinkTypeName.setText(rows.getLinktype_name());
            holderCompany.itemYuyueName.setText(rows.getCustomname());
            // Time is shown as apm and time joined by one space, for example "AM 09:30".
            holderCompany.itemYuyueTime.setText(rows.getApm() + " " + rows.getTime());
            holderCompany.yuyuePeopleName.setText(rows.getManagername());
            holderCompany.yuyueRemarksMessage.setText(rows.getRemark());
            // Each listener is a new object holding this row's position, and onClick tells the
            // actions apart by the clicked view's id rather than by which listener it is.
            holderCompany.layoutDeleteCompany.setOnClickListener(new YuyueKeHuListener(position));
            holderCompany.layoutEditCompany.setOnClickListener(new YuyueKeHuListener(position));
            holderCompany.rlLayoutItem.setOnClickListener(new YuyueKeHuListener(position));
            // In the company row the phone icon gets a listener only when there is at least one
            // linkman; with none it is hidden and has no listener.
            if (rows.getLinkman_list().size() > 0) {
                holderCompany.yuyueTellPhone.setVisibility(View.VISIBLE);
                holderCompany.yuyueTellPhone.setOnClickListener(new YuyueKeHuListener(position));
            } else {
                holderCompany.yuyueTellPhone.setVisibility(View.GONE);
            }

        } else {
            // The person row uses customname as the displayed name, where the company row shows
            // managername in the same field.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_yuyue_kehu_people, null);
            holderPeople = new ViewHolderPeople(convertView);
            convertView.setTag(holderPeople);
            if (rows.getRemark().equals("")) {
                holderPeople.yuyueRemarksMessage.setVisibility(View.GONE);
            }
            holderPeople.yuyuePeopleName.setText(rows.getCustomname());
            holderPeople.itemYuyueTime.setText(rows.getApm() + " " + rows.getTime());
            holderPeople.yuyueRemarksMessage.setText(rows.getRemark());
            holderPeople.layoutDeletePeople.setOnClickListener(new YuyueKeHuListener(position));
            holderPeople.layoutEditPeople.setOnClickListener(new YuyueKeHuListener(position));
            // Unlike the company row, the phone listener is attached before the visibility check,
            // so it exists even when the icon is then hidden.
            holderPeople.yuyueTellPhone.setOnClickListener(new YuyueKeHuListener(position));
            holderPeople.rlLayoutItem.setOnClickListener(new YuyueKeHuListener(position));
            if (rows.getLinkman_list().size() > 0) {
                holderPeople.yuyueTellPhone.setVisibility(View.VISIBLE);
            } else {
                holderPeople.yuyueTellPhone.setVisibility(View.GONE);
            }
        }
        // The returned view is always the new one, never the recycled one passed in.
        return convertView;
    }

    /**
     * Filled by NewYuYueKeHuAdapter$ViewHolderPeople$$ViewInjector through ButterKnife.inject in
     * the constructor.
     */
    class ViewHolderPeople {
        @InjectView(R.id.yuyue_people_name)
        TextView yuyuePeopleName;
        @InjectView(R.id.yuyue_tell_phone)
        ImageView yuyueTellPhone;
        @InjectView(R.id.item_yuyue_time)
        TextView itemYuyueTime;
        @InjectView(R.id.yuyue_remarks_message)
        TextView yuyueRemarksMessage;
        @InjectView(R.id.layout_swipemenu)
        SwipeMenuLayout layoutSwipemenu;
        @InjectView(R.id.tv_edit_people)
        TextView tvEditPeople;
        @InjectView(R.id.layout_edit_people)
        LinearLayout layoutEditPeople;
        @InjectView(R.id.tv_delete_people)
        TextView tvDeletePeople;
        @InjectView(R.id.layout_delete_people)
        LinearLayout layoutDeletePeople;
        @InjectView(R.id.rl_layout_item)
        RelativeLayout rlLayoutItem;

        ViewHolderPeople(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Filled by NewYuYueKeHuAdapter$ViewHolderCompany$$ViewInjector; the adapter reads
     * layoutYuyueType and tvLinkTypeName only for company rows.
     */
    static class ViewHolderCompany {
        @InjectView(R.id.yuyue_type_image)
        ImageView yuyueTypeImage;
        @InjectView(R.id.item_yuyue_name)
        TextView itemYuyueName;
        @InjectView(R.id.item_yuyue_time)
        TextView itemYuyueTime;
        @InjectView(R.id.yuyue_people_name)
        TextView yuyuePeopleName;
        @InjectView(R.id.yuyue_tell_phone)
        ImageView yuyueTellPhone;
        @InjectView(R.id.yuyue_remarks_message)
        TextView yuyueRemarksMessage;
        @InjectView(R.id.layout_swipemenu)
        SwipeMenuLayout layoutSwipemenu;
        @InjectView(R.id.tv_edit_company)
        TextView tvEditCompany;
        @InjectView(R.id.layout_edit_company)
        LinearLayout layoutEditCompany;
        @InjectView(R.id.tv_delete_company)
        TextView tvDeleteCompany;
        @InjectView(R.id.layout_delete_company)
        LinearLayout layoutDeleteCompany;
        @InjectView(R.id.rl_layout_item)
        RelativeLayout rlLayoutItem;
        @InjectView(R.id.tv_link_type_name)
        TextView tvLinkTypeName;
        @InjectView(R.id.layout_yuyue_type)
        LinearLayout layoutYuyueType;

        ViewHolderCompany(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * One listener per clickable view; position is fixed when the row is built, so it refers to
     * the index as it was at that getView call.
     */
    private class YuyueKeHuListener implements View.OnClickListener {
        int position;

        public YuyueKeHuListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Any view id not listed here is ignored. yuyue_tell_phone and rl_layout_item occur in
            // both layouts, so one case serves company and person rows alike.
            switch (v.getId()) {
                case R.id.layout_edit_company:
                    operating.editCompany(position);
                    break;
                case R.id.layout_delete_company:
                    operating.deleteCompany(position);
                    break;
                case R.id.layout_edit_people:
                    operating.editPeople(position);
                    break;
                case R.id.layout_delete_people:
                    operating.deletePeople(position);
                    break;
                case R.id.yuyue_tell_phone:
                    operating.callPhone(position);
                    break;
                case R.id.rl_layout_item:
                    operating.openItem(position);
                    break;
            }
        }
    }

    /**
     * Every callback gets the adapter position of the row that was tapped; the caller looks up the
     * item itself.
     */
    public interface NewYuYueKeHuOperating {
        public void openItem(int position);

        public void editCompany(int position);

        public void deleteCompany(int position);

        public void editPeople(int position);

        public void deletePeople(int position);

        public void callPhone(int position);
    }
}
