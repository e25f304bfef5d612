/*
 * Fills list rows with repayment entries, showing for each HomeRepayAccrualListBean from the base
 * adapter's items a loan-type label, the borrowing company and its day value. getView inflates a
 * row only when no recycled view is offered, and keeps a ViewHolder in the view's tag. Later calls
 * reuse the text views that ButterKnife already bound instead of looking them up again.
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
import com.eltelin.erp.entity.HomeRepayAccrualListBean;

public class RepayCapitalFragmentAdapter extends AdapterBase<HomeRepayAccrualListBean> {

    int selectedPosition = 0;

    public RepayCapitalFragmentAdapter(Context context) {
        super(context);
    }
     
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;

        if(convertView==null){

            // Inflating with a null parent returns the layout root itself as the row, without
            // layout parameters from the list.
            convertView= LayoutInflater.from(getContext()).inflate(R.layout.repay_accrual_list_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else{
            viewHolder=(ViewHolder)convertView.getTag();
        }

        HomeRepayAccrualListBean bean=(HomeRepayAccrualListBean) getItems().get(position);

        // Type "1" shows 公司贷 and "2" shows 企业贷; for any other value this call does not write the
        // label.
        String type = bean.getType();
        if (type.equals("1")){
            viewHolder.tvDaikuanType.setText("公司贷");
        }else if (type.equals("2")) {
            viewHolder.tvDaikuanType.setText("企业贷");
        }

        viewHolder.companyNameTextview.setText(bean.getBorrow_company());
        viewHolder.tvState.setText(" "+bean.getDaytime());
        return convertView;
    }




    /**
     * Stores the chosen row and calls notifyDataSetChanged so the list asks for its rows again.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }






    static class ViewHolder{

        @InjectView(R.id.tv_daikuan_type)
        TextView tvDaikuanType;
        @InjectView(R.id.tv_bianhao)
        TextView tvBianhao;
        @InjectView(R.id.company_name_textview)
        TextView companyNameTextview;
        @InjectView(R.id.tv_state)
        TextView tvState;

        ViewHolder(View view){

            ButterKnife.inject(this, view);
        }


    }



}
