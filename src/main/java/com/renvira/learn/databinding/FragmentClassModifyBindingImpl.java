/*
 * Writes a CreateClassInfo into the class editing screen. The title and grant code go in as is,
 * and the start and end dates are cut at their last space before display. setCreateClassInfo
 * stores the info, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings swaps the mask out under the lock and, if either bit is set, reads all four
 * fields and pushes them to the text views. Four static helpers make the date cut null-safe and
 * keep a date that has no space whole.
 */
package com.renvira.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.http.bean.CreateClassInfo;
import com.renvira.learn.BR;
import com.renvira.learn.R;

public class FragmentClassModifyBindingImpl extends FragmentClassModifyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The four click rows are found by id into slots 5 to 8; the root and the four text views are
    // found by layout tag in slots 0 to 4.
    sViewsWithIds.put(R.id.class_modify_name_click_rl, 5);
    sViewsWithIds.put(R.id.class_modify_openday_click_rl, 6);
    sViewsWithIds.put(R.id.class_modify_endday_click_rl, 7);
    sViewsWithIds.put(R.id.class_modify_code_click_rl, 8);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentClassModifyBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots cover indexes 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentClassModifyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots map onto the parent's alphabetical parameters; for example, slot 1 becomes
    // classModifyNameTv and slot 2 becomes classModifyOpendayTv.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[8]
        , (TextView) bindings[4]
        , (RelativeLayout) bindings[7]
        , (TextView) bindings[3]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[1]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[2]
        );
    // Only the views found by tag have their mapping tags cleared.
    this.classModifyCodeTv.setTag(null);
    this.classModifyEnddayTv.setTag(null);
    this.classModifyNameTv.setTag(null);
    this.classModifyOpendayTv.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs the first pass even with no info set, which clears all four texts.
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
    boolean variableSet = true;
    if (BR.createClassInfo == variableId) {
      setCreateClassInfo((CreateClassInfo) variable);
    }
    else {
      // Any other variable id is reported as not handled.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCreateClassInfo(@Nullable CreateClassInfo CreateClassInfo) {
    this.mCreateClassInfo = CreateClassInfo;
    synchronized(this) {
      // The OR keeps a pending 0x2, and the lock pairs with the swap in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.createClassInfo);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so changes inside a CreateClassInfo do not trigger a
    // rebind; only calling setCreateClassInfo again does.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Zeroing in the same locked step means a setter call during this pass sets a new bit and
      // forces another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // createClassInfo.title
    java.lang.String createClassInfoTitle = null;
    // createClassInfo.endDate
    java.lang.String createClassInfoEndDate = null;
    // createClassInfo.startDate
    java.lang.String createClassInfoStartDate = null;
    // createClassInfo.grantCode
    java.lang.String createClassInfoGrantCode = null;
    // createClassInfo
    CreateClassInfo createClassInfo = mCreateClassInfo;
    // endDate.substring(0, endDate.lastIndexOf(' '))
    java.lang.String endDateSubstring0EndDateLastIndexOf32 = null;
    // startDate.substring(0, startDate.lastIndexOf(' '))
    java.lang.String startDateSubstring0StartDateLastIndexOf32 = null;
    // endDate.lastIndexOf(' ')
    int endDateLastIndexOf32 = 0;
    // startDate.lastIndexOf(' ')
    int startDateLastIndexOf32 = 0;



    // Either 0x1 or 0x2 makes this true, so a forced refresh rereads every field.
    if ((dirtyFlags & 0x3L) != 0) {



        // With null info all four strings stay null, and the helpers pass null on to the views.
        if (createClassInfo != null) {
          // read createClassInfo.title
          createClassInfoTitle = createClassInfo.getTitle();
          // read createClassInfo.endDate
          createClassInfoEndDate = createClassInfo.getEndDate();
          // read createClassInfo.startDate
          createClassInfoStartDate = createClassInfo.getStartDate();
          // read createClassInfo.grantCode
          createClassInfoGrantCode = createClassInfo.getGrantCode();
        }
        // read endDate.lastIndexOf(' ')
        endDateLastIndexOf32 = endDateLastIndex(createClassInfoEndDate);
        // read startDate.lastIndexOf(' ')
        startDateLastIndexOf32 = startDateLastIndex(createClassInfoStartDate);
        // read endDate.substring(0, endDate.lastIndexOf(' '))
        endDateSubstring0EndDateLastIndexOf32 = endDateSubstring0(createClassInfoEndDate, endDateLastIndexOf32);
        // read startDate.substring(0, startDate.lastIndexOf(' '))
        startDateSubstring0StartDateLastIndexOf32 = startDateSubstring0(createClassInfoStartDate, startDateLastIndexOf32);
    }
    // Uses the same mask as the reads, so the views are written only when the values were just
    // recomputed.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classModifyCodeTv, createClassInfoGrantCode);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classModifyEnddayTv, endDateSubstring0EndDateLastIndexOf32);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classModifyNameTv, createClassInfoTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classModifyOpendayTv, startDateSubstring0StartDateLastIndexOf32);
    }
  }
  // Null-safe helpers that cut the date strings at their last space
  private static int endDateLastIndex(String bindEndDate) {
    // Null gives 0, which is harmless because the substring helper returns null for null input; a
    // string with no space gives -1.
    int index = (bindEndDate != null)? bindEndDate.lastIndexOf(' ') : 0;
    return index;
  }
  private static String endDateSubstring0(String bindEndDate, int index) {
    // A negative index keeps the whole string; otherwise the text runs up to, but not including,
    // the last space. For example, "day 12:30" has index 3 and shows "day".
    String temp = (bindEndDate != null)?(index < 0 ? bindEndDate : bindEndDate.substring(0,index)): null;
    return temp;
  }
  private static int startDateLastIndex(String bindStartDate) {
    // Same rule as endDateLastIndex: 0 for null, and -1 when there is no space.
    int index = (bindStartDate != null)? bindStartDate.lastIndexOf(' ') : 0;
    return index;
  }
  private static String startDateSubstring0(String bindStartDate, int index) {
    // Same cut as endDateSubstring0; for example, "a b c" gives index 3 and shows "a b".
    String temp = (bindStartDate != null)?(index < 0 ? bindStartDate : bindStartDate.substring(0,index)): null;
    return temp;
  }
}
