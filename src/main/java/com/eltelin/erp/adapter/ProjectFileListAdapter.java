/*
 * Lists FilePath entries by file name, each with a see_detail view that opens a delete
 * confirmation and passes the row position to the registered downInterface. The mode and status
 * from setModeAndStatus are read on every bind to decide whether that view shows.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.FilePath;
import com.zf.iosdialog.widget.AlertDialog;

public class ProjectFileListAdapter extends AdapterBase<FilePath>
{
  /**
   * mode and status stay 0 until setModeAndStatus runs, and mode 0 shows the see_detail view on
   * every row.
   */
  int mode;
  int status;
  downInterface downListener;

  public ProjectFileListAdapter(Context context)
  {
    super(context);
  }

  public void setDownListener(downInterface listener)
  {
    this.downListener = listener;
  }

  public void setModeAndStatus(int mode, int status)
  {
    this.mode = mode;
    this.status = status;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;
    if (convertView == null)
    {
      convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_project_file_list, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
    }
    FilePath item = getItem(position);
    holder.fileName.setText(item.getFilename());
    // Mode 0 always shows the view; otherwise status 1 or 4 hides it, 2, 3, 5 or 6 shows it, and
    // any other status keeps the recycled row's last visibility. E.g. mode 1, status 4 gives GONE.
    if (this.mode == 0)
    {
      holder.tvDetale.setVisibility(View.VISIBLE);
    }
    else
    {
      switch (this.status)
      {
      case 1:
      case 4:
        holder.tvDetale.setVisibility(View.GONE);
        break;
      case 2:
      case 3:
      case 5:
      case 6:
        holder.tvDetale.setVisibility(View.VISIBLE);
        break;
      default:
        break;
      }
    }
    // The listener is replaced on every bind so the captured position matches the item now in this
    // row, not the one it was first inflated for.
    holder.tvDetale.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        new AlertDialog(ProjectFileListAdapter.this.getContext()).builder().setTitle("温馨提示").setMsg("确定要删除当前文件吗？").setNegativeButton("取消", new View.OnClickListener()
        {
          @Override
          public void onClick(View view)
          {
          }
        }).setPositiveButton("确定", new View.OnClickListener()
        {
          @Override
          public void onClick(View view)
          {
            // Only the positive button reaches the listener; the negative button's handler does
            // nothing itself.
            ProjectFileListAdapter.this.downListener.delete2(position);
          }
        }).show();
      }
    });
    return convertView;
  }

  public interface downInterface
  {
    void delete2(int position);
  }

  class ViewHolder
  {
    @InjectView(R.id.file_name)
    TextView fileName;
    @InjectView(R.id.see_detail)
    TextView tvDetale;

    ViewHolder(View view)
    {
      ButterKnife.inject(this, view);
    }
  }
}
