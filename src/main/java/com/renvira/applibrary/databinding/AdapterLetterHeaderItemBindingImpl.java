/*
 * Binds a letter header row by writing a LetterBean's letter into the row's TextView. The
 * constructor maps the inflated views, clears their tags and calls invalidateAll, so the first
 * rebind always runs. After that, setLetterBean or setVariable sets flag 0x1 and requests a
 * rebind. executeBindings copies and clears mDirtyFlags under the object's lock before it reads
 * the bean, so a change made during a rebind leaves a fresh flag for the next pass.
 */
package com.renvira.applibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvira.applibrary.BR;

public class AdapterLetterHeaderItemBindingImpl extends AdapterLetterHeaderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLl;

    public AdapterLetterHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree into a two-slot array: slot 0 is the root
        // LinearLayout and slot 1 the TextView. sViewsWithIds is null, so no view is located by
        // its ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterLetterHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLl = (android.widget.LinearLayout) bindings[0];
        this.rootLl.setTag(null);
        this.schoolNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so any pending bits are replaced by the single
                // full-refresh bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that setLetterBean and executeBindings use,
            // so a flag set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.letterBean == variableId) {
            setLetterBean((com.renvira.applibrary.bean.LetterBean) variable);
        }
        else {
            // An unknown variable ID returns false without touching the bean. A known ID with a
            // value of another type fails the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    public void setLetterBean(@Nullable com.renvira.applibrary.bean.LetterBean LetterBean) {
        this.mLetterBean = LetterBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.letterBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, which matches the local field count of 0 passed to
        // super, so a field-change callback never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvira.applibrary.bean.LetterBean letterBean = mLetterBean;
        java.lang.String letterBeanLetter = null;

        // The 0x3 mask covers both the bean flag and the full-refresh flag. For example, 0x1 after
        // setLetterBean or 0x2 after invalidateAll both pass. A null bean leaves letterBeanLetter
        // as null, and that null is still passed to the TextView.
        if ((dirtyFlags & 0x3L) != 0) {



                if (letterBean != null) {
                    // read letterBean.letter
                    letterBeanLetter = letterBean.getLetter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schoolNameTv, letterBeanLetter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): letterBean
        flag 1 (0x2L): null
        flag mapping end*/
}
