/*
 * Keeps one row's four text views in step with the bound ExaminationSituation. setSituation stores
 * the object, ORs in dirty bit 0x1 and schedules a rebind, while invalidateAll sets 0x2.
 * executeBindings copies and clears the flags under the lock. If either bit is set, it reads all
 * four getters and writes every text, since they all depend on the one variable.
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
 * Fills titleTv, chapterNameTv, scoreTv and dateTv from situation.assignmentName,
 * .chapterName, .scoreAndCount and .lastHandIn. Dirty bits: 0x1 situation, 0x2 full refresh.
 */
public class AdapterExaminationSituationBindingImpl extends AdapterExaminationSituationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views, so mapBindings fills just the five
        // tagged slots 0 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterExaminationSituationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterExaminationSituationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the LinearLayout root, then title at 1, chapter at 2, score at 3 and date at
        // 4; the super call takes them in field order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.chapterNameTv.setTag(null);
        this.dateTv.setTag(null);
        this.scoreTv.setTag(null);
        this.titleTv.setTag(null);
        // The root has no field in the base class, so it is kept here, and its binding tag is
        // cleared like the others.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full refresh rewrites all four texts even
                // when situation never changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass, since the flags start as all
            // ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than BR.situation returns false; a value that is not an ExaminationSituation
        // throws ClassCastException.
        if (BR.situation == variableId) {
            setSituation((com.renvira.applibrary.http.bean.ExaminationSituation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSituation(@Nullable com.renvira.applibrary.http.bean.ExaminationSituation Situation) {
        this.mSituation = Situation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.situation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a setSituation during the pass sets the bit again and
            // gets its own rebind.
            mDirtyFlags = 0;
        }
        com.renvira.applibrary.http.bean.ExaminationSituation situation = mSituation;
        // situation.assignmentName
        java.lang.String situationAssignmentName = null;
        // situation.chapterName
        java.lang.String situationChapterName = null;
        // situation.scoreAndCount
        java.lang.String situationScoreAndCount = null;
        // situation.lastHandIn
        java.lang.String situationLastHandIn = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null situation leaves all four strings null, which empties the texts instead
                // of keeping a previous row's values.
                if (situation != null) {
                    // read situation.assignmentName
                    situationAssignmentName = situation.getAssignmentName();
                    // read situation.chapterName
                    situationChapterName = situation.getChapterName();
                    // read situation.scoreAndCount
                    situationScoreAndCount = situation.getScoreAndCount();
                    // read situation.lastHandIn
                    situationLastHandIn = situation.getLastHandIn();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterNameTv, situationChapterName);
            // lastHandIn is shown as it arrives; no date formatting happens in this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, situationLastHandIn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTv, situationScoreAndCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, situationAssignmentName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): situation
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
