/*
 * Binds the holder_details layout by toggling two containers: simpleInfo shows while isString is
 * true and jsonInfo while isJson is true, and each is otherwise GONE. Setters record a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the flags under the
 * object lock and touches only the views whose bits are set. Bit 0 is isString, bit 1 is isJson
 * and bit 2 is a full refresh from invalidateAll.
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

public class HolderDetailsBindingImpl extends HolderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static  {
        sIncludes = null;
        // Maps view ids to slots 3 to 7 of the bindings array; slots 0 to 2 are views found
        // through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoTitle, 3);
        sViewsWithIds.put(R.id.infoContent, 4);
        sViewsWithIds.put(R.id.jsonTitle, 5);
        sViewsWithIds.put(R.id.hsv, 6);
        sViewsWithIds.put(R.id.jsonField, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HolderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 8 slots, which the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HolderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.yuyh.jsonviewer.library.JsonRecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clearing the binding tags after mapping frees the views' tags; the root gets its own tag
        // through setRootTag.
        this.jsonInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.simpleInfo.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply both visibilities even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh bit, which executeBindings tests through the masks 0x5 and
                // 0x6, so both containers are updated.
                mDirtyFlags = 0x4L;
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
        // Returns false for any other variable id so the caller can tell the value was not
        // accepted; a non-Boolean value fails the cast with ClassCastException.
        if (BR.isString == variableId) {
            setIsString((Boolean) variable);
        }
        else if (BR.isJson == variableId) {
            setIsJson((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsString(@Nullable Boolean IsString) {
        this.mIsString = IsString;
        synchronized(this) {
            // Setting the bit under the lock keeps concurrent setters from losing each other's
            // bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isString);
        super.requestRebind();
    }
    public void setIsJson(@Nullable Boolean IsJson) {
        this.mIsJson = IsJson;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isJson);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists whose change could require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags inside the lock means a setter called during
            // binding sets a fresh bit that the next pass applies.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isString = mIsString;
        java.lang.Boolean isJson = mIsJson;
        int isStringJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int isJsonJavaLangObjectNullViewGONEViewVISIBLE = 0;

        // 0x5 covers isString (0x1) and refresh (0x4); safeUnbox turns null into false, so a null
        // isString hides the view. For example, after only setIsString(TRUE) the flags are 0x1, so
        // simpleInfo becomes VISIBLE while the 0x6 tests fail and jsonInfo is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
                // read isString ? VISIBLE : GONE
                isStringJavaLangObjectNullViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(isString)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x6 covers isJson (0x2) and refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
                // read isJson ? VISIBLE : GONE
                isJsonJavaLangObjectNullViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(isJson)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.jsonInfo.setVisibility(isJsonJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.simpleInfo.setVisibility(isStringJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isString
        flag 1 (0x2L): isJson
        flag 2 (0x4L): null
    flag mapping end*/
}
