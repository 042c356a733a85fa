/*
 * Fills the attendance item views from an Attendance bean. setAttendance stores the bean, marks
 * bit 0x1 dirty and asks for a rebind; executeBindings later writes the bean's two strings into
 * the two unnamed text views. A long bitmask guarded by the instance lock records the pending
 * work, and invalidateAll sets bit 0x2 so a full refresh also passes the 0x3 test. The constructor
 * maps the views from the inflated root and ends with invalidateAll, so the first pass runs even
 * if no bean is ever set.
 */
package com.renvira.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.http.bean.Attendance;
import com.renvira.learn.BR;
import com.renvira.learn.R;

public class FragmentCheckAttendanceItemBindingImpl extends FragmentCheckAttendanceItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only is_ca_tv is found by id, into slot 3; the other three views are found by their layout
    // tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.is_ca_tv, 3);
  }

  // views
  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentCheckAttendanceItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and returns 4 slots: root at 0, the two text views at 1 and 2, and
    // is_ca_tv at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentCheckAttendanceItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        );
    // Clears the tags that were used only to find these views during mapping.
    this.checkAttendanceLl.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Stores this binding on the root, so a later bind(view) on the same root finds it.
    setRootTag(root);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any other variable id returns false, which tells the caller that this layout does not use
    // it.
    boolean variableSet = true;
    if (BR.attendance == variableId) {
      setAttendance((Attendance) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAttendance(@Nullable Attendance Attendance) {
    this.mAttendance = Attendance;
    synchronized(this) {
      // The OR keeps a pending 0x2 from invalidateAll, and the lock pairs with the read-and-clear
      // in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.attendance);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so no field change
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one step means a setter call during this pass sets a
      // fresh bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // attendance
    Attendance attendance = mAttendance;
    // attendance != null
    boolean attendanceJavaLangObjectNull = false;
    // attendance.getStartTimeString2()
    java.lang.String attendanceGetStartTimeString2 = null;
    // attendance.getString()
    java.lang.String attendanceGetString = null;



    // Either bit counts: 0x1 from setAttendance or 0x2 from invalidateAll. For example, flags 0x2
    // & 0x3 gives 0x2, which is non-zero, so the texts refresh.
    if ((dirtyFlags & 0x3L) != 0) {

        // read attendance != null
        attendanceJavaLangObjectNull = (attendance) != (null);
        // With a null bean both strings stay null, and both text views are cleared.
        if (attendanceJavaLangObjectNull) {


            // read attendance.getStartTimeString2()
            attendanceGetStartTimeString2 = attendance.getStartTimeString2();
            // read attendance.getString()
            attendanceGetString = attendance.getString();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, attendanceGetStartTimeString2);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, attendanceGetString);
    }
  }
}
