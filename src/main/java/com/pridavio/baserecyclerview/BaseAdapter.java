/*
 * Adapter base whose rows use a MyViewHolder that carries a data binding. Subclasses receive the
 * typed binding, the row position and the item instead of the holder. The list starts as an empty
 * ArrayList, so rows appear only after data is added.
 */
package com.pridavio.baserecyclerview;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 基础recycleviewAdapter
 * @param <T>  列表数据类型
 * @param <D>  数据绑定相应xml的 itemLayout生成的类
 */

public abstract class BaseAdapter<T, D extends ViewDataBinding> extends BaseQuickAdapter<T, MyViewHolder> {

    public BaseAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<T>());
    }

    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder<D>(view);
    }

    @Override
    protected void convert(MyViewHolder holder, T item) {
        // The cast to D is unchecked; D must match the binding class generated for the item
        // layout, or the subclass fails when it uses the binding.
        convert((D) holder.binding, holder.getAdapterPosition(), item);
    }

    protected abstract void convert(D binding, int position, T item);

}
