/*
 * A BaseViewHolder that also attaches the item view's data binding and exposes it as binding.
 */
package com.pridavio.baserecyclerview;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @param <D> item布局生成的数据绑定类
 */

public class MyViewHolder<D extends ViewDataBinding> extends BaseViewHolder {

    public D binding;

    public MyViewHolder(View view) {
        super(view);
        // bind reuses the view's existing binding or creates one from its root tag, which the
        // mapper's getLayoutId resolves.
        binding = DataBindingUtil.bind(view);
    }

}
