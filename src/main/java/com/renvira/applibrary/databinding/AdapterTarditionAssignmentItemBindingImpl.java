/*
 * Binds a TraditionAssignment to an assignment item: the name, course name, submit end date and
 * homework status text go to four TextViews, and the status view's background drawable and text
 * colour follow isActive and getBackgroundColor. The setter and invalidateAll mark dirty bits
 * under the object's lock and request a rebind. executeBindings copies and clears those bits,
 * reads every getter once, picks a drawable and then applies all the values. The inner layout,
 * chapter name view and image button are found by id and exposed as fields, but none of them is
 * bound here.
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
import com.renvira.applibrary.http.bean.TraditionAssignment;

public class AdapterTarditionAssignmentItemBindingImpl extends AdapterTarditionAssignmentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views with no binding expression are found by id into slots 5, 6 and 7, and slots
        // 0 to 4 come from binding tags, which is why mapBindings is given eight slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_home_work_item, 5);
        sViewsWithIds.put(R.id.chapterName_tv, 6);
        sViewsWithIds.put(R.id.imageButton, 7);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    public AdapterTarditionAssignmentItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterTarditionAssignmentItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The slots map to the parent's parameters as follows: 6 chapter name, 2 end date, 7 image
        // button, 5 inner ConstraintLayout, 4 state, 3 subtitle, 1 title and 0 the root
        // FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Only the five views located by tag have their tags cleared, and the three located by id
        // keep theirs.
        this.endDateTv.setTag(null);
        this.stateTv.setTag(null);
        this.subtitleTv.setTag(null);
        this.titleTv.setTag(null);
        this.traditionLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces every view to refresh on the next pass, including the first pass
                // after construction.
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
        // Any other id returns false and leaves the bound assignment unchanged.
        if (BR.traditionAssignment == variableId) {
            setTraditionAssignment((TraditionAssignment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTraditionAssignment(@Nullable TraditionAssignment TraditionAssignment) {
        this.mTraditionAssignment = TraditionAssignment;
        synchronized(this) {
            // ORing bit 0x1 keeps a pending 0x2 refresh, because both bits lead to the same full
            // refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.traditionAssignment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means an assignment set during this pass raises
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String traditionAssignmentSubmitEndDate = null;
        java.lang.String traditionAssignmentHomeworkStatusValue = null;
        // This stays 0 when no assignment is set. Colour int 0 has alpha 0, so the state text is
        // then drawn fully transparent.
        int traditionAssignmentBackgroundColor = 0;
        java.lang.String traditionAssignmentCourseName = null;
        // This defaults to false, so with no assignment set the state view gets
        // round_border_normal.
        boolean traditionAssignmentIsActive = false;
        android.graphics.drawable.Drawable stateTvAndroidDrawableRoundBorderActiveStateTvAndroidDrawableRoundBorderNormal = null;
        java.lang.String traditionAssignmentName = null;
        com.renvira.applibrary.http.bean.TraditionAssignment traditionAssignment = mTraditionAssignment;

        // Each getter is read once per pass. isActive then chooses between round_border_active
        // when true and round_border_normal when false, and both are loaded through stateTv's
        // resources.
        if ((dirtyFlags & 0x3L) != 0) {



                if (traditionAssignment != null) {
                    // read traditionAssignment.submitEndDate
                    traditionAssignmentSubmitEndDate = traditionAssignment.getSubmitEndDate();
                    // read traditionAssignment.homeworkStatusValue
                    traditionAssignmentHomeworkStatusValue = traditionAssignment.getHomeworkStatusValue();
                    // read traditionAssignment.backgroundColor
                    traditionAssignmentBackgroundColor = traditionAssignment.getBackgroundColor();
                    // read traditionAssignment.courseName
                    traditionAssignmentCourseName = traditionAssignment.getCourseName();
                    // read traditionAssignment.name
                    traditionAssignmentName = traditionAssignment.getName();
                    // read traditionAssignment.isActive()
                    traditionAssignmentIsActive = traditionAssignment.isActive();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(traditionAssignmentIsActive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read traditionAssignment.isActive() ? @drawable/round_border_active : @drawable/round_border_normal
                stateTvAndroidDrawableRoundBorderActiveStateTvAndroidDrawableRoundBorderNormal = ((traditionAssignmentIsActive) ? (getDrawableFromResource(stateTv, R.drawable.round_border_active)) : (getDrawableFromResource(stateTv, R.drawable.round_border_normal)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateTv, traditionAssignmentSubmitEndDate);
            // The background drawable is applied first, and the status text and colour are then
            // set on the same view.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.stateTv, stateTvAndroidDrawableRoundBorderActiveStateTvAndroidDrawableRoundBorderNormal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateTv, traditionAssignmentHomeworkStatusValue);
            // The value from getBackgroundColor becomes the state text's colour, while the state
            // view's background comes from the drawable set above.
            this.stateTv.setTextColor(traditionAssignmentBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTv, traditionAssignmentCourseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, traditionAssignmentName);
        }
    }
}
