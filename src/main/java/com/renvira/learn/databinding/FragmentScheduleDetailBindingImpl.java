/*
 * Copies a Schedule's title, date and content into two edit texts and a text view. setSchedule
 * stores it and sets dirty bit 0x1, requestRebind schedules a pass, and executeBindings reads the
 * three getters and writes them to the views. The dirty flags are shared between the setter and
 * the pass and guarded by synchronized(this). The constructor ends with invalidateAll, which sets
 * 0x2, so the first pass writes the views even if no Schedule is ever set.
 */
package com.renvira.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.learn.BR;

/**
 * Fills titleEt, timeTv and contentEt from schedule.title, .date and .content. Dirty bits:
 * 0x1 schedule, 0x2 full refresh.
 */
public class FragmentScheduleDetailBindingImpl extends FragmentScheduleDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id: the root and the three children all carry binding tags, so
        // mapBindings fills the slots without this table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentScheduleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root LinearLayout, 1 titleEt, 2 timeTv, 3 contentEt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        // Clears the binding tags once the views are mapped.
        this.contentEt.setTag(null);
        this.timeTv.setTag(null);
        this.titleEt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit; either bit alone makes the pass
                // rewrite all three views.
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
        // Only BR.schedule is accepted; any other id returns false.
        if (BR.schedule == variableId) {
            setSchedule((com.renvira.applibrary.http.bean.Schedule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(@Nullable com.renvira.applibrary.http.bean.Schedule Schedule) {
        // Assigned before the bit is set, so a pass that sees 0x1 reads this Schedule.
        this.mSchedule = Schedule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.schedule);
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
            // Taking and zeroing the flags under the lock means a setSchedule during the pass
            // leaves fresh bits and another scheduled pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvira.applibrary.http.bean.Schedule schedule = mSchedule;
        // schedule.title
        java.lang.String scheduleTitle = null;
        // schedule.date
        java.lang.String scheduleDate = null;
        // schedule.content
        java.lang.String scheduleContent = null;

        // Example: setSchedule gives 0x1, and 0x1 & 0x3 = 1; invalidateAll gives 0x2, and 0x2 &
        // 0x3 = 2; either way all three fields are re-read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null Schedule leaves all three strings null, and they are still written, so
                // the views are emptied rather than keeping old values.
                if (schedule != null) {
                    // read schedule.title
                    scheduleTitle = schedule.getTitle();
                    // read schedule.date
                    scheduleDate = schedule.getDate();
                    // read schedule.content
                    scheduleContent = schedule.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEt, scheduleContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, scheduleDate);
            // setText skips the write when the text is unchanged, so repeated passes with the same
            // values leave the edit texts' cursor and selection in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEt, scheduleTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): schedule
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
