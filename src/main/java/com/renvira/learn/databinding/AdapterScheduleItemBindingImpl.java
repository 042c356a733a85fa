/*
 * Writes a Schedule model into the schedule row: month-day, year and title text, plus the upper
 * and lower line flags of the ScheduleView. setSchedule and invalidateAll only set dirty bits
 * under the instance lock and request a rebind. executeBindings then takes and clears those bits.
 * When bit 0x1 (new model) or bit 0x2 (full refresh) is present, it reads all five values from the
 * model and applies them.
 */
package com.renvira.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.http.bean.Schedule;
import com.renvira.learn.BR;

public class AdapterScheduleItemBindingImpl extends AdapterScheduleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; all five are located through tags, so no id map is needed.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    public AdapterScheduleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: the root ConstraintLayout at 0 and four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterScheduleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters; for example, titleTv comes from
        // slot 4 and rootCl from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renvira.applibrary.view.ScheduleView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.dateMdTv.setTag(null);
        this.dateYTv.setTag(null);
        this.rootCl.setTag(null);
        this.scheduleImage.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which still passes the 0x3 test in
                // executeBindings.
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
        // Other ids return false.
        if (BR.schedule == variableId) {
            setSchedule((com.renvira.applibrary.http.bean.Schedule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(@Nullable Schedule Schedule) {
        // The model is stored before the flag is raised, so the requested rebind reads this model.
        this.mSchedule = Schedule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.schedule);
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
        java.lang.String monthDay = null;
        java.lang.String title = null;
        java.lang.String year = null;
        boolean isUpLine = false;
        boolean isDownLine = false;
        // A single read of the field gives one consistent model for all five values.
        com.renvira.applibrary.http.bean.Schedule schedule = mSchedule;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, the text views receive null and the ScheduleView receives
                // false for both line flags.
                if (schedule != null) {
                    // read monthDay
                    monthDay = schedule.getMonthDay();
                    // read title
                    title = schedule.getTitle();
                    // read year
                    year = schedule.getYear();
                    // read isUpLine
                    isUpLine = schedule.isUpLine();
                    // read isDownLine
                    isDownLine = schedule.isDownLine();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateMdTv, monthDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateYTv, year);
            // The lower line is set through a shared helper, while the upper line is set on the
            // view directly. Both receive booleans read from the same model.
            com.renvira.applibrary.utils.DataBindingUtils.setDownLine(this.scheduleImage, isDownLine);
                this.scheduleImage.setUpLine(isUpLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, title);
        }
    }
}
