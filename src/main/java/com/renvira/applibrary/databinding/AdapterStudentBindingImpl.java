/*
 * Fills a student row from a Student bean: the photo string goes to DataBindingUtils.loadUserHead
 * for iconImg, the student number to nameTimeTv and the name to titleTv. The setter and
 * invalidateAll set dirty bits under the object's lock and request a rebind. executeBindings takes
 * those bits, calls each getter once and applies the results. With no student set, the loader
 * receives a null photo and both texts receive null.
 */
package com.renvira.applibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.http.bean.Student;

public class AdapterStudentBindingImpl extends AdapterStudentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    public AdapterStudentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots, all found by binding tags because sViewsWithIds is null: 0 is the
        // root LinearLayout, 1 the icon, 2 the title and 3 the number text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterStudentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.iconImg.setTag(null);
        this.nameTimeTv.setTag(null);
        this.studentLl.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass load the icon and set both texts, even before a student is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 value has every bit set, so this returns true right from
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the student id is handled, and every other id returns false. A non-Student value
        // throws ClassCastException here.
        if (BR.student == variableId) {
            setStudent((Student) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudent(@Nullable Student Student) {
        this.mStudent = Student;
        synchronized(this) {
            // ORing bit 0x1 preserves any pending 0x2, and the 0x3 test in executeBindings accepts
            // either bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.student);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags in one lock means a setStudent call made during this
        // pass schedules a new pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String studentPhoto = null;
        java.lang.String studentStudentNo = null;
        java.lang.String studentName = null;
        com.renvira.applibrary.http.bean.Student student = mStudent;

        // If neither bit is set, no getter is read and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (student != null) {
                    // read student.photo
                    studentPhoto = student.getPhoto();
                    // read student.studentNo
                    studentStudentNo = student.getStudentNo();
                    // read student.name
                    studentName = student.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs whenever either bit is set, including with a null photo when no student is
            // set.
            com.renvira.applibrary.utils.DataBindingUtils.loadUserHead(this.iconImg, studentPhoto);
            // nameTimeTv receives the value of getStudentNo().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTimeTv, studentStudentNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, studentName);
        }
    }
}
