/*
 * Maps the attendance check screen's views and binds no data. With no variables and no observed
 * fields, executeBindings only clears the dirty mask. The constructor fills eight slots from the
 * root, passes them to the parent in its parameter order, and calls invalidateAll, which sets bit
 * 0x1 and requests one pass.
 */
package com.renvira.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvira.learn.R;

public class FragmentCheckAttendanceNewBindingImpl extends FragmentCheckAttendanceNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Six views are found by id into slots 2 to 7. The coordinator root (slot 0) and the app bar
    // (slot 1) are found by layout tag, which is why only those two get their tags cleared below.
    sViewsWithIds.put(R.id.time_ll, 2);
    sViewsWithIds.put(R.id.time_tv, 3);
    sViewsWithIds.put(R.id.ca_question_ll, 4);
    sViewsWithIds.put(R.id.ca_qdm_ll, 5);
    sViewsWithIds.put(R.id.ca_qrcode_ll, 6);
    sViewsWithIds.put(R.id.ca_gesture_ll, 7);
  }

  private long mDirtyFlags = -1L;

  public FragmentCheckAttendanceNewBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 must cover the highest slot index used, which is 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentCheckAttendanceNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to match the parent's parameter list; for example, slot 7
    // (ca_gesture_ll) becomes caGestureLl.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[4]
        , (CoordinatorLayout) bindings[0]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]
        );
    this.appBar.setTag(null);
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True only between invalidateAll and the next executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound in this layout; only clear the dirty flags
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
