/*
 * Lists contact groups, one row per group name, each row holding a title and a nested ListView of
 * that group's ContactBean entries. The nested list gets an explicit height that fits all its
 * rows, so it shows every contact instead of scrolling. Tapping a contact puts its name and phone
 * into a result Intent on the hosting MobileAddressBookActivity and finishes that activity.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltelin.erp.R;
import com.eltelin.erp.activity.MobileAddressBookActivity;
import com.eltelin.erp.entity.ContactBean;
import com.eltelin.erp.util.Util;

import java.util.HashMap;
import java.util.List;

public class GroupContactAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Maps each group name to its contacts; the entries of groupNames serve as keys into this map,
	 * so they must equal its String keys.
	 */
	HashMap<String, List<ContactBean>> groups;
	Object[] groupNames;
    private MobileAddressBookActivity activity;
	public GroupContactAdapter(Context context , HashMap<String, List<ContactBean>> groups,
			Object[] groupNames) {
		super();
		this.context = context;
		this.groups=groups;
		this.groupNames=groupNames;
        // The context must be a MobileAddressBookActivity, otherwise this cast throws
        // ClassCastException.
        activity= (MobileAddressBookActivity) context;
	}
	@Override
	public int getCount() {
		return groupNames.length;
	}

	public List<ContactBean> getContacts(int index){
		return groups.get(groupNames[index]);
	}
	@Override
	public Object getItem(int position) {
		return getContacts(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new Holder is created on each call but is replaced by the tagged one when the row is
		// recycled.
		Holder holder = new Holder();
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_common_local_group_contacts, null);
			holder.listView = (ListView) convertView.findViewById(R.id.noscrolllist);
			holder.titleView=(TextView) convertView.findViewById(R.id.titletv);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
        final List<ContactBean> contacts = getContacts(position);
		holder.titleView.setText(groupNames[position].toString());
		ContactAdapter adapter = new ContactAdapter(context, contacts);

		holder.listView.setAdapter(adapter);
		ViewGroup.LayoutParams para;
        para = holder.listView.getLayoutParams();
        // The height is one 61 dp row per contact plus a divider between each pair of rows: for 3
        // contacts, rows of R pixels and dividers of D pixels, it is 3R + 2D.
        para.height = Util.dip2px(context, 61.0F)* contacts.size() +
                holder.listView.getDividerHeight() * (contacts.size() - 1);

        holder.listView.setLayoutParams(para);
        holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the tapped index within the nested list and shadows the outer
                // group position.
                String name=contacts.get(position).name;
                String phone=contacts.get(position).phone;
                Intent intent=new Intent();
                intent.putExtra("name",name);
                intent.putExtra("phone",phone);
                // -1 is the value of Activity.RESULT_OK.
                activity.setResult(-1,intent);
                activity.finish();
            }
        });
		return convertView;
	}

	class Holder{
		ListView listView;
		TextView titleView;
	}

}
