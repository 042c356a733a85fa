/*
 * Binds a Homework entry to a recent event row by writing its absolute date and content into two
 * private TextViews. The constructor maps four views, clears their tags and calls invalidateAll,
 * so the first rebind always runs. setHomework and setVariable set flag 0x1 and request a rebind.
 * executeBindings takes and clears the flags under the object's lock, then reads both fields once
 * before writing them. The attendance layout is found by ID only and never written here.
 */
package com.renvira.applibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;

public class AdapterRecentEventItemBindingImpl extends AdapterRecentEventItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // check_attendance_ll gets no value from the bean, so it is found by its ID and placed in
        // slot 3, after the three tagged views.
        sViewsWithIds.put(R.id.check_attendance_ll, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLl;
    @NonNull
    private final android.widget.TextView dateTv;
    @NonNull
    private final android.widget.TextView contentTv;

    public AdapterRecentEventItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: root LinearLayout 0, date TextView 1, content TextView 2 and attendance
        // LinearLayout 3. Only slot 3 goes to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterRecentEventItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            );
        // Slots 0 to 2 have no field in the base class, so they are kept here as private finals
        // and set only once in this constructor.
        this.rootLl = (android.widget.LinearLayout) bindings[0];
        this.rootLl.setTag(null);
        this.dateTv = (android.widget.TextView) bindings[1];
        this.dateTv.setTag(null);
        this.contentTv = (android.widget.TextView) bindings[2];
        this.contentTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh overwrites pending bits with 0x2, which executeBindings accepts
                // through its 0x3 mask.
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
        if (BR.homework == variableId) {
            setHomework((com.renvira.applibrary.http.bean.Homework) variable);
        }
        else {
            // An unknown ID returns false without a rebind. A known ID with a value of another
            // type fails the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomework(@Nullable com.renvira.applibrary.http.bean.Homework Homework) {
        this.mHomework = Homework;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homework);
        // Setting flag 0x1 before requesting the rebind ensures that the pending pass sees the new
        // homework.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count passed to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String homeworkContent = null;
        java.lang.String homeworkAbsoluteDate = null;
        com.renvira.applibrary.http.bean.Homework homework = mHomework;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null homework leaves both strings null, and null is still passed to both
                // TextViews, so a reused row does not keep the old date or content.
                if (homework != null) {
                    // read homework.content
                    homeworkContent = homework.getContent();
                    // read homework.absoluteDate
                    homeworkAbsoluteDate = homework.getAbsoluteDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, homeworkAbsoluteDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTv, homeworkContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homework
        flag 1 (0x2L): null
        flag mapping end*/
}
