/*
 * Turns two bound variables, an OperateStudent and an Integer type, into the view state of one
 * swipeable student row. Each setter stores its value, ORs its bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears the flags under the lock and recomputes only the
 * group of views whose input changed. Bit 0x1 drives the check box, name, number and photo, and
 * bit 0x2 drives the verify view's visibility and the delete text. Bit 0x4, set by invalidateAll,
 * forces both groups.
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
 * Binds one OperateStudent row: the check box follows operatorStudent.visible and .check,
 * and the photo, name and number come from operatorStudent.student. type 1 (waiting students) shows
 * the verify view and names the delete view "拒绝"; any other type hides verify and names it "移除".
 */
public class AdapterCourseStudentItemBindingImpl extends AdapterCourseStudentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression still get a slot in the bindings array.
        // The click area takes slot 7, the last of the 8 slots passed to mapBindings, after the
        // root at 0 and the six bound views at 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adapter_course_student_click_cl, 7);
    }

    public AdapterCourseStudentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterCourseStudentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from the layout, with slot 0 being the SwipeLayout root. Each cast throws
        // ClassCastException if the view type in the layout changes, and the super call lists the
        // views in field order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            );
        // Removes the binding tags that mapBindings used to locate these views, leaving their tags
        // null.
        this.adapterCourseStudentCheckCb.setTag(null);
        this.adapterCourseStudentDeleteTv.setTag(null);
        this.adapterCourseStudentNameTv.setTag(null);
        this.adapterCourseStudentNoTv.setTag(null);
        this.adapterCourseStudentPhotoIv.setTag(null);
        this.adapterCourseStudentVerifyTv.setTag(null);
        this.adpaterCourseStudentSwipeSl.setTag(null);
        // Marks the root view with this binding so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough because both the 0x5 and 0x6 masks
                // in executeBindings include it, so every view is rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Lets generic code set variables by BR id. An unknown id returns false, while a known id
        // with an object of the wrong class throws ClassCastException at the cast.
        if (BR.operatorStudent == variableId) {
            setOperatorStudent((com.renvira.learn.bean.OperateStudent) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOperatorStudent(@Nullable com.renvira.learn.bean.OperateStudent OperatorStudent) {
        this.mOperatorStudent = OperatorStudent;
        synchronized(this) {
            // OR keeps a type change (0x2) that is still pending, so both groups rebind in the
            // same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.operatorStudent);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change is ever handled and this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter called while views
            // are being written marks the binding dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // operatorStudent.student.studentNo
        java.lang.String operatorStudentStudentStudentNo = null;
        // operatorStudent.check
        boolean operatorStudentCheck = false;
        // operatorStudent.student.name
        java.lang.String operatorStudentStudentName = null;
        // operatorStudent.student
        com.renvira.applibrary.http.bean.Student operatorStudentStudent = null;
        // operatorStudent.student.photo
        java.lang.String operatorStudentStudentPhoto = null;
        // operatorStudent.visible
        int operatorStudentVisible = 0;
        com.renvira.learn.bean.OperateStudent operatorStudent = mOperatorStudent;
        // type == 1
        boolean typeInt1 = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(type)
        int androidxDatabindingViewDataBindingSafeUnboxType = 0;
        // type == 1 ? View.VISIBLE : View.GONE
        int typeInt1ViewVISIBLEViewGONE = 0;
        // type == 1 ? "拒绝" : "移除"
        java.lang.String typeInt1JavaLangStringJavaLangString = null;
        java.lang.Integer type = mType;

        if ((dirtyFlags & 0x5L) != 0) {

                // With operatorStudent null the defaults stay: check false, visible 0 and null
                // texts. Since 0 equals View.VISIBLE, the check box then shows, unchecked.
                if (operatorStudent != null) {
                    // read operatorStudent.check
                    operatorStudentCheck = operatorStudent.isCheck();
                    // read operatorStudent.student
                    operatorStudentStudent = operatorStudent.getStudent();
                    // read operatorStudent.visible
                    operatorStudentVisible = operatorStudent.getVisible();
                }

                // A null student leaves name, number and photo null, which clears both texts and
                // passes a null photo to loadUserHead.
                if (operatorStudentStudent != null) {
                    // read operatorStudent.student.studentNo
                    operatorStudentStudentStudentNo = operatorStudentStudent.getStudentNo();
                    // read operatorStudent.student.name
                    operatorStudentStudentName = operatorStudentStudent.getName();
                    // read operatorStudent.student.photo
                    operatorStudentStudentPhoto = operatorStudentStudent.getPhoto();
                }
        }
        // safeUnbox turns a null type into 0, so null acts like any value other than 1. Type null
        // or 2 hides verify and labels delete "移除", while type 1 shows verify and labels it "拒绝".
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(type)
                androidxDatabindingViewDataBindingSafeUnboxType = androidx.databinding.ViewDataBinding.safeUnbox(type);

                // read type == 1
                typeInt1 = (androidxDatabindingViewDataBindingSafeUnboxType) == (1);
            // Records in the local flag copy which branch of type == 1 was taken, matching the
            // flag mapping at the end of the class.
            if((dirtyFlags & 0x6L) != 0) {
                if(typeInt1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read type == 1 ? View.VISIBLE : View.GONE
                typeInt1ViewVISIBLEViewGONE = ((typeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read type == 1 ? "拒绝" : "移除"
                typeInt1JavaLangStringJavaLangString = ((typeInt1) ? ("拒绝") : ("移除"));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.adapterCourseStudentCheckCb, operatorStudentCheck);
            // getVisible goes straight to setVisibility, so it must hold View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            this.adapterCourseStudentCheckCb.setVisibility(operatorStudentVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adapterCourseStudentNameTv, operatorStudentStudentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adapterCourseStudentNoTv, operatorStudentStudentStudentNo);
            com.renvira.applibrary.utils.DataBindingUtils.loadUserHead(this.adapterCourseStudentPhotoIv, operatorStudentStudentPhoto);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adapterCourseStudentDeleteTv, typeInt1JavaLangStringJavaLangString);
            // Only the delete text and this visibility depend on type, so a type-only change
            // leaves the student views untouched.
            this.adapterCourseStudentVerifyTv.setVisibility(typeInt1ViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): operatorStudent
        flag 1 (0x2L): type
        flag 2 (0x4L): null
        flag 3 (0x8L): type == 1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): type == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): type == 1 ? "拒绝" : "移除"
        flag 6 (0x40L): type == 1 ? "拒绝" : "移除"
    flag mapping end*/
    //end
}
