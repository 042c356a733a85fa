/*
 * Concrete binding for fragment_base_list_copy. A single walk of the inflated tree places the root
 * and nine id-bearing views into an array, and each is cast and passed to the parent constructor.
 * No data is bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear one bit of mDirtyFlags under the instance lock.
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
public class FragmentBaseListCopyBindingImpl extends FragmentBaseListCopyBinding {

    /**
     * There are no included layouts to map, so this is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so ids are numbered from 1. For example, R.id.copy_tv maps
        // to 9, and bindings[9] becomes copyTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homework_name_tv, 1);
        sViewsWithIds.put(R.id.end_date_ll, 2);
        sViewsWithIds.put(R.id.end_date_tv, 3);
        sViewsWithIds.put(R.id.answer_time_ll, 4);
        sViewsWithIds.put(R.id.answer_time_tv, 5);
        sViewsWithIds.put(R.id.answer_count_ll, 6);
        sViewsWithIds.put(R.id.answer_count_tv, 7);
        sViewsWithIds.put(R.id.xRecyclerView, 8);
        sViewsWithIds.put(R.id.copy_tv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBaseListCopyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBaseListCopyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters. answer_count_ll is in slot 6, so bindings[6]
        // is passed first and becomes answerCountLl. A mismatched view type under any id throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[8]
            );
        // The root must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag. setRootTag then records this binding on the root so it can
        // be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit asks for one pass that covers everything.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true until executeBindings has run and zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout. The value is dropped, and any id gives true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields means nothing can change, so false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps an invalidation that arrives mid-pass for the
            // following pass.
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
