/*
 * Binds a SchoolBean's name into the school row's TextView, while the root LinearLayout and a
 * divider view are only looked up, not bound. The bean setter and invalidateAll record dirty bits
 * under the object's lock and request a rebind. executeBindings consumes those bits to set the
 * text, which is null when no bean is set.
 */
package com.renvira.applibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.SchoolBean;

public class AdapterSchoolListItemBindingImpl extends AdapterSchoolListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider has an id but no binding expression, so mapBindings finds it by id and
        // stores it in slot 2. Slots 0 and 1 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_divider_v, 2);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    public AdapterSchoolListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order differs from the parent's parameter order: slot 2 is the divider, slot 0 the
     * content LinearLayout (the root) and slot 1 the name TextView.
     */
    private AdapterSchoolListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The divider's tag is not touched here, because that view was found by id rather than by
        // tag.
        this.contentLayout.setTag(null);
        this.schoolNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full refresh, and the first pass after construction depends on
                // it.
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
        // Other variable ids return false. A value under this id that is not a SchoolBean throws
        // ClassCastException.
        if (BR.schoolBean == variableId) {
            setSchoolBean((SchoolBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchoolBean(@Nullable SchoolBean SchoolBean) {
        this.mSchoolBean = SchoolBean;
        synchronized(this) {
            // Bit 0x1 marks a new bean. It is ORed so that a pending 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.schoolBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one lock keeps a setter that runs mid-pass from having
        // its bit erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String temp0 = null;
        com.renvira.applibrary.http.bean.SchoolBean schoolBean = mSchoolBean;

        // Either bit, 0x1 for a new bean or 0x2 for a full refresh, causes the name to be read.
        // With both bits clear, the pass changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                if (schoolBean != null) {
                    // read schoolBean.name
                    temp0 = schoolBean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schoolNameTv, temp0);
        }
    }
}
