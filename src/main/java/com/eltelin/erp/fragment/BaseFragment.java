/*
 * Fragment base that splits view creation into five empty hooks, which onCreateView calls in a
 * fixed order. A hook calls setContentView, or one of its three aliases, to inflate the layout and
 * inject views. The inflated root is kept in rootView, returned from onCreateView and used by
 * findView. Toast and progress calls go to the host activity, which must be a BaseActivity.
 */
package com.eltelin.erp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltelin.erp.activity.BaseActivity;

import butterknife.ButterKnife;

/**
 * 基础Fragment：onCreateView 依次调用初始化钩子，钩子里用 setContentView(this, 布局) 设置界面并注入控件
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
    private LayoutInflater inflater;
    private ViewGroup container;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setContentView needs both the inflater and the container, so it works only after
        // onCreateView has stored them here.
        this.inflater = inflater;
        this.container = container;
        initView(savedInstanceState);
        onInitView(savedInstanceState);
        initData(savedInstanceState);
        initFragment(savedInstanceState);
        onCreateContent(savedInstanceState);
        // rootView stays null unless a hook called setContentView, and a null return leaves the
        // fragment with no view.
        return rootView;
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void onInitView(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initFragment(Bundle savedInstanceState) {
    }

    protected void onCreateContent(Bundle savedInstanceState) {
    }

    /** 加载布局并注入控件 */
    public void setContentView(Fragment fragment, int layoutResId) {
        // attachToRoot is false, so the container only supplies layout params; the fragment system
        // adds the view itself.
        rootView = inflater.inflate(layoutResId, container, false);
        ButterKnife.inject(fragment, rootView);
    }

    public void setLayout(Fragment fragment, int layoutResId) {
        setContentView(fragment, layoutResId);
    }

    public void inflateLayout(Fragment fragment, int layoutResId) {
        setContentView(fragment, layoutResId);
    }

    public void injectContentView(Fragment fragment, int layoutResId) {
        setContentView(fragment, layoutResId);
    }

    /**
     * Works only after setContentView has set rootView.
     */
    public View findView(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The cast requires the host activity to be a BaseActivity; any other host throws
     * ClassCastException.
     */
    public void showToast(String msg) {
        ((BaseActivity) getActivity()).showToast(msg);
    }

    public void showToast(int resId) {
        ((BaseActivity) getActivity()).showToastResId(resId);
    }

    public void showToastRes(int resId) {
        showToast(resId);
    }

    public void showToastResId(int resId) {
        showToast(resId);
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showError(String msg) {
        showToast(msg);
    }

    public void showProgressDialog(String msg) {
        ((BaseActivity) getActivity()).showProgressDialog(msg);
    }

    public void dismissProgressDialog() {
        ((BaseActivity) getActivity()).dismissProgressDialog();
    }
}
