/*
 * Builds rows for a customer search list and reuses row views through a ViewHolder stored in each
 * view's tag. A customer whose custom type equals "1" gets the company icon and a subtitle built
 * from its industry name and business name. Any other customer gets the people icon and its
 * company name as subtitle. The divider is hidden only on the last row.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.SearchBean;
import com.telrodex.util.StringUtils;

public class SearchCustomerAdapter extends AdapterBase<SearchBean.CustomerBean> {

    public SearchCustomerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new row is inflated only when there is no view to recycle; a recycled row gets its
        // holder back from the tag.
        ViewHolder holder;
        if (convertView == null){
            convertView = View.inflate(getContext(), R.layout.item_search_company,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SearchBean.CustomerBean customer = getItem(i);
        holder.tvName.setText(customer.getName());
        if (customer.getCustom_type().equals("1")) {
            holder.ivLogo.setBackgroundResource(R.drawable.image_company);
            // Joins the two names with eight spaces. Industry "A" and business "B" give "A
            // B", one name alone is used as it is, and neither hides the subtitle.
            String subTitle = "";
            if (!StringUtils.isEmpty(customer.getIndname())){
                subTitle = customer.getIndname();
            }

            if (!StringUtils.isEmpty(customer.getBusinessname())){

                if (subTitle.equals("")){
                    subTitle = customer.getBusinessname();
                } else {
                    subTitle += "        " + customer.getBusinessname();
                }

            }

            if (!StringUtils.isEmpty(subTitle)){
                holder.tvSubTitle.setText(subTitle);
                holder.tvSubTitle.setVisibility(View.VISIBLE);
            } else {
                // Setting both visibility states matters because a recycled row keeps whatever the
                // previous customer left.
                holder.tvSubTitle.setVisibility(View.GONE);
            }

        } else {
            holder.ivLogo.setBackgroundResource(R.drawable.image_people);
            if (!StringUtils.isEmpty(customer.getCompany())){
                holder.tvSubTitle.setText(customer.getCompany());
                holder.tvSubTitle.setVisibility(View.VISIBLE);
            } else {
                holder.tvSubTitle.setVisibility(View.GONE);
            }
        }

        // Only the final item in the list loses its divider line.
        if ( i == getItems().size() - 1){
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * These fields are filled by the generated injector, using the ids in the annotations.
     */
    static class ViewHolder{
        @InjectView(R.id.iv_Logo)
        ImageView ivLogo;
        @InjectView(R.id.tv_Name)
        TextView tvName;
        @InjectView(R.id.tv_State)
        TextView tvState;
        @InjectView(R.id.tv_SubTitle)
        TextView tvSubTitle;
        @InjectView(R.id.v_line)
        View vLine;

        ViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }
}
