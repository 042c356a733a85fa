/*
 * Fills a question row from an AnswerQuestions model. The student name and modify time go into two
 * text views held only here, the student photo into photoImg and the title into titleTv.
 * setAnswerQuestions and invalidateAll only mark dirty bits under the instance lock and request a
 * rebind. executeBindings swaps the bits to zero under that lock. When bit 0x1 (new model) or bit
 * 0x2 (full refresh) is set, it reads the four strings once and applies them.
 */
package com.renvira.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.http.bean.AnswerQuestions;
import com.renvira.learn.BR;

public class AdapterTeacherAnswerQuestions2BindingImpl extends AdapterTeacherAnswerQuestions2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, because all five views in the lookup array are found through their
        // tags.
        sViewsWithIds = null;
    }
    /**
     * These three views are not exposed by the parent class, so only this class can reach them;
     * they are located from slots 0, 2 and 3.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    /**
     * Starts with all bits set, so the first executeBindings always runs the full binding.
     */
    private long mDirtyFlags = -1L;
    public AdapterTeacherAnswerQuestions2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterTeacherAnswerQuestions2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // photoImg is slot 1 and titleTv is slot 4; slots 2 and 3 go to the private text views
        // below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.photoImg.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which still passes the 0x3 mask check.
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
        if (BR.answerQuestions == variableId) {
            setAnswerQuestions((AnswerQuestions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnswerQuestions(@Nullable AnswerQuestions AnswerQuestions) {
        // The model is stored before the dirty bit is set, so the rebind it requests reads this
        // model.
        this.mAnswerQuestions = AnswerQuestions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.answerQuestions);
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
            // The bits are taken and cleared in one locked step. A setter that runs during binding
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String answerQuestionsModifyTime = null;
        java.lang.String answerQuestionsStudentPhoto = null;
        java.lang.String answerQuestionsTitle = null;
        com.renvira.applibrary.http.bean.AnswerQuestions answerQuestions = mAnswerQuestions;
        java.lang.String answerQuestionsStudentName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, all four strings stay null and are still passed on. The text
                // views show nothing, and loadUserHead receives null.
                if (answerQuestions != null) {
                    // read answerQuestions.modifyTime
                    answerQuestionsModifyTime = answerQuestions.getModifyTime();
                    // read answerQuestions.studentPhoto
                    answerQuestionsStudentPhoto = answerQuestions.getStudentPhoto();
                    // read answerQuestions.title
                    answerQuestionsTitle = answerQuestions.getTitle();
                    // read answerQuestions.studentName
                    answerQuestionsStudentName = answerQuestions.getStudentName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, answerQuestionsStudentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, answerQuestionsModifyTime);
            com.renvira.applibrary.utils.DataBindingUtils.loadUserHead(this.photoImg, answerQuestionsStudentPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, answerQuestionsTitle);
        }
    }
}
