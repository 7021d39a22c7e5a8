/*
 * Tracks at most one selected row by index in curPosition, where -1 means none. Each bound row
 * gets a click listener that clears or moves the selection, redraws rows and then forwards the
 * click to the item click listener if one is set. The selected look is left to subclasses, which
 * can read getCurPosition in their own convert.
 */
package com.pridavio.baserecyclerview;

import androidx.databinding.ViewDataBinding;

/**
 * @描述：只能单选的Adapter的封装
 */

public class SingleElectionAdapter<T, D extends ViewDataBinding> extends BaseAdapter<T, D> {

    public SingleElectionAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected int curPosition = -1;//点击的位置

    /**
     * 获得已选的  ,  未选择返回null
     */
    public T getCheckedData() {
        if (curPosition == -1)
            return null;
        // curPosition must still be a valid index into the current data; a value past the list
        // size throws from List.get.
        return getData().get(curPosition);
    }

    public int getCurPosition() {
        return curPosition;
    }

    /**
     * Sets the index without redrawing any rows; the caller has to notify the adapter.
     */
    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    @Override
    protected void convert(D binding, int position, T item) {
        // The listener uses the position captured when the row was bound.
        binding.getRoot().setOnClickListener(v -> {
            // With row 2 selected, clicking row 2 clears the selection to -1 and redraws only row
            // 2. Clicking row 4 instead sets 4 and redraws every row, so row 2 loses its selected
            // look.
            if (curPosition == position) {
                curPosition = -1;
                notifyItemChanged(position);
            } else {
                curPosition = position;
                notifyDataSetChanged();
            }
            if (getOnItemClickListener() != null) {
                setOnItemClick(binding.getRoot(), position);
            }
        });
    }

}
