/*
 * Builds the three labels of one question row from the bound ByQuestion: a question label from its
 * number, and right and wrong rate labels from its two percentage strings. setQue stores the
 * object, ORs in dirty bit 0x1 and schedules a rebind, while invalidateAll sets 0x2.
 * executeBindings copies and clears the flags under the lock. If either bit is set, it recomputes
 * all three strings and writes them.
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
 * Shows "第N题" and the right and wrong percentages of que. A missing percentage shows "-".
 * Dirty bits: 0x1 que, 0x2 full refresh.
 */
public class AdapterHeAnalysisItemBindingImpl extends AdapterHeAnalysisItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views; the four slots hold the row and its
        // three texts.
        sViewsWithIds = null;
    }

    public AdapterHeAnalysisItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterHeAnalysisItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is rootLl, the root view itself, so the row's click target is also the view
        // setRootTag marks. qidTv is slot 1, truePercentTv slot 2 and falsePercentTv slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.falsePercentTv.setTag(null);
        this.qidTv.setTag(null);
        this.rootLl.setTag(null);
        this.truePercentTv.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so a full refresh rebuilds all three labels.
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
        // Returns false for any id but BR.que; a value of another class for BR.que throws
        // ClassCastException.
        if (BR.que == variableId) {
            setQue((com.renvira.applibrary.http.bean.ByQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQue(@Nullable com.renvira.applibrary.http.bean.ByQuestion Que) {
        this.mQue = Que;
        synchronized(this) {
            // The bit stays set until the next executeBindings clears it, so repeated setQue calls
            // before a frame rebind once, with the last value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.que);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setQue made during the pass trigger a fresh rebind.
            mDirtyFlags = 0;
        }
        // que.truePercent
        java.lang.String queTruePercent = null;
        // que.flasePercent
        java.lang.String queFlasePercent = null;
        // que.questionId
        int queQuestionId = 0;
        // "第" + que.questionId
        java.lang.String javaLangStringQueQuestionId = null;
        // ("第" + que.questionId) + "题"
        java.lang.String javaLangStringQueQuestionIdJavaLangString = null;
        // que.truePercent ?? "-"
        java.lang.String queTruePercentJavaLangObjectNullQueTruePercentJavaLangString = null;
        // que.flasePercent ?? "-"
        java.lang.String queFlasePercentJavaLangObjectNullQueFlasePercentJavaLangString = null;
        // "正确率 " + (que.truePercent ?? "-")
        java.lang.String javaLangStringQueTruePercentJavaLangObjectNullQueTruePercentJavaLangString = null;
        // "错误率 " + (que.flasePercent ?? "-")
        java.lang.String javaLangStringQueFlasePercentJavaLangObjectNullQueFlasePercentJavaLangString = null;
        com.renvira.applibrary.http.bean.ByQuestion que = mQue;

        // For example, questionId 3, truePercent "75%" and flasePercent null give "第3题", "正确率 75%"
        // and "错误率 -". Each percentage falls back to "-" on its own.
        if ((dirtyFlags & 0x3L) != 0) {

                // With que null the number stays 0 and both percentages stay null, so the row
                // reads "第0题", "正确率 -" and "错误率 -" rather than empty texts.
                if (que != null) {
                    // read que.truePercent
                    queTruePercent = que.getTruePercent();
                    // read que.flasePercent
                    queFlasePercent = que.getFlasePercent();
                    // read que.questionId
                    queQuestionId = que.getQuestionId();
                }

                // read "第" + que.questionId
                javaLangStringQueQuestionId = ("第") + (queQuestionId);
                // read ("第" + que.questionId) + "题"
                javaLangStringQueQuestionIdJavaLangString = (javaLangStringQueQuestionId) + ("题");
                // read que.truePercent ?? "-"
                queTruePercentJavaLangObjectNullQueTruePercentJavaLangString = ((queTruePercent) != (null)) ? (queTruePercent) : ("-");
                // read que.flasePercent ?? "-"
                queFlasePercentJavaLangObjectNullQueFlasePercentJavaLangString = ((queFlasePercent) != (null)) ? (queFlasePercent) : ("-");
                // read "正确率 " + (que.truePercent ?? "-")
                javaLangStringQueTruePercentJavaLangObjectNullQueTruePercentJavaLangString = ("正确率 ") + (queTruePercentJavaLangObjectNullQueTruePercentJavaLangString);
                // read "错误率 " + (que.flasePercent ?? "-")
                javaLangStringQueFlasePercentJavaLangObjectNullQueFlasePercentJavaLangString = ("错误率 ") + (queFlasePercentJavaLangObjectNullQueFlasePercentJavaLangString);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.falsePercentTv, javaLangStringQueFlasePercentJavaLangObjectNullQueFlasePercentJavaLangString);
            // The percentage strings are shown as the bean returns them; no number formatting or
            // percent sign is added here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qidTv, javaLangStringQueQuestionIdJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.truePercentTv, javaLangStringQueTruePercentJavaLangObjectNullQueTruePercentJavaLangString);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): que
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
