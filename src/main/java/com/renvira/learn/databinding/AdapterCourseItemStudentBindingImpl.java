/*
 * Concrete binding that fills a course item from LatestCourses: TeacherName goes to courseTitleTv
 * and picPath goes to imageView2 through loadImage. Like the other item bindings, setLatestCourse
 * raises flag 0x1 and invalidateAll sets flag 0x2, then both request a rebind. executeBindings
 * clears the flags under the lock and rewrites both views if either bit was set. It also keeps its
 * own reference to the root PercentLinearLayout, which the base class lacks.
 */
package com.renvira.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.http.bean.LatestCourses;
import com.renvira.applibrary.utils.DataBindingUtils;
import com.renvira.learn.BR;

public class AdapterCourseItemStudentBindingImpl extends AdapterCourseItemStudentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;

  public AdapterCourseItemStudentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 slots are root 0, imageView2 1 and courseTitleTv 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterCourseItemStudentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.courseTitleTv.setTag(null);
    this.imageView2.setTag(null);
    // The root is kept here rather than in the base class, and its tag is cleared like the others.
    this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Flags start as 0x2, so the first pass binds both views even while latestCourse is still
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending flags; 0x2 alone passes the 0x3 mask in executeBindings.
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
    // Any other id returns false.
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
    this.mLatestCourse = LatestCourse;
    synchronized(this) {
      // Set under the lock shared with executeBindings, so the update is not lost while a pass is
      // clearing the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.latestCourse);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observed field exists, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Consumed atomically, so each set call is handled by exactly one pass.
      mDirtyFlags = 0;
    }
    LatestCourses latestCourse = mLatestCourse;
    java.lang.String latestCoursePicPath = null;
    java.lang.String latestCourseTeacherName = null;

    // Any of 0x1, 0x2 or 0x3 reads the course. When latestCourse is null, both strings stay null.
    if ((dirtyFlags & 0x3L) != 0) {
      // read latestCourse
      if (latestCourse != null) {
        // read latestCourse.picPath
        latestCoursePicPath = latestCourse.getPicPath();
        // read latestCourse.TeacherName
        latestCourseTeacherName = latestCourse.getTeacherName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseTitleTv, latestCourseTeacherName);
      // The title view shows the teacher's name, not the course title, and the picture path may be
      // null.
      DataBindingUtils.loadImage(this.imageView2, latestCoursePicPath);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): latestCourse
      flag 1 (0x2L): null
    flag mapping end*/
}
