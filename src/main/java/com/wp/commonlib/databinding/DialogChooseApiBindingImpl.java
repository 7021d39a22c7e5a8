/*
 * Builds the dialog_choose_api binding by walking the inflated view tree once, collecting 25 views
 * by id into an array, and handing each slot to the parent constructor as a typed field.
 * setVariable stores nothing and no fields are observed, so the binding cycle only moves one dirty
 * flag. invalidateAll sets that flag and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set. Every read and write of the flag happens
 * under the instance lock.
 */
package com.wp.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wp.commonlib.R;

public class DialogChooseApiBindingImpl extends DialogChooseApiBinding  {

    /**
     * Null, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, which
     * is why numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llRoot, 1);
        sViewsWithIds.put(R.id.tvRefresh, 2);
        sViewsWithIds.put(R.id.tvSettings, 3);
        sViewsWithIds.put(R.id.tvEnvLog, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvHint, 6);
        sViewsWithIds.put(R.id.tvHint2, 7);
        sViewsWithIds.put(R.id.llRootFirst, 8);
        sViewsWithIds.put(R.id.tvNameFirst, 9);
        sViewsWithIds.put(R.id.imgHttp, 10);
        sViewsWithIds.put(R.id.imgHttps, 11);
        sViewsWithIds.put(R.id.imgDelayHttp, 12);
        sViewsWithIds.put(R.id.tvDelayHttp, 13);
        sViewsWithIds.put(R.id.imgDelayHttps, 14);
        sViewsWithIds.put(R.id.tvDelayHttps, 15);
        sViewsWithIds.put(R.id.imgRequestHttp, 16);
        sViewsWithIds.put(R.id.tvDelayHttpRequest, 17);
        sViewsWithIds.put(R.id.imgRequestHttps, 18);
        sViewsWithIds.put(R.id.tvDelayHttpsRequest, 19);
        sViewsWithIds.put(R.id.viewFirst, 20);
        sViewsWithIds.put(R.id.listAPis, 21);
        sViewsWithIds.put(R.id.rlType, 22);
        // The layout id tv_type fills slot 23, and that slot becomes the tvType field below.
        sViewsWithIds.put(R.id.tv_type, 23);
        sViewsWithIds.put(R.id.progress, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings runs before this object exists. Its array size of 25 must equal the highest
     * slot, 24, plus one, or writing slot 24 would fall outside the array.
     */
    public DialogChooseApiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast in the parent's parameter order. For example, imgDelayHttp comes from
     * bindings[12] because sViewsWithIds maps R.id.imgDelayHttp to 12.
     */
    private DialogChooseApiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.wp.commonlib.views.GlideImageView) bindings[12]
            , (com.wp.commonlib.views.GlideImageView) bindings[14]
            , (com.wp.commonlib.views.GlideImageView) bindings[10]
            , (com.wp.commonlib.views.GlideImageView) bindings[11]
            , (com.wp.commonlib.views.GlideImageView) bindings[16]
            , (com.wp.commonlib.views.GlideImageView) bindings[18]
            , (com.pridavio.baserecyclerview.LMyRecyclerView) bindings[21]
            , (com.flyco.roundview.RoundLinearLayout) bindings[1]
            , (com.flyco.roundview.RoundLinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[24]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (com.flyco.roundview.RoundTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.flyco.roundview.RoundTextView) bindings[2]
            , (com.flyco.roundview.RoundTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.flyco.roundview.RoundTextView) bindings[23]
            , (android.view.View) bindings[20]
            );
        // Slot 0 is the root RelativeLayout, which has no field in the parent, so it is held here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since only one flag bit is ever used.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as a pending pass, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since no expressions exist to evaluate; the views keep
            // whatever state callers give them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
