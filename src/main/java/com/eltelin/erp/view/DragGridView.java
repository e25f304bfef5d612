/*
 * GridView that, with drag mode on and a DragGridBaseAdapter set, takes every touch and reorders
 * items through the adapter's moveItem. After each change the adapter's removeItem receives the
 * current drag index, and INVALID_POSITION when the gesture ends. Otherwise touches go to normal
 * GridView handling.
 */
package com.eltelin.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.GridView;

import com.eltelin.erp.adapter.DragGridBaseAdapter;

/**
 * 可拖动排序的GridView：开启拖动后，按住一项移动到另一项的位置即交换顺序，拖动中的一项隐藏
 */
public class DragGridView extends GridView {
    private boolean drag;
    /**
     * Index of the dragged item, or INVALID_POSITION outside a gesture.
     */
    private int dragPosition = AdapterView.INVALID_POSITION;

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrag(boolean drag) {
        this.drag = drag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!drag || !(getAdapter() instanceof DragGridBaseAdapter)) {
            return super.onTouchEvent(ev);
        }
        DragGridBaseAdapter adapter = (DragGridBaseAdapter) getAdapter();
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside any item gives INVALID_POSITION, and the move branch then
                // ignores the whole gesture.
                dragPosition = position;
                adapter.removeItem(dragPosition);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragPosition != AdapterView.INVALID_POSITION && position != AdapterView.INVALID_POSITION
                        && position != dragPosition) {
                    adapter.moveItem(dragPosition, position);
                    // The index follows the item to its new slot so the next move starts there;
                    // dragging from 2 over 5 calls moveItem(2, 5) and dragPosition becomes 5.
                    dragPosition = position;
                    adapter.removeItem(dragPosition);
                }
                break;
            default:
                // UP, CANCEL and any other action end the drag.
                dragPosition = AdapterView.INVALID_POSITION;
                adapter.removeItem(dragPosition);
                break;
        }
        // Always consumed in drag mode, so item clicks and scrolling do not happen while it is on.
        return true;
    }
}
