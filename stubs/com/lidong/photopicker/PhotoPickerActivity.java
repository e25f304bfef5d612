package com.lidong.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Stand-in for lidong's PhotoPicker (not served by any registry): lists the pictures of the device's media store,
 * lets the user tick up to the maximum (one in single mode) and returns their paths as "select_result".
 */
public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_RESULT = "select_result";

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EXTRA_SHOW_CAMERA is never read, so no camera entry appears, unlike the library, which
        // offers one when it is set; the rows show paths, not thumbnails.
        final int max = getIntent().getBooleanExtra(EXTRA_SELECT_MODE, false)
                ? getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9) : 1;
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        list = new ListView(this);
        list.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.getCheckedItemCount() > max) {
                    list.setItemChecked(position, false);
                    Toast.makeText(PhotoPickerActivity.this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> result = new ArrayList<>();
                SparseBooleanArray checked = list.getCheckedItemPositions();
                for (int i = 0; i < paths.size(); i++) {
                    if (checked.get(i)) {
                        result.add(paths.get(i));
                    }
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(done);
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }
}
