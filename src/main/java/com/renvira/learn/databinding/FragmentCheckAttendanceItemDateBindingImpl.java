/*
 * Shows a YearMonthBean's year-month string in the header's only bound text view. setYearMonthBean
 * stores the bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings reads and clears the mask under the lock and, when either bit is set, writes the
 * string or null. Both views are found by their layout tags, so no id table is needed.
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

import com.renvira.applibrary.bean.YearMonthBean;
import com.renvira.learn.BR;

public class FragmentCheckAttendanceItemDateBindingImpl extends FragmentCheckAttendanceItemDateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null because every view this class keeps is found by its layout tag.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  private long mDirtyFlags = -1L;

  public FragmentCheckAttendanceItemDateBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the LinearLayout root at 0 and the text view at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentCheckAttendanceItemDateBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Runs the first pass even if no bean is set, which leaves the text cleared.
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
    if (BR.yearMonthBean == variableId) {
      setYearMonthBean((YearMonthBean) variable);
    }
    else {
      // Ids other than yearMonthBean are reported as not handled.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setYearMonthBean(@Nullable YearMonthBean YearMonthBean) {
    this.mYearMonthBean = YearMonthBean;
    synchronized(this) {
      // The OR keeps any pending 0x2 bit, and the lock pairs with the swap in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.yearMonthBean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing in one locked step means a later setter call sets a new bit and
      // triggers another pass.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // yearMonthBean.yearMonth
    java.lang.String yearMonthBeanYearMonth = null;
    // yearMonthBean
    YearMonthBean yearMonthBean = mYearMonthBean;

    // yearMonthBean != null
    boolean yearMonthBeanJavaLangObjectNull = false;



    if ((dirtyFlags & 0x3L) != 0) {
      yearMonthBeanJavaLangObjectNull = (yearMonthBean) != (null);
      // A null bean skips getYearMonth, so the text view gets null.
      if (yearMonthBeanJavaLangObjectNull) {


        yearMonthBeanYearMonth = yearMonthBean.getYearMonth();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, yearMonthBeanYearMonth);
    }
  }
}
