/*
 * Keeps a hand-in row's photo and four texts in step with the bound ExaminationSituation.
 * setSituation stores the object, ORs in dirty bit 0x1 and schedules a rebind, while invalidateAll
 * sets 0x2. executeBindings copies and clears the flags under the lock. When either bit is set, it
 * reads five getters and writes all five views.
 */
package com.renvira.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.learn.BR;
import com.renvira.learn.R;

/**
 * Fills photo, name, student number, score and submit time from situation (photo, name,
 * studentNo, scoreAndCount, submitTimeFormat). Dirty bits: 0x1 situation, 0x2 full refresh.
 */
public class AdapterHeHandinItemBindingImpl extends AdapterHeHandinItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageButton has an id but no expression, so it takes slot 6, after the root at 0 and the
        // five bound views at 1 to 5, within the 7 slots given to mapBindings.
        sViewsWithIds.put(R.id.imageButton, 6);
    }

    public AdapterHeHandinItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterHeHandinItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is root 0, icon 1, name 2, number 3, score 4, date 5 and button 6; the super
        // call takes them in field order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // imageButton is left out because it was found by id, not by a binding tag.
        this.dateTv.setTag(null);
        this.iconImg.setTag(null);
        this.layoutHomeWorkItem.setTag(null);
        this.nameTv.setTag(null);
        this.scoreTv.setTag(null);
        this.studentNoTv.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in the 0x3 mask, so a full refresh rewrites the photo and all texts.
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
        // Any id but BR.situation returns false; a wrong class for BR.situation throws
        // ClassCastException.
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
            // Repeated setSituation calls before the next pass only OR the same bit, so the row
            // binds once with the last value.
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
            // Zeroing under the lock lets a setSituation during the pass mark a new rebind.
            mDirtyFlags = 0;
        }
        com.renvira.applibrary.http.bean.ExaminationSituation situation = mSituation;
        // situation.photo
        java.lang.String situationPhoto = null;
        // situation.name
        java.lang.String situationName = null;
        // situation.studentNo
        java.lang.String situationStudentNo = null;
        // situation.scoreAndCount
        java.lang.String situationScoreAndCount = null;
        // situation.submitTimeFormat
        java.lang.String situationSubmitTimeFormat = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null situation leaves all five values null, which clears the four texts and
                // passes a null photo to loadUserHead.
                if (situation != null) {
                    // read situation.photo
                    situationPhoto = situation.getPhoto();
                    // read situation.name
                    situationName = situation.getName();
                    // read situation.studentNo
                    situationStudentNo = situation.getStudentNo();
                    // read situation.scoreAndCount
                    situationScoreAndCount = situation.getScoreAndCount();
                    // read situation.submitTimeFormat
                    situationSubmitTimeFormat = situation.getSubmitTimeFormat();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, situationSubmitTimeFormat);
            // The photo goes through the same DataBindingUtils.loadUserHead helper as the course
            // student row.
            com.renvira.applibrary.utils.DataBindingUtils.loadUserHead(this.iconImg, situationPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, situationName);
            // scoreAndCount and submitTimeFormat arrive as ready strings; this binding adds no
            // formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTv, situationScoreAndCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentNoTv, situationStudentNo);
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
