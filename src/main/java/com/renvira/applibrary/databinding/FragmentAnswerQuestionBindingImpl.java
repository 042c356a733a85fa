/*
 * Binds an AnswerQuestions object to three text views and also exposes two views that are found by
 * id only. The caller sets the object through setAnswerQuestions or setVariable, which mark bit
 * 0x1 and schedule a rebind. executeBindings then snapshots and clears the flags under the lock,
 * reads title, detail and answer once, and writes them to titleTv, subTitleTv and answerTv. The
 * constructor's invalidateAll sets bit 0x2, so the first pass runs even before any object is set.
 */
package com.renvira.applibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;

/**
 * Shows one question: its title, its text and the teacher's answer. The answer field and the
 * commit button are found by id. Dirty bits: 0x1 answerQuestions, 0x2 full refresh.
 */
public class FragmentAnswerQuestionBindingImpl extends FragmentAnswerQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The bound text views take slots 1 to 3, so these id-only views follow at 4 and 5; the
        // constructor's casts rely on this order.
        sViewsWithIds.put(R.id.question_ed, 4);
        sViewsWithIds.put(R.id.commit_btn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentAnswerQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.answerTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitleTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone rewrites all three texts, because executeBindings tests the mask
                // 0x3.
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
        if (BR.answerQuestions == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setAnswerQuestions((com.renvira.applibrary.http.bean.AnswerQuestions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnswerQuestions(@Nullable com.renvira.applibrary.http.bean.AnswerQuestions AnswerQuestions) {
        // Storing the field before raising the flag makes the pass it triggers read the new
        // object. Null is allowed and blanks all three texts.
        this.mAnswerQuestions = AnswerQuestions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's answerQuestions property, then only schedules
        // executeBindings, so several setter calls merge into one pass.
        notifyPropertyChanged(BR.answerQuestions);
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a setter call that lands during the pass raises a fresh
            // bit and starts another pass, so it is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String answerQuestionsTitle = null;
        java.lang.String answerQuestionsDetail = null;
        java.lang.String answerQuestionsAnswer = null;
        com.renvira.applibrary.http.bean.AnswerQuestions answerQuestions = mAnswerQuestions;

        // After setAnswerQuestions alone the flags are 0x1; 0x1 & 0x3 is nonzero, so all three
        // values are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null object the strings stay null, and the views below are cleared
                // instead of keeping the previous question.
                if (answerQuestions != null) {
                    // read answerQuestions.title
                    answerQuestionsTitle = answerQuestions.getTitle();
                    // read answerQuestions.detail
                    answerQuestionsDetail = answerQuestions.getDetail();
                    // read answerQuestions.answer
                    answerQuestionsAnswer = answerQuestions.getAnswer();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerTv, answerQuestionsAnswer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleTv, answerQuestionsDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, answerQuestionsTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): answerQuestions
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
