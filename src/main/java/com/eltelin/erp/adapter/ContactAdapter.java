/*
 * Shows a list of contacts by name, with a divider line under every row except the last. The list
 * is held by reference and swapped whole through setContacts. Each row's name and divider views
 * are looked up once, when the row is inflated, and kept in a Holder tag.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.ContactBean;

import java.util.List;

public class ContactAdapter extends BaseAdapter{

    private Context context;
    /**
     * Must be non-null: getCount and getView read it directly.
     */
    private List<ContactBean> contacts;

    public ContactAdapter(Context context, List<ContactBean> contacts){
        this.context = context;
        this.contacts = contacts;
    }

    /**
     * Replaces the list reference, then refreshes so rows reflect the new contents.
     */
    public void setContacts(List<ContactBean> contacts){
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    public ContactBean getContact(int position){
        return contacts.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder = new Holder();

        // A freshly built Holder is used only when a new row is inflated; otherwise the tag's
        // Holder replaces it.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_common_local_contacts, null);
            holder.nameText = (TextView)convertView.findViewById(R.id.tv_contacts_name);
            holder.lineView = convertView.findViewById(R.id.line_view);
            convertView.setTag(holder);
        } else{
            holder = (Holder)convertView.getTag();
        }

        ContactBean contact = contacts.get(position);

        holder.nameText.setText(contact.name);

        // With three contacts, rows 0 and 1 show the divider and row 2 hides it.
        if (position + 1 < getCount())
            holder.lineView.setVisibility(View.VISIBLE);
        else
            holder.lineView.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Only nameText and lineView are assigned in getView.
     */
    class Holder{
        private ImageView avatarView;
        private TextView nameText;
        private View lineView;
        private TextView subtitleText;
        private TextView detailText;
    }
}
