/*
 * Fills one course row from a LatestCourses value. setLatestCourse stores the value, sets bit 0x1
 * in mDirtyFlags and asks for a rebind. executeBindings later copies the cover path, start date,
 * status text and colour, curriculum name and title into six views held by the superclass, and
 * picks one of two status backgrounds from isActive. mDirtyFlags is the only shared state and is
 * read and cleared under the object's lock. The constructor calls invalidateAll, so a first pass
 * runs even before any course is set.
 */
package com.renvira.applibrary.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.LatestCourses;
import com.renvira.applibrary.utils.DataBindingUtils;

public class AdapterCourseItemTeacherBindingImpl extends AdapterCourseItemTeacherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AdapterCourseItemTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns an array of 6 slots, one per bound view,
        // which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterCourseItemTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: 0 is the root ConstraintLayout, 1 the cover image,
        // 2 the title, 3 the subtitle, 4 the date and 5 the status text. The leading 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.courseCoverImg.setTag(null);
        this.courseDateTv.setTag(null);
        this.courseLayout.setTag(null);
        this.courseStateTv.setTag(null);
        this.courseSubtitleTv.setTag(null);
        this.courseTitleTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass writes all six views even if
        // setLatestCourse is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with 0x2, which still lies
                // inside the 0x3 mask tested in executeBindings, so every view is rewritten.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.latestCourse is handled; any other id returns false with no state change, and a
        // value of the wrong type for this id fails in the cast.
        boolean variableSet = true;
        if (BR.latestCourse == variableId) {
            setLatestCourse((LatestCourses) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLatestCourse(@Nullable LatestCourses LatestCourse) {
        // The field is written before the flag so the pass that sees the flag reads this course;
        // null is accepted and blanks the row.
        this.mLatestCourse = LatestCourse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.latestCourse);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a setter running during this pass
        // sets its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String latestCourseCurriculumName = null;
        boolean latestCourseIsActive = false;
        java.lang.String latestCourseCourseStatusValue = null;
        java.lang.String latestCourseStartDateString = null;
        int latestCourseTextColor = 0;
        java.lang.String latestCourseTitle = null;
        LatestCourses latestCourse = mLatestCourse;
        java.lang.String latestCoursePicPath = null;
        Drawable latestCourseStateBackground = null;

        // Mask 0x3 joins the course bit 0x1 and the invalidateAll bit 0x2. For example, after
        // setLatestCourse alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the row is rebound.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null course every local keeps its default: texts and picPath null, colour 0
            // and isActive false.
            if (latestCourse != null) {
                // read latestCourse.curriculumName
                latestCourseCurriculumName = latestCourse.getCurriculumName();
                // read latestCourse.courseStatusValue
                latestCourseCourseStatusValue = latestCourse.getCourseStatusValue();
                // read latestCourse.startDateString
                latestCourseStartDateString = latestCourse.getStartDateString();
                // read latestCourse.textColor
                latestCourseTextColor = latestCourse.getTextColor();
                // read latestCourse.title
                latestCourseTitle = latestCourse.getTitle();
                // read latestCourse.isActive()
                latestCourseIsActive = latestCourse.isActive();
                // read latestCourse.picPath
                latestCoursePicPath = latestCourse.getPicPath();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(latestCourseIsActive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read latestCourse.isActive ? @drawable/round_border_active : @drawable/round_border_normal
            latestCourseStateBackground = getDrawableFromResource(courseStateTv, latestCourseIsActive ? R.drawable.round_border_active : R.drawable.round_border_normal);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingUtils.loadImage(this.courseCoverImg, latestCoursePicPath);
            TextViewBindingAdapter.setText(this.courseDateTv, latestCourseStartDateString);
            ViewBindingAdapter.setBackground(this.courseStateTv, latestCourseStateBackground);
            TextViewBindingAdapter.setText(this.courseStateTv, latestCourseCourseStatusValue);
            // With a null course this passes 0, a fully transparent colour value.
            this.courseStateTv.setTextColor(latestCourseTextColor);
            TextViewBindingAdapter.setText(this.courseSubtitleTv, latestCourseCurriculumName);
            TextViewBindingAdapter.setText(this.courseTitleTv, latestCourseTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): latestCourse
        flag 1 (0x2L): null
        flag 2 (0x4L): latestCourse.isActive ? @drawable/round_border_active : @drawable/round_border_normal == false
        flag 3 (0x8L): latestCourse.isActive ? @drawable/round_border_active : @drawable/round_border_normal == true
    flag mapping end*/
}
