/*
 * Copies a HomeworkTeacher onto the homework list item views, coordinating through a dirty-flag
 * bit mask guarded by the object's lock. setHomeworkTeacher ORs in bit 0x1 and invalidateAll
 * assigns bit 0x2, and both then request a rebind. executeBindings takes and clears the mask,
 * reads each needed item field once (including the chapter name and the end date string), and then
 * writes text, colours, backgrounds and release visibility onto eight views. Either bit alone
 * causes every bound view to be rewritten.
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
import com.renvira.applibrary.http.bean.HomeworkTeacher;

public class AdapterTeacherHomeworkItemBindingImpl extends AdapterTeacherHomeworkItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 8 to 12 are views reachable only by ID. Slot 0 is the root and slots 1 to 7 are views
   * with binding tags in the layout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layout_operation, 8);
    sViewsWithIds.put(R.id.preview_tv, 9);
    sViewsWithIds.put(R.id.delete_tv, 10);
    sViewsWithIds.put(R.id.layout_home_work_item, 11);
    sViewsWithIds.put(R.id.imageButton, 12);
  }

  /**
   * All bits set at start keeps hasPendingBindings true until invalidateAll replaces the mask with
   * 0x2. The field is only touched inside synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public AdapterTeacherHomeworkItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Resolves 13 slots (0 to 12) in a single walk of the view tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private AdapterTeacherHomeworkItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // The indices do not follow parameter order: chapterNameTv is slot 6, endDateTv 5, stateTv 3
    // and subtitleTv 7. A mismatch would bind the wrong view or throw at the cast. No observable
    // local fields are declared.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // Removes the binding tags that were only needed to find these views during mapBindings.
    this.chapterNameTv.setTag(null);
    this.endDateTv.setTag(null);
    this.finishStateTv.setTag(null);
    this.releaseTv.setTag(null);
    this.stateTv.setTag(null);
    this.subtitleTv.setTag(null);
    this.swipeLayout.setTag(null);
    this.titleTv.setTag(null);
    // Records this binding on the root view so it can be retrieved from the view later.
    setRootTag(root);
    // Forces an initial bind, so an item that is never set still leaves the views in their default
    // state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the whole mask. Bit 0x2 matches the 0x3 check in executeBindings, so every
        // bound view is refreshed.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any remaining bit, including the branch bits' absence, counts. Only a zero mask after
        // executeBindings means nothing is pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only the homeworkTeacher id, returning false for any other. A value that is not a
    // HomeworkTeacher throws ClassCastException.
    if (BR.homeworkTeacher == variableId) {
      setHomeworkTeacher((HomeworkTeacher) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeworkTeacher(@Nullable HomeworkTeacher HomeworkTeacher) {
    // Storing the item before raising the flag ensures the rebind reads the new value.
    this.mHomeworkTeacher = HomeworkTeacher;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Fires a property-change event for homeworkTeacher, then schedules executeBindings to apply
    // the item.
    notifyPropertyChanged(BR.homeworkTeacher);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so this always reports no
    // change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the mask under one lock means a set that arrives mid-bind raises new
      // bits and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stateStatusValue = null;
    boolean homeworkTeacherStatusReleased = false;
    boolean stateActive = false;
    java.lang.String homeworkTeacherName = null;
    boolean homeworkTeacherIsFinish = false;
    java.lang.String subtitleTextViewAndroidTextSubtitleTvInvokeHomeworkTeacherGetCourseName = null;
    int homeworkTeacherFinishStatusColorStateTextViewAndroidTextColorHomeworkTeacherFinishStatusColorGetHomeworkTeacherFinishStatusColor = 0;
    java.lang.String homeworkTeacherEndDateString = null;
    android.graphics.drawable.Drawable finishStateTextViewAndroidBackgroundFinishStateTv = null;
    android.graphics.drawable.Drawable stateTextViewAndroidBackgroundStateStateTv = null;
    int homeworkTeacherBackgroundColorStateTextViewAndroidTextColorHomeworkTeacherBackgroundColorGetHomeworkTeacherBackgroundColor = 0;
    int releaseTvVisibility = 0;
    java.lang.String chapterNameTextViewAndroidTextChapterNameTv = null;

    com.renvira.applibrary.http.bean.HomeworkTeacher homeworkTeacher = mHomeworkTeacher;

    // If the item is null every local keeps its default: null texts, colour 0 (transparent),
    // releaseTv VISIBLE, and the unfinished and normal border drawables.
    if ((dirtyFlags & 0x3L) != 0) {
      if (homeworkTeacher != null) {
        // read homeworkTeacher.statusReleased()
        homeworkTeacherStatusReleased = homeworkTeacher.statusReleased();
        // read homeworkTeacher.name
        homeworkTeacherName = homeworkTeacher.getName();
        // read homeworkTeacher.endDateString
        homeworkTeacherEndDateString = homeworkTeacher.getEndDateString();
        // read homeworkTeacher.isFinish()
        homeworkTeacherIsFinish = homeworkTeacher.isFinish();
        // read homeworkTeacher.courseName
        subtitleTextViewAndroidTextSubtitleTvInvokeHomeworkTeacherGetCourseName = homeworkTeacher.getCourseName();
        // read homeworkTeacher.finishStatusColor
        homeworkTeacherFinishStatusColorStateTextViewAndroidTextColorHomeworkTeacherFinishStatusColorGetHomeworkTeacherFinishStatusColor = homeworkTeacher.getFinishStatusColor();
        // read homeworkTeacher.backgroundColor
        homeworkTeacherBackgroundColorStateTextViewAndroidTextColorHomeworkTeacherBackgroundColorGetHomeworkTeacherBackgroundColor = homeworkTeacher.getBackgroundColor();
        // read homeworkTeacher.getChapterName()
        chapterNameTextViewAndroidTextChapterNameTv = homeworkTeacher.getChapterName();
        // read homeworkTeacher.active
        stateActive = homeworkTeacher.isActive();
        // read homeworkTeacher.homeworkStatusValue
        stateStatusValue = homeworkTeacher.getHomeworkStatusValue();
      }
      // The branch bits are added to the local snapshot only. For example, an item that is
      // released, finished and active adds 0x8, 0x20 and 0x80, and none of these reach
      // mDirtyFlags.
      if((dirtyFlags & 0x3L) != 0) {
        if(homeworkTeacherStatusReleased) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(homeworkTeacherIsFinish) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(stateActive) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
        // read homeworkTeacher.statusReleased() ? View.GONE : View.VISIBLE
        releaseTvVisibility = ((homeworkTeacherStatusReleased) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read homeworkTeacher.isFinish() ? @drawable/round_border_active : @drawable/round_border_unfinished
        finishStateTextViewAndroidBackgroundFinishStateTv = ((homeworkTeacherIsFinish) ? getDrawableFromResource(finishStateTv, R.drawable.round_border_active) : getDrawableFromResource(finishStateTv, R.drawable.round_border_unfinished));
        // read homeworkTeacher.active ? @drawable/round_border_active : @drawable/round_border_normal
        stateTextViewAndroidBackgroundStateStateTv = ((stateActive) ? getDrawableFromResource(stateTv, R.drawable.round_border_active) : getDrawableFromResource(stateTv, R.drawable.round_border_normal));
    }

    // The same 0x3 condition guards both the reads and the writes, so values are never written
    // without first being computed in this pass.
    if ((dirtyFlags & 0x3L) != 0) {
      // read homeworkTeacher.getChapterName()
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterNameTv, chapterNameTextViewAndroidTextChapterNameTv);
      // read homeworkTeacher.endDateString
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateTv, homeworkTeacherEndDateString);
      // read homeworkTeacher.isFinish() ? @drawable/round_border_active : @drawable/round_border_unfinished
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.finishStateTv, finishStateTextViewAndroidBackgroundFinishStateTv);
      // read homeworkTeacher.finishStatusColor
      this.finishStateTv.setTextColor(homeworkTeacherFinishStatusColorStateTextViewAndroidTextColorHomeworkTeacherFinishStatusColorGetHomeworkTeacherFinishStatusColor);
      // read homeworkTeacher.statusReleased() ? View.GONE : View.VISIBLE
      this.releaseTv.setVisibility(releaseTvVisibility);
      // read homeworkTeacher.active ? @drawable/round_border_active : @drawable/round_border_normal
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.stateTv, stateTextViewAndroidBackgroundStateStateTv);
      // read homeworkTeacher.homeworkStatusValue
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateTv, stateStatusValue);
      // read homeworkTeacher.backgroundColor
      this.stateTv.setTextColor(homeworkTeacherBackgroundColorStateTextViewAndroidTextColorHomeworkTeacherBackgroundColorGetHomeworkTeacherBackgroundColor);
      // read homeworkTeacher.courseName
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTv, subtitleTextViewAndroidTextSubtitleTvInvokeHomeworkTeacherGetCourseName);
      // read homeworkTeacher.name
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, homeworkTeacherName);
    }
  }
}
