/*
 * Declares the typed holder for the teacher course item layout: six final view references, among
 * them the course container, cover image and four text views, plus the LatestCourses variable and
 * its getter. The constructor only stores the views it is given, so the subclass picks which slot
 * fills each one. setLatestCourse is left to the subclass. Every inflate and bind overload
 * resolves through R.layout.adapter_course_item_teacher and uses
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.LatestCourses;

public abstract class AdapterCourseItemTeacherBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView courseCoverImg;
    @NonNull
    public final android.widget.TextView courseDateTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout courseLayout;
    @NonNull
    public final android.widget.TextView courseStateTv;
    @NonNull
    public final android.widget.TextView courseSubtitleTv;
    @NonNull
    public final android.widget.TextView courseTitleTv;

    // variables
    @Bindable
    protected LatestCourses mLatestCourse;


    /**
     * View arguments are stored by parameter position, so a subclass must pass them in exactly
     * this order or the fields point at the wrong views.
     */
    protected AdapterCourseItemTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView courseCoverImg
        , android.widget.TextView courseDateTv
        , androidx.constraintlayout.widget.ConstraintLayout courseLayout
        , android.widget.TextView courseStateTv
        , android.widget.TextView courseSubtitleTv
        , android.widget.TextView courseTitleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseCoverImg = courseCoverImg;
        this.courseDateTv = courseDateTv;
        this.courseLayout = courseLayout;
        this.courseStateTv = courseStateTv;
        this.courseSubtitleTv = courseSubtitleTv;
        this.courseTitleTv = courseTitleTv;
    }
    public abstract void setLatestCourse(@Nullable LatestCourses LatestCourse);

    /**
     * Returns the last LatestCourses handed to the setter, or null before any.
     */
    @Nullable
    public LatestCourses getLatestCourse() {
        return mLatestCourse;
    }
    @NonNull
    public static AdapterCourseItemTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterCourseItemTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null there is no parent to attach to, and the view comes back detached
        // whatever attachToRoot says.
        return ViewDataBinding.<AdapterCourseItemTeacherBinding>inflateInternal(inflater, R.layout.adapter_course_item_teacher, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterCourseItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterCourseItemTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned root itself.
        return ViewDataBinding.<AdapterCourseItemTeacherBinding>inflateInternal(inflater, R.layout.adapter_course_item_teacher, null, false, component);
    }
    public static AdapterCourseItemTeacherBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    public static AdapterCourseItemTeacherBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding for a view already inflated from adapter_course_item_teacher.
        return (AdapterCourseItemTeacherBinding)bind(component, view, R.layout.adapter_course_item_teacher);    }
}
