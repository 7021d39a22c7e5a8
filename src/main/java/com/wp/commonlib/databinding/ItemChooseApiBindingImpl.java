/*
 * Builds the item_choose_api binding by mapping fourteen views into an array by id and passing
 * each slot to the parent as a typed field. Here the root RoundLinearLayout in slot 0 becomes the
 * parent's llRoot, so no separate root field is kept. setVariable stores nothing and no fields are
 * observed, so the rebind cycle only sets and clears one dirty flag under the instance lock.
 */
package com.wp.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wp.commonlib.R;

public class ItemChooseApiBindingImpl extends ItemChooseApiBinding  {

    /**
     * Null, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 1 to 13, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvRefresh, 2);
        sViewsWithIds.put(R.id.tvEnter, 3);
        sViewsWithIds.put(R.id.imgHttp, 4);
        sViewsWithIds.put(R.id.imgHttps, 5);
        sViewsWithIds.put(R.id.imgDelayHttp, 6);
        sViewsWithIds.put(R.id.tvDelayHttp, 7);
        sViewsWithIds.put(R.id.imgDelayHttps, 8);
        sViewsWithIds.put(R.id.tvDelayHttps, 9);
        sViewsWithIds.put(R.id.imgRequestHttp, 10);
        sViewsWithIds.put(R.id.tvDelayHttpRequest, 11);
        sViewsWithIds.put(R.id.imgRequestHttps, 12);
        sViewsWithIds.put(R.id.tvDelayHttpsRequest, 13);
    }

    public ItemChooseApiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 14 is the top slot, 13, plus one; a smaller size would overflow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemChooseApiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, imgDelayHttp is bindings[6]
        // because R.id.imgDelayHttp maps to 6, and llRoot is bindings[0].
        super(bindingComponent, root, 0
            , (com.wp.commonlib.views.GlideImageView) bindings[6]
            , (com.wp.commonlib.views.GlideImageView) bindings[8]
            , (com.wp.commonlib.views.GlideImageView) bindings[4]
            , (com.wp.commonlib.views.GlideImageView) bindings[5]
            , (com.wp.commonlib.views.GlideImageView) bindings[10]
            , (com.wp.commonlib.views.GlideImageView) bindings[12]
            , (com.flyco.roundview.RoundLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (com.flyco.roundview.RoundTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.flyco.roundview.RoundTextView) bindings[2]
            );
        // Must come after the parent constructor, which is where llRoot is assigned. It clears the
        // marker tag mapBindings used.
        this.llRoot.setTag(null);
        // Tags the root with this binding so a later bind returns it.
        setRootTag(root);
        // Sets the flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, so assignment replaces any earlier value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
