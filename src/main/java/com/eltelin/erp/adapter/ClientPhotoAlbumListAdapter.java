/*
 * Lists CreatePhotoAlbumGroup entries as swipeable rows with a name, a description, and edit and
 * delete buttons. Tapping the row's top area opens Client_PhotoAlbum_Detail_Activity for that
 * group and passes along the album id and name stored on the adapter. Edit and delete taps go to
 * the registered ModifyCountInterface with the row position and the row view. Listeners are
 * attached anew on every bind, so a reused row always reports the position it was last bound to.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.activity.Client_PhotoAlbum_Detail_Activity;
import com.eltelin.erp.entity.CreatePhotoAlbumGroup;
import com.eltelin.erp.view.SwipeMenuLayout;

public class ClientPhotoAlbumListAdapter extends AdapterBase<CreatePhotoAlbumGroup> {

    private Context context;
    /**
     * Empty until setAlbumId is called, and read only when a row is tapped, so a value set after
     * binding still applies.
     */
    private String albumId = "";
    private String albumName = "";
    private ModifyCountInterface modifyCountInterface;

    public ClientPhotoAlbumListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    /**
     * Must be set before edit or delete is tapped, because both listeners call it without a null
     * check.
     */
    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_client_photoalbum, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final CreatePhotoAlbumGroup photoAlbumGroup = getItem(position);
        viewHolder.tvName.setText(photoAlbumGroup.getGname());
        viewHolder.tvContent.setText(photoAlbumGroup.getGdesc());
        // The extras are "rgid" from the group, "id" and "name" from the adapter's album fields,
        // and "subname" from the group name.
        viewHolder.rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, Client_PhotoAlbum_Detail_Activity.class);
                it.putExtra("rgid", photoAlbumGroup.getRgid());
                it.putExtra("id", albumId);
                it.putExtra("name", albumName);
                it.putExtra("subname", photoAlbumGroup.getGname());
                context.startActivity(it);

            }
        });
        // The row's root view is handed to both callbacks, so the item layout's root must be a
        // SwipeMenuLayout or the casts throw.
        final View finalConvertView = convertView;
        viewHolder.btDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountInterface.onDelete(position, (SwipeMenuLayout) finalConvertView);
            }
        });
        viewHolder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountInterface.onEdit(position, (SwipeMenuLayout) finalConvertView);

            }
        });
        return convertView;
    }





    /**
     * Row callbacks. Each receives the tapped row's position and its swipe layout.
     */
    public interface ModifyCountInterface {
        public void onDelete(int position, SwipeMenuLayout view);

        public void onEdit(int position, SwipeMenuLayout view);
    }

    /**
     * Holds one row's five widgets, bound by ButterKnife.inject in the constructor.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_Name)
        TextView tvName;
        @InjectView(R.id.tv_Content)
        TextView tvContent;
        @InjectView(R.id.rl_Top)
        RelativeLayout rlTop;
        @InjectView(R.id.bt_Edit)
        Button btEdit;
        @InjectView(R.id.bt_Del)
        Button btDel;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
