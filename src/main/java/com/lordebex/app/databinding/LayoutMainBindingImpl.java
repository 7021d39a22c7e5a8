/*
 * Builds the layout_main binding from an inflated tree. A static id-to-slot table lets mapBindings
 * collect all thirty-five id-bearing views plus the root into one array. The private constructor
 * then casts each slot to the field type that LayoutMainBinding expects. After construction the
 * binding requests a rebind through invalidateAll. The standard cycle of requestRebind,
 * hasPendingBindings and executeBindings then runs against a single dirty-flag field guarded by
 * the instance lock.
 */
package com.lordebex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordebex.app.R;

/**
 * Implementation of the layout_main binding.
 * It has no variables, so executeBindings only clears the dirty flag.
 */
public class LayoutMainBindingImpl extends LayoutMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered in layout id order starting at 1, from llLineName at 1 to tvCloseEyes
        // at 35. Slot 0 is reserved for the root, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llLineName, 1);
        sViewsWithIds.put(R.id.tvLineName, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.tvAbout, 4);
        sViewsWithIds.put(R.id.tvTx, 5);
        sViewsWithIds.put(R.id.tvRx, 6);
        sViewsWithIds.put(R.id.tvTxTotal, 7);
        sViewsWithIds.put(R.id.tvRxTotal, 8);
        sViewsWithIds.put(R.id.rlFab, 9);
        sViewsWithIds.put(R.id.flFab, 10);
        sViewsWithIds.put(R.id.circle, 11);
        sViewsWithIds.put(R.id.imgOk, 12);
        sViewsWithIds.put(R.id.tvState, 13);
        sViewsWithIds.put(R.id.llConnect, 14);
        sViewsWithIds.put(R.id.tvClose, 15);
        sViewsWithIds.put(R.id.llLine, 16);
        sViewsWithIds.put(R.id.llRecharge, 17);
        sViewsWithIds.put(R.id.ll1, 18);
        sViewsWithIds.put(R.id.img1, 19);
        sViewsWithIds.put(R.id.tv1, 20);
        sViewsWithIds.put(R.id.ll2, 21);
        sViewsWithIds.put(R.id.img2, 22);
        sViewsWithIds.put(R.id.tv2, 23);
        sViewsWithIds.put(R.id.ll3, 24);
        sViewsWithIds.put(R.id.img3, 25);
        sViewsWithIds.put(R.id.tv3, 26);
        sViewsWithIds.put(R.id.ll4, 27);
        sViewsWithIds.put(R.id.img4, 28);
        sViewsWithIds.put(R.id.tv4, 29);
        sViewsWithIds.put(R.id.tvPurchase, 30);
        sViewsWithIds.put(R.id.tvCooperate, 31);
        sViewsWithIds.put(R.id.tvGetVip, 32);
        sViewsWithIds.put(R.id.tvAccountManager, 33);
        sViewsWithIds.put(R.id.tvToVpnSetting, 34);
        sViewsWithIds.put(R.id.tvCloseEyes, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 36 is the 35 mapped ids plus the root slot, so this size must grow with the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private LayoutMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a field with its slot from the table, in the superclass parameter order.
        // For example, circle is first and comes from slot 11, while tvTxTotal is last and comes
        // from slot 7. A wrong type fails with a ClassCastException when the binding is created. A
        // wrong order between same-typed views silently assigns a view to the wrong field.
        super(bindingComponent, root, 0
            , (com.lordebex.app.lordebex.view.CircleView) bindings[11]
            , (com.lordebex.app.lordebex.view.HomeCircleLayout) bindings[10]
            , (com.wp.commonlib.views.GlideImageView) bindings[19]
            , (com.wp.commonlib.views.GlideImageView) bindings[22]
            , (com.wp.commonlib.views.GlideImageView) bindings[25]
            , (com.wp.commonlib.views.GlideImageView) bindings[28]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (com.lordebex.app.lordebex.view.HomeFocusableRoundTextView) bindings[4]
            , (com.lordebex.app.lordebex.view.HomeBottomFocusableRoundTextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (com.lordebex.app.lordebex.view.HomeBottomFocusableRoundTextView) bindings[35]
            , (com.lordebex.app.lordebex.view.HomeBottomFocusableRoundTextView) bindings[31]
            , (com.lordebex.app.lordebex.view.HomeBottomFocusableRoundTextView) bindings[32]
            , (android.widget.TextView) bindings[2]
            , (com.lordebex.app.lordebex.view.HomeFocusableRoundTextView) bindings[3]
            , (com.lordebex.app.lordebex.view.HomeBottomFocusableRoundTextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (com.lordebex.app.lordebex.view.HomeBottomFocusableRoundTextView) bindings[34]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // The root has no id in the table, so it is kept only in this private field, unlike
        // item_msg, whose root is exposed as llRoot.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is called last so that every field and the root tag are set before a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and writing 1 replaces any earlier value, including the
                // all-ones initial one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A binding is pending while any flag is set, which holds from invalidateAll until
            // executeBindings next runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable ids are defined, so every call returns true and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
