/*
 * Serves as the shared base for list adapters: it keeps its own copy of the rows and leaves only
 * getView to subclasses. The constructors store the context, build a LayoutInflater from it, and
 * then load the items, turning a null list into an empty one. Each method that changes the list
 * calls notifyDataSetChanged so that attached list views redraw. The set/add/get/clear/remove
 * aliases only forward to those core methods. Every row shares one view type and is enabled, and
 * its id is simply its position.
 */
package com.eltelin.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AdapterBase<T> extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<T> items;

    public AdapterBase(Context context) {
        this(context, null);
    }

    /**
     * The order matters: initInflater reads the stored context, so setContext must run first, and
     * setItems runs last because it notifies observers.
     */
    public AdapterBase(Context context, List<T> items) {
        setContext(context);
        initInflater(getContext());
        setItems(items);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so after a removal every later row's id shifts down by one,
        // which is why hasStableIds reports false.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Spinner drop-down rows reuse the normal row layout from getView.
        return getView(position, convertView, parent);
    }

    /**
     * Copies the references into a new list, so later changes to the caller's list do not reach
     * the adapter, and null becomes an empty list so that getCount never sees null.
     */
    public void setItems(List<T> items) {
        if (items != null) {
            this.items = new ArrayList<>(items);
        } else {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows; a null list adds nothing but still triggers a redraw.
     */
    public void addItems(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so changes made through it do not notify the view until
     * some notifying method is called.
     */
    public List<T> getItems() {
        return this.items;
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * An index outside 0..getCount()-1 makes List.remove throw IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        this.items.remove(position);
        notifyDataSetChanged();
    }

    public void setData(List<T> items) {
        setItems(items);
    }

    public void setList(List<T> items) {
        setItems(items);
    }

    public void addData(List<T> items) {
        addItems(items);
    }

    public List<T> getData() {
        return getItems();
    }

    public List<T> getList() {
        return getItems();
    }

    public T getBean(int position) {
        return getItem(position);
    }

    public void clearData() {
        clear();
    }

    public void clearItems() {
        clear();
    }

    public void removeItem2(int position) {
        removeItem(position);
    }

    protected void setContext(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return this.context;
    }

    // The argument is ignored; the inflater is always built from the stored context.
    protected void initInflater(Context context) {
        this.inflater = LayoutInflater.from(this.context);
    }

    protected LayoutInflater getInflater() {
        return this.inflater;
    }
}
