/*
 * Binds a PerformanceLoggingModel item into four TextViews of its layout. setItem stores the item,
 * sets dirty bit 0 and requests a rebind, and invalidateAll sets bit 1 for a full refresh. If
 * either bit is set, executeBindings clears the flags under the lock, reads the item's CPU usage,
 * memory usage, tag and device, and writes all four texts together.
 */
package com.velbetec.novilogger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velbetec.novilogger.BR;

public class HolderPerformanceBindingImpl extends HolderPerformanceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static  {
        sIncludes = null;
        // With no view id table, every bound view is located through its binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HolderPerformanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots hold the root at index 0 and four TextViews at 1 to 4, which are passed to
        // the superclass in the order it declares them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HolderPerformanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Binding tags are cleared after mapping, and setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.txtCpuUsage.setTag(null);
        this.txtDevice.setTag(null);
        this.txtMemoryUsage.setTag(null);
        this.txtTag.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes all four texts, even for a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Any other variable id returns false, and a value of another type fails the cast with
            // ClassCastException.
            setItem((com.velbetec.novilogger.io.models.PerformanceLoggingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.velbetec.novilogger.io.models.PerformanceLoggingModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 marks the item as changed; the OR keeps any pending refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed individually, so only setItem and invalidateAll trigger rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and reset in one locked step, so a setItem that races with binding
            // leaves a bit for the next pass.
            mDirtyFlags = 0;
        }
        com.velbetec.novilogger.io.models.PerformanceLoggingModel item = mItem;
        java.lang.String itemTag = null;
        int itemMemoryUsage = 0;
        java.lang.String itemDevice = null;
        java.lang.String itemCpuUsageJavaLangString = null;
        int itemCpuUsage = 0;
        java.lang.String itemMemoryUsageJavaLangString = null;

        // 0x3 matches both the item bit and the refresh bit. When item is null the numbers stay 0
        // and tag and device stay null, so the usage views show "0" and the other two receive
        // null. For example, cpuUsage 42 and memoryUsage 128 produce "42" and "128".
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.cpuUsage
                    itemCpuUsage = item.getCpuUsage();
                    // read item.memoryUsage
                    itemMemoryUsage = item.getMemoryUsage();
                    // read item.tag
                    itemTag = item.getTag();
                    // read item.device
                    itemDevice = item.getDevice();
                }

                // read String.valueOf(item.cpuUsage)
                itemCpuUsageJavaLangString = java.lang.String.valueOf(itemCpuUsage);
                // read String.valueOf(item.memoryUsage)
                itemMemoryUsageJavaLangString = java.lang.String.valueOf(itemMemoryUsage);
        }
        // All four texts are set together because one item bit covers every value read from it.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCpuUsage, itemCpuUsageJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDevice, itemDevice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMemoryUsage, itemMemoryUsageJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTag, itemTag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
