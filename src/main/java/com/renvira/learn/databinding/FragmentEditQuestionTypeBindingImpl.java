/*
 * Implements the binding for fragment_edit_question_type, which has no bound variables or
 * expressions. The public constructor calls mapBindings to walk the root view once and fill a
 * twelve-slot array, using sViewsWithIds to place the views it finds by resource id. The private
 * constructor then casts the slots into the typed fields of the base class. mDirtyFlags is the
 * only state; it is guarded by synchronizing on this, and executeBindings only clears it because
 * there is nothing to apply.
 */
package com.renvira.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvira.learn.R;

public class FragmentEditQuestionTypeBindingImpl extends FragmentEditQuestionTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 (the
        // CoordinatorLayout root and the app bar) are not listed; they are found through view
        // tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_choose_topic, 2);
        sViewsWithIds.put(R.id.choose_topic_tv, 3);
        sViewsWithIds.put(R.id.layout_title_number, 4);
        sViewsWithIds.put(R.id.title_number_tv, 5);
        sViewsWithIds.put(R.id.layout_item_score, 6);
        sViewsWithIds.put(R.id.item_score_tv, 7);
        sViewsWithIds.put(R.id.layout_item_all_score, 8);
        sViewsWithIds.put(R.id.item_all_score_tv, 9);
        sViewsWithIds.put(R.id.layout_from_the_white_list, 10);
        sViewsWithIds.put(R.id.from_the_white_list_tv, 11);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public FragmentEditQuestionTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the slot count: indexes 2 through 11 from the id map, plus the root and the
        // app bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEditQuestionTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the tag mapBindings used to find the app bar, so the view's tag slot is free for
        // other code.
        this.appBar.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // the same view returns it instead of mapping the views again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass, which has nothing to apply
        // here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets, and any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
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
        // Stores nothing and reports success for any id, so setting a variable here never changes
        // a view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock used by invalidateAll and hasPendingBindings
            // keeps the long from being read half-written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
