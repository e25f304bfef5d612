/*
 * Operations a drag-sortable grid adapter implements to reorder or hide items.
 */
package com.eltelin.erp.adapter;

/**
 * @describe 拖拽GridView的Adapter基类
 */
public interface DragGridBaseAdapter {

    public void moveItem(int oldPosition, int newPosition);

    public void removeItem(int hidePosition);

}
