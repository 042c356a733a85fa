/*
 * Binds one ScheduleYearBean to a year row: the bean's year string goes to yearTv, and its up-line
 * and down-line flags go to the ScheduleView. Setting the bean or calling invalidateAll sets bits
 * in mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes and
 * clears those bits and pushes the bean's values to the views. With no bean set, the text is null
 * and both line flags are false.
 */
package com.renvira.applibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.bean.ScheduleYearBean;

public class AdapterScheduleItemYearBindingImpl extends AdapterScheduleItemYearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is found by id alone, so mapBindings locates all three
        // views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings fills a three-slot array: slot 0 is the root ConstraintLayout, 1 the
     * ScheduleView and 2 the year TextView, and the private constructor casts them in that order.
     */
    public AdapterScheduleItemYearBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterScheduleItemYearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renvira.applibrary.view.ScheduleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.scheduleImage.setTag(null);
        this.yearTv.setTag(null);
        setRootTag(root);
        // Setting bit 0x2 here makes the first executeBindings pass fill every view even before
        // any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. Assigning it replaces any pending bits, but
                // executeBindings tests the 0x3 mask, so a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, which has all bits set, so this reports pending work even
            // before the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the scheduleYear id is accepted. Any other id returns false and changes nothing,
        // and a value of another type throws ClassCastException in the cast.
        if (BR.scheduleYear == variableId) {
            setScheduleYear((ScheduleYearBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduleYear(@Nullable ScheduleYearBean ScheduleYear) {
        this.mScheduleYear = ScheduleYear;
        synchronized(this) {
            // ORing bit 0x1 keeps a pending 0x2 full refresh intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.scheduleYear);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a setter that runs during this pass
        // sets fresh bits and causes another pass, instead of having its bits wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String temp0 = null;
        boolean scheduleYearIsUpLine = false;
        boolean scheduleYearIsDownLine = false;
        com.renvira.applibrary.bean.ScheduleYearBean scheduleYear = mScheduleYear;

        // Either bit triggers a fresh read of the bean. For example, invalidateAll followed by
        // setScheduleYear gives 0x3, which still reads the bean once.
        if ((dirtyFlags & 0x3L) != 0) {



                if (scheduleYear != null) {
                    // read scheduleYear.year
                    temp0 = scheduleYear.getYear();
                    // read scheduleYear.isUpLine()
                    scheduleYearIsUpLine = scheduleYear.isUpLine();
                    // read scheduleYear.isDownLine()
                    scheduleYearIsDownLine = scheduleYear.isDownLine();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.renvira.applibrary.utils.DataBindingUtils.setDownLine(this.scheduleImage, scheduleYearIsDownLine);
            this.scheduleImage.setUpLine(scheduleYearIsUpLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearTv, temp0);
        }
    }
}
