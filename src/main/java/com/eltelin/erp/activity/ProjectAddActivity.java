/*
 * Shows the project-creation layout when created and holds no other logic or state.
 */
package com.eltelin.erp.activity;

import android.app.Activity;
import android.os.Bundle;

import com.eltelin.erp.R;

/**
 * @desc 创建项目
 */
public class ProjectAddActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_add);
    }
}
