/*
 * Concrete binding for fragment_assign_topic_other_info. It collects the ten id-bearing views and
 * the root into an array in one walk of the tree, casts each to its field type, and hands them to
 * the parent constructor. Nothing is bound to data, so the rebind cycle only raises and clears one
 * dirty bit in mDirtyFlags, always under the instance lock. The public constructor computes the
 * array, and the private one consumes it.
 */
package com.renvira.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.learn.R;

/**
 * Nothing in this layout is bound to data: the class maps the views and keeps one dirty bit.
 */
public class FragmentAssignTopicOtherInfoBindingImpl extends FragmentAssignTopicOtherInfoBinding {

    /**
     * No include tags are mapped, so this is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root. For instance, R.id.job_title_ed maps to
        // 2, and bindings[2] becomes jobTitleEd.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_job_title, 1);
        sViewsWithIds.put(R.id.job_title_ed, 2);
        sViewsWithIds.put(R.id.layout_deadline, 3);
        sViewsWithIds.put(R.id.deadline_tv, 4);
        sViewsWithIds.put(R.id.layout_answer_time, 5);
        sViewsWithIds.put(R.id.answer_times_tv, 6);
        sViewsWithIds.put(R.id.layout_answer_number, 7);
        sViewsWithIds.put(R.id.answer_number_tv, 8);
        sViewsWithIds.put(R.id.layout_release, 9);
        sViewsWithIds.put(R.id.release_tv, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAssignTopicOtherInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAssignTopicOtherInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not the slot order. answer_number_tv
        // sits in slot 8, so bindings[8] comes first and becomes answerNumberTv. A view of another
        // type under an id fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The root comes from slot 0 and must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag that mapBindings used to place the root. setRootTag then attaches
        // this binding to the root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it requests one full pass.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later scheduled pass rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Remains true until a pass of executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared for this layout. The argument is ignored, and true is returned
        // for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no case exists and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset happens under the lock, so an invalidation made while a pass runs is not lost
            // and triggers the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
