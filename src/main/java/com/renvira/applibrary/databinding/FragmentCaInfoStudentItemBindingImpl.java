/*
 * Shows one CAStudentInfoDetail as a row: its time string in dateTv and its attendance type in
 * stateTv, coloured with the object's colour. setInfo stores the object, raises bit 0x1 and
 * schedules a rebind; executeBindings reads the three values once and writes them. Both text views
 * are bound, so no id table is needed, and mapBindings places them from their layout tags.
 */
package com.renvira.applibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.BR;

/**
 * Dirty bits: 0x1 info, 0x2 full refresh.
 */
public class FragmentCaInfoStudentItemBindingImpl extends FragmentCaInfoStudentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; both text views are placed through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCaInfoStudentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, dateTv at 1 and stateTv at 2, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCaInfoStudentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.dateTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stateTv.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the first pass. Because executeBindings masks with 0x3, this pass
                // also rereads info even if setInfo was never called.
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
        if (BR.info == variableId) {
            setInfo((com.renvira.applibrary.http.bean.CAStudentInfoDetail) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than BR.info, so the caller knows the value was not
            // taken.
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.renvira.applibrary.http.bean.CAStudentInfoDetail Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null info produces: no text and colour 0.
        int infoColor = 0;
        java.lang.String infoCAType = null;
        java.lang.String infoTimeString = null;
        com.renvira.applibrary.http.bean.CAStudentInfoDetail info = mInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // setTextColor reads this int as an ARGB colour.
                if (info != null) {
                    // read info.color
                    infoColor = info.getColor();
                    // read info.cAType
                    infoCAType = info.getCAType();
                    // read info.timeString
                    infoTimeString = info.getTimeString();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, infoTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateTv, infoCAType);
            // With info null the colour stays 0, which as ARGB 0x00000000 is fully transparent;
            // the state text is cleared in the same pass.
            this.stateTv.setTextColor(infoColor);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
