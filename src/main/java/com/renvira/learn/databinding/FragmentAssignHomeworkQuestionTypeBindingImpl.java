/*
 * Concrete binding for fragment_assign_homework_question_type. It walks the inflated tree once,
 * collects the views listed in a static id-to-slot table into an array, and passes them to the
 * parent constructor cast to their field types. No variables or observable fields are bound, so
 * the rebinding cycle only sets and clears a single dirty flag. The public constructor builds the
 * view array and the private one consumes it. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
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
public class FragmentAssignHomeworkQuestionTypeBindingImpl extends FragmentAssignHomeworkQuestionTypeBinding {

    /**
     * No included layouts are mapped, so this stays null and mapBindings skips include handling.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these ids use slots 1 to 13. For example, R.id.xRecyclerView maps to slot 3, and
        // bindings[3] becomes the xRecyclerView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.viewSwitcher, 2);
        sViewsWithIds.put(R.id.xRecyclerView, 3);
        sViewsWithIds.put(R.id.layout_choose_topic, 4);
        sViewsWithIds.put(R.id.choose_topic_tv, 5);
        sViewsWithIds.put(R.id.layout_title_number, 6);
        sViewsWithIds.put(R.id.title_number_tv, 7);
        sViewsWithIds.put(R.id.layout_item_score, 8);
        sViewsWithIds.put(R.id.item_score_tv, 9);
        sViewsWithIds.put(R.id.layout_item_all_score, 10);
        sViewsWithIds.put(R.id.item_all_score_tv, 11);
        sViewsWithIds.put(R.id.layout_from_the_white_list, 12);
        sViewsWithIds.put(R.id.from_the_white_list_tv, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * The public constructor fills the array, and the private constructor below reads it.
     */
    public FragmentAssignHomeworkQuestionTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: the root plus thirteen mapped views. Any slot number put in
        // sViewsWithIds must stay below this length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAssignHomeworkQuestionTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no local fields are observed. Each slot is cast to the type its field expects,
        // so a view of a different type under that id fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ViewSwitcher) bindings[2]
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[3]
            );
        // mapBindings places the root in slot 0 using the marker tag the root carries. The root
        // must be a CoordinatorLayout or this cast fails.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears that marker tag. setRootTag then stores this binding on the root, so it can later
        // be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, and setting it marks the whole layout for one pass of
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later pass that calls executeBindings instead of binding at once. It is
        // called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout. The value is not stored, and every variableId
        // yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no case to handle, so false is returned and no rebind is
        // requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock, so an invalidateAll that arrives during a
            // pass sets the bit again and is picked up by the next pass.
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
