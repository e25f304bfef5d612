/*
 * Drives a three-level address picker: three tab labels with indicator bars sit above one list.
 * The caller reloads the list for each level through setAddressTypes, marks the active tab with
 * setTabSelected, and writes the chosen name into a tab with setSelectedName. Tab and close clicks
 * go to one caller-supplied listener and list clicks to another, and selected items are read back
 * by position through getOrgCode and getAddressName. Views are looked up in onCreate, so every
 * setter needs the dialog created first.
 */
package com.eltelin.erp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltelin.erp.R;
import com.eltelin.erp.adapter.AddressTypeAdapter;
import com.eltelin.erp.entity.AddressIDModel;
import com.telrodex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询地址类型
 */
public class CheckAddressTypesDialog extends Dialog {
    private Context context;
    /**
     * Tab labels for levels 0, 1 and 2, in that order.
     */
    TextView titleText, firstTypeText, secondTypeText, thirdTypeText;
    View firstIndicator, secondIndicator, thirdIndicator;

    ListView listView;

    ImageView closeImage;
    private View.OnClickListener clickListener;
    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * Local copy of the current level's items; setSelectedName indexes into it.
     */
    List<AddressIDModel> addressTypes = new ArrayList<AddressIDModel>();

    AddressTypeAdapter adapter;

    public CheckAddressTypesDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_check_address_type_dialog);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    /**
     * Filled in initViews with the three tab labels in level order.
     */
    List<TextView> typeTextViews = new ArrayList<TextView>();

    private void initViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        firstTypeText = (TextView) findViewById(R.id.tv1);
        secondTypeText = (TextView) findViewById(R.id.tv2);
        thirdTypeText = (TextView) findViewById(R.id.tv3);
        closeImage = (ImageView) findViewById(R.id.image_close);

        typeTextViews.add(firstTypeText);
        typeTextViews.add(secondTypeText);
        typeTextViews.add(thirdTypeText);

        firstIndicator = findViewById(R.id.view1);
        secondIndicator = findViewById(R.id.view2);
        thirdIndicator = findViewById(R.id.view3);

        listView = (ListView) findViewById(R.id.check_goods_type_listview);
        adapter = new AddressTypeAdapter(context);
        listView.setAdapter(adapter);
    }

    /**
     * Replaces the copy rather than keeping the caller's list, passes it to the adapter and
     * highlights selectedPosition.
     */
    public void setAddressTypes(List<AddressIDModel> types, int selectedPosition) {
        addressTypes.clear();
        addressTypes.addAll(types);
        adapter.setItems(addressTypes);
        selectPosition(selectedPosition);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        firstTypeText.setOnClickListener(this.clickListener);
        secondTypeText.setOnClickListener(this.clickListener);
        thirdTypeText.setOnClickListener(this.clickListener);
        closeImage.setOnClickListener(this.clickListener);
    }

    /**
     * 在选择之后的回调显示名字
     */
    public void setSelectedName(int level, int position) {
        if (level == 0) {
            firstTypeText.setText(addressTypes.get(position).getName());
            secondTypeText.setText("请选择");
            thirdTypeText.setText("请选择");
        } else if (level == 1) {
            secondTypeText.setText(addressTypes.get(position).getName());
            thirdTypeText.setText("请选择");
        } else if (level == 2) {
            thirdTypeText.setText(addressTypes.get(position).getName());
        }
    }

    public void setTitleText(String title) {
        // A null or empty title leaves the layout's own title text.
        if (!StringUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }

    public void scrollToTop() {
        listView.setSelection(0);
    }

    /**
     * The active tab gets the red colour and a visible indicator, the others co_333333 and
     * invisible indicators. Level 1 shows the second tab and removes the third from the layout,
     * level 2 shows the third, and level 0 leaves tab visibility untouched.
     */
    public void setTabSelected(int level) {
        if (level == 0) {
            firstIndicator.setVisibility(View.VISIBLE);
            secondIndicator.setVisibility(View.INVISIBLE);
            thirdIndicator.setVisibility(View.INVISIBLE);
            firstTypeText.setTextColor(context.getResources().getColor(R.color.red));
            secondTypeText.setTextColor(context.getResources().getColor(R.color.co_333333));
            thirdTypeText.setTextColor(context.getResources().getColor(R.color.co_333333));
        } else if (level == 1) {
            firstIndicator.setVisibility(View.INVISIBLE);
            secondIndicator.setVisibility(View.VISIBLE);
            thirdIndicator.setVisibility(View.INVISIBLE);
            firstTypeText.setTextColor(context.getResources().getColor(R.color.co_333333));
            secondTypeText.setTextColor(context.getResources().getColor(R.color.red));
            thirdTypeText.setTextColor(context.getResources().getColor(R.color.co_333333));
            secondTypeText.setVisibility(View.VISIBLE);
            thirdTypeText.setVisibility(View.GONE);
        } else if (level == 2) {
            firstIndicator.setVisibility(View.INVISIBLE);
            secondIndicator.setVisibility(View.INVISIBLE);
            thirdIndicator.setVisibility(View.VISIBLE);
            firstTypeText.setTextColor(context.getResources().getColor(R.color.co_333333));
            secondTypeText.setTextColor(context.getResources().getColor(R.color.co_333333));
            thirdTypeText.setTextColor(context.getResources().getColor(R.color.red));
            thirdTypeText.setVisibility(View.VISIBLE);
        }
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        listView.setOnItemClickListener(this.itemClickListener);
    }

    public void selectPosition(int position) {
        adapter.setSelectedPosition(position);
    }

    /**
     * Reads from the adapter's items, which are the list last passed to setAddressTypes.
     */
    public String getOrgCode(int position) {
        return adapter.getItem(position).getOrgcode();
    }

    public String getAddressName(int position) {
        return adapter.getItem(position).getName();
    }
}
