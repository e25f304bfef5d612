/*
 * Lets the user pick one of five phone number types and returns the choice. The caller passes a
 * name, a key and a position. The name preselects the matching row, and row taps update
 * selectedName and selectedKey. Save returns all three extras with RESULT_OK, with position echoed
 * back unchanged.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.eltelin.erp.R;
import com.eltelin.erp.adapter.CommodityDisplatShaiXuanPopViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class Client_SelectPhoneType_Activity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.type_ListView)
    ListView typeListView;
    @InjectView(R.id.tv_Save)
    TextView tvSave;
    CommodityDisplatShaiXuanPopViewAdapter typeAdapter;

    /**
     * typeNames and typeKeys are parallel: index i of one matches index i of the other, so the
     * third display name pairs with "phone". Both lists must be edited together.
     */
    List<String> typeNames = new ArrayList<>();
    private String selectedName = "手机                ";
    private String selectedKey = "";
    List<String> typeKeys = new ArrayList<>();
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_selectphonetype);
        ButterKnife.inject(this);

        // These replace the field defaults. position is never changed afterwards; it is only sent
        // back with the result.
        this.selectedName = getIntent().getStringExtra("name");
        this.selectedKey = getIntent().getStringExtra("key");
        this.position = getIntent().getIntExtra("position",0);

        typeAdapter = new CommodityDisplatShaiXuanPopViewAdapter(this);
        typeListView.setAdapter(typeAdapter);

        typeNames.add("住宅电话        ");
        typeNames.add("工作电话        ");
        typeNames.add("手机                ");
        typeNames.add("工作传真        ");
        typeNames.add("其他                ");
        typeKeys.add("house");
        typeKeys.add("work");
        typeKeys.add("phone");
        typeKeys.add("fax");
        typeKeys.add("other");
        typeAdapter.setItems(typeNames);

        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedName = typeNames.get(position);
                selectedKey = typeKeys.get(position);
                typeAdapter.setSelectedPosition(position);
            }
        });

        // A row is preselected only if the passed name equals that row's name exactly, trailing
        // spaces included; with no match, no row is marked.
        for (int i = 0; i < typeNames.size(); i++) {
            if (selectedName.equals(typeNames.get(i))) {
                typeAdapter.setSelectedPosition(i);
                break;
            }
        }
    }

    @OnClick({R.id.tv_Save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Save:
                Intent intent = new Intent();
                intent.putExtra("position", position);
                intent.putExtra("name", selectedName);
                intent.putExtra("key", selectedKey);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
