/*
 * Keeps the header's image and two text views in step with the Student. setStudent stores it and
 * sets dirty bit 0x1, requestRebind schedules a pass, and executeBindings later reads photo, name
 * and number and writes them to the views. The dirty flags are shared between setters and
 * executeBindings and guarded by synchronized(this), so a change made during a pass sets fresh
 * bits and gets another pass. The constructor runs invalidateAll last, so the first scheduled pass
 * writes the views even if setStudent is never called.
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
 * Fills iconImg, nameTv and studentNoTv from student.photo, .name and .studentNo. Dirty bits:
 * 0x1 student, 0x2 full refresh.
 */
public class FragmentCaInfoStudentHeaderBindingImpl extends FragmentCaInfoStudentHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the chart is located by id, because the other views carry binding tags in the
        // layout; it takes slot 4 after the tagged slots 0 to 3.
        sViewsWithIds.put(R.id.pie_chart, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCaInfoStudentHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a five-slot array: 0 root
        // LinearLayout, 1 iconImg, 2 nameTv, 3 studentNoTv, 4 pieChart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCaInfoStudentHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.github.mikephil.charting.charts.PieChart) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views; the chart, found by
        // id, is left alone.
        this.iconImg.setTag(null);
        this.nameTv.setTag(null);
        this.studentNoTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can find it again from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ors the flags: 0x2 alone is enough, since executeBindings
                // treats either bit of mask 0x3 as a reason to rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setStudent or invalidateAll until the next executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.student is accepted; any other id returns false so the caller learns this layout
        // has no such variable.
        if (BR.student == variableId) {
            setStudent((com.renvira.applibrary.http.bean.Student) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudent(@Nullable com.renvira.applibrary.http.bean.Student Student) {
        // The field is written before the bit is set, so a pass that sees 0x1 also sees the new
        // Student.
        this.mStudent = Student;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.student);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this returns false and no field
        // change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setStudent arriving mid-pass
            // leaves new bits and a further pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvira.applibrary.http.bean.Student student = mStudent;
        // student.photo
        java.lang.String studentPhoto = null;
        // student.name
        java.lang.String studentName = null;
        // student.studentNo
        java.lang.String studentStudentNo = null;

        // Example: after setStudent alone the flags are 0x1 and 0x1 & 0x3 = 1; right after
        // construction they are 0x2 and 0x2 & 0x3 = 2; both take the same path and re-read all
        // three getters.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null Student all three strings stay null and are still written, so the
                // views do not keep the previous student's values.
                if (student != null) {
                    // read student.photo
                    studentPhoto = student.getPhoto();
                    // read student.name
                    studentName = student.getName();
                    // read student.studentNo
                    studentStudentNo = student.getStudentNo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.renvira.applibrary.utils.DataBindingUtils.loadUserHead(this.iconImg, studentPhoto);
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so repeated passes with the same Student leave the views untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, studentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentNoTv, studentStudentNo);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): student
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
