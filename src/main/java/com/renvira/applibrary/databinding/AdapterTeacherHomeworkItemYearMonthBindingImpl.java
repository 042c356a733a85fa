/*
 * Binds a YearMonthBean to a small item layout whose root is a ConstraintLayout and whose only
 * filled view is a TextView that shows the bean's getYearMonth value. Setting the bean, directly
 * or through setVariable, raises a dirty bit and asks for a rebind. executeBindings later takes
 * and clears the bits under the object lock, then writes the text when either the bean bit or the
 * invalidate-all bit is set.
 */
package com.renvira.applibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.BR;

public class AdapterTeacherHomeworkItemYearMonthBindingImpl extends AdapterTeacherHomeworkItemYearMonthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public AdapterTeacherHomeworkItemYearMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 2-slot array: slot 0 is the root
        // ConstraintLayout and slot 1 the title TextView, the same indexes the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterTeacherHomeworkItemYearMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Once the views are located, their lookup tags are cleared; setRootTag then attaches this
        // binding to the root, and invalidateAll schedules the first full bind.
        this.layoutHomeWorkItem.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it replaces the all-ones start value, and the 0x3
                // mask in executeBindings still matches it.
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
        // Only the yearMonthBean id is accepted; any other id returns false without touching
        // state.
        if (BR.yearMonthBean == variableId) {
            setYearMonthBean((com.renvira.applibrary.bean.YearMonthBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setYearMonthBean(@Nullable com.renvira.applibrary.bean.YearMonthBean YearMonthBean) {
        this.mYearMonthBean = YearMonthBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.yearMonthBean);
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
            mDirtyFlags = 0;
        }
        java.lang.String yearMonthBeanYearMonth = null;
        com.renvira.applibrary.bean.YearMonthBean yearMonthBean = mYearMonthBean;

        // Mask 0x3 covers bit 0x1 (bean set) and bit 0x2 (invalidate all); after setYearMonthBean
        // the flags are 0x1, 0x1 & 0x3 is nonzero, so the text is refreshed, and a null bean
        // leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (yearMonthBean != null) {
                    // read yearMonthBean.yearMonth
                    yearMonthBeanYearMonth = yearMonthBean.getYearMonth();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, yearMonthBeanYearMonth);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): yearMonthBean
        flag 1 (0x2L): null
    flag mapping end*/
}
