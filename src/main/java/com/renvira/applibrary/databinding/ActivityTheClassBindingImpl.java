/*
 * Binds one LatestCourses object to the course header of an activity layout and gives the activity
 * typed references to its thirty-five mapped views. The constructor lets mapBindings collect views
 * into a slot array, passes each slot to the parent class, clears the binding tags and schedules a
 * first full bind. setLatestCourse or setVariable stores the model and raises dirty bit 0, and
 * invalidateAll raises bit 1. executeBindings runs after requestRebind, takes those bits under the
 * object lock, reads the model once and writes the cover image, date, status text, colour and
 * background, subtitle and title.
 */
package com.renvira.applibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;
import com.renvira.applibrary.utils.DataBindingUtils;

public class ActivityTheClassBindingImpl extends ActivityTheClassBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the binding array. Slots 7 to 34 are found by id, while
        // slots 0 to 6 have no entry here, so mapBindings finds them by the binding tags the
        // layout carries. For example, R.id.viewpager lands in slot 34, which the constructor
        // casts to BaseViewPager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.course_layout, 7);
        sViewsWithIds.put(R.id.arrow_v0, 8);
        sViewsWithIds.put(R.id.check_attendance_ll, 9);
        sViewsWithIds.put(R.id.check_attendance_tv, 10);
        sViewsWithIds.put(R.id.arrow_v1, 11);
        sViewsWithIds.put(R.id.is_ca_tv, 12);
        sViewsWithIds.put(R.id.homework_ll, 13);
        sViewsWithIds.put(R.id.student_assignment_tv, 14);
        sViewsWithIds.put(R.id.homework_tv, 15);
        sViewsWithIds.put(R.id.arrow_v2, 16);
        sViewsWithIds.put(R.id.class_ll, 17);
        sViewsWithIds.put(R.id.student_class_tv, 18);
        sViewsWithIds.put(R.id.class_tv, 19);
        sViewsWithIds.put(R.id.arrow_v7, 20);
        sViewsWithIds.put(R.id.exam_ll, 21);
        sViewsWithIds.put(R.id.exam_tv, 22);
        sViewsWithIds.put(R.id.arrow_v5, 23);
        sViewsWithIds.put(R.id.student_ll, 24);
        sViewsWithIds.put(R.id.student_lab_tv, 25);
        sViewsWithIds.put(R.id.student_tv, 26);
        sViewsWithIds.put(R.id.arrow_v3, 27);
        sViewsWithIds.put(R.id.qa_ll, 28);
        sViewsWithIds.put(R.id.qa_tv, 29);
        sViewsWithIds.put(R.id.arrow_v4, 30);
        sViewsWithIds.put(R.id.up_ll, 31);
        sViewsWithIds.put(R.id.up_tv, 32);
        sViewsWithIds.put(R.id.arrow_v6, 33);
        sViewsWithIds.put(R.id.viewpager, 34);
    }

    public ActivityTheClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the slot count, one above the highest index 34, and it must grow with any higher
        // index added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityTheClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, and the arguments must follow the
        // parent constructor's parameter order. The 0 is the local field count, so no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (com.renvira.applibrary.widget.BaseViewPager) bindings[34]
            );
        // These seven views are the tag-found slots 0 to 6, and clearing each tag drops the marker
        // mapBindings used to locate it.
        this.appBar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.courseCoverImg.setTag(null);
        this.courseDateTv.setTag(null);
        this.courseStateTv.setTag(null);
        this.courseSubtitleTv.setTag(null);
        this.courseTitleTv.setTag(null);
        setRootTag(root);
        // Forces the first bind, so the views show the model's values rather than only their
        // layout contents.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with bit 1 alone rather than OR-ing it in. Bit 1 is enough because
        // executeBindings tests the mask 0x3, which covers bits 0 and 1.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A set bit means a setter or invalidateAll ran after the last executeBindings cleared the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.latestCourse is accepted, and any other id returns false with no state change. A
        // value of another type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.latestCourse == variableId) {
            setLatestCourse((com.renvira.applibrary.http.bean.LatestCourses) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLatestCourse(@Nullable com.renvira.applibrary.http.bean.LatestCourses LatestCourse) {
        this.mLatestCourse = LatestCourse;
        synchronized(this) {
            // The bit is raised before requestRebind so the scheduled pass is sure to see it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.latestCourse);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (count 0 in the constructor), so there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a bit raised by a setter on another thread is
        // either taken by this pass or kept for the next, never lost between the read and the
        // reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String latestCourseCourseStatusValue = null;
        int latestCourseTextColor = 0;
        android.graphics.drawable.Drawable booleanIsActiveR0drawableRoundBorderActiveR1drawableRoundBorder = null;
        java.lang.String latestCourseCoursesgetStartDateString = null;
        // The model is read once into a local, so a setter racing with this pass cannot mix two
        // models in one update.
        com.renvira.applibrary.http.bean.LatestCourses latestCourse = mLatestCourse;
        java.lang.String latestCourseCoursesgetCurriculumName = null;
        java.lang.String latestCourseCoursesgetTitle = null;
        java.lang.String latestCoursePicPath = null;
        boolean booleanIsActive = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: null texts and image path,
                // colour 0 and isActive false, which picks round_border_normal. Colour 0 as an
                // ARGB int is fully transparent.
                if (latestCourse != null) {
                    // read latestCourse.isActive()
                    booleanIsActive = latestCourse.isActive();
                    // read latestCourse.getCourseStatusValue()
                    latestCourseCourseStatusValue = latestCourse.getCourseStatusValue();
                    // read latestCourse.getTitle()
                    latestCourseCoursesgetTitle = latestCourse.getTitle();
                    // read latestCourse.getPicPath()
                    latestCoursePicPath = latestCourse.getPicPath();
                    // read latestCourse.getCurriculumName()
                    latestCourseCoursesgetCurriculumName = latestCourse.getCurriculumName();
                    // read latestCourse.getTextColor()
                    latestCourseTextColor = latestCourse.getTextColor();
                    // read latestCourse.getStartDateString()
                    latestCourseCoursesgetStartDateString = latestCourse.getStartDateString();
                }
            // Records in the local copy which isActive branch applies, matching bits 2 and 3 of
            // the flag mapping.
            if((dirtyFlags & 0x3L) != 0) {
                if(booleanIsActive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read latestCourse.isActive() ? @drawable/round_border_active : @drawable/round_border_normal
                booleanIsActiveR0drawableRoundBorderActiveR1drawableRoundBorder = (booleanIsActive) ? (getDrawableFromResource(courseStateTv, R.drawable.round_border_active)) : (getDrawableFromResource(courseStateTv, R.drawable.round_border_normal));
        }
        // Uses the same 0x3 mask as the reads above, so either trigger rewrites all seven view
        // properties. After construction the flags are 0x2, and 0x2 & 0x3 = 2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingUtils.loadImage(this.courseCoverImg, latestCoursePicPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseDateTv, latestCourseCoursesgetStartDateString);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.courseStateTv, booleanIsActiveR0drawableRoundBorderActiveR1drawableRoundBorder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseStateTv, latestCourseCourseStatusValue);
            this.courseStateTv.setTextColor(latestCourseTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseSubtitleTv, latestCourseCoursesgetCurriculumName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseTitleTv, latestCourseCoursesgetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): latestCourse
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): latestCourse.isActive() is false
        flag 3 (0x8L): latestCourse.isActive() is true
      flag mapping end*/
}
