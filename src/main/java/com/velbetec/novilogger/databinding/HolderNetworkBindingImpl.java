/*
 * mapBindings fills five slots from the row. The root goes to 0, txtCode, txtDuration and
 * txtTimestamp go to 1 to 3 by id, and slot 4 holds the view whose text comes from the item. Two
 * dirty bits drive executeBindings: setItem sets 0x1 and invalidateAll sets 0x2. Either bit makes
 * executeBindings rewrite slot 4's text from the current item.
 */
package com.velbetec.novilogger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velbetec.novilogger.BR;
import com.velbetec.novilogger.R;

/**
 * Maps the holder_network views into the binding; the view tagged binding_4, which has no id,
 * shows the item's method and URL.
 */
public class HolderNetworkBindingImpl extends HolderNetworkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtCode, 1);
        sViewsWithIds.put(R.id.txtDuration, 2);
        sViewsWithIds.put(R.id.txtTimestamp, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public HolderNetworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root, the three views with ids and the method-and-URL view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HolderNetworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit, replacing the all-bits starting value.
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
        // Only BR.item is accepted; any other id returns false, and a value for BR.item that is
        // not a NetworkLoggingModel fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.velbetec.novilogger.io.models.NetworkLoggingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.velbetec.novilogger.io.models.NetworkLoggingModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of the item property before the rebind is requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together means a setItem that lands during this run sets a fresh
            // bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        com.velbetec.novilogger.io.models.NetworkLoggingModel item = mItem;
        java.lang.String itemMethodItemUrl = null;

        // 0x3 covers both bits, so either setItem or invalidateAll triggers the text update.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the text null, so the view is cleared; a null method or url
                // appears as the word null, e.g. GET null.
                if (item != null) {
                    // read item.method + " " + item.url
                    itemMethodItemUrl = item.getMethod() + " " + item.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemMethodItemUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
