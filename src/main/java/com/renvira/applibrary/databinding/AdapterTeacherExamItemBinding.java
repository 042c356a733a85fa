/*
 * Holds direct references to the views of the teacher exam list item layout, together with the
 * HomeworkTeacher value that the row displays, and offers static factories that either inflate
 * that layout or attach to a view that is already inflated. Every factory ends in the data binding
 * runtime's inflateInternal or bind call with R.layout.adapter_teacher_exam_item, and the runtime
 * returns the concrete subclass. Callers then hand an item to setHomeworkTeacher, and the subclass
 * copies its fields onto the views on the next rebind.
 */
package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.HomeworkTeacher;

public abstract class AdapterTeacherExamItemBinding extends ViewDataBinding {
  /**
   * View references are final and assigned once in the constructor, so they stay valid for the
   * whole life of this binding. deleteTv, previewTv, layoutOperation, layoutHomeWorkItem and
   * imageButton are exposed for callers, for example to attach listeners, but the bound item never
   * writes to them.
   */
  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final TextView finishStateTv;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ConstraintLayout layoutHomeWorkItem;

  @NonNull
  public final LinearLayout layoutOperation;

  @NonNull
  public final TextView previewTv;

  @NonNull
  public final TextView releaseTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final FrameLayout swipeLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Last item passed to setHomeworkTeacher, possibly null. getHomeworkTeacher returns it at once,
   * even before the views have been refreshed to match it.
   */
  @Bindable
  protected HomeworkTeacher mHomeworkTeacher;

  /**
   * Receives views that the subclass has already looked up, in the fixed order of this parameter
   * list. _localFieldCount is the number of observable fields the runtime has to track.
   */
  protected AdapterTeacherExamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteTv, TextView endDateTv, TextView finishStateTv, ImageView imageButton,
      ConstraintLayout layoutHomeWorkItem, LinearLayout layoutOperation, TextView previewTv,
      TextView releaseTv, TextView stateTv, TextView subtitleTv, FrameLayout swipeLayout,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteTv = deleteTv;
    this.endDateTv = endDateTv;
    this.finishStateTv = finishStateTv;
    this.imageButton = imageButton;
    this.layoutHomeWorkItem = layoutHomeWorkItem;
    this.layoutOperation = layoutOperation;
    this.previewTv = previewTv;
    this.releaseTv = releaseTv;
    this.stateTv = stateTv;
    this.subtitleTv = subtitleTv;
    this.swipeLayout = swipeLayout;
    this.titleTv = titleTv;
  }

  /**
   * The concrete binding stores the value, marks the row dirty and schedules a rebind.
   */
  public abstract void setHomeworkTeacher(@Nullable HomeworkTeacher homeworkTeacher);

  @Nullable
  public HomeworkTeacher getHomeworkTeacher() {
    return mHomeworkTeacher;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the caller must add the returned view itself.
   */
  @NonNull
  public static AdapterTeacherExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterTeacherExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTeacherExamItemBinding>inflateInternal(inflater, R.layout.adapter_teacher_exam_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static AdapterTeacherExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterTeacherExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterTeacherExamItemBinding>inflateInternal(inflater, R.layout.adapter_teacher_exam_item, null, false, component);
  }

  /**
   * Expects a view that was inflated from adapter_teacher_exam_item, and reuses the runtime's
   * binding for that view.
   */
  @NonNull
  public static AdapterTeacherExamItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterTeacherExamItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterTeacherExamItemBinding)bind(component, view, R.layout.adapter_teacher_exam_item);
  }
}
