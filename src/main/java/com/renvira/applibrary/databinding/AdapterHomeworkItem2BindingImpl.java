/*
 * Binds one Homework to a list row. setHomework stores it, sets bit 0x1 in mDirtyFlags and
 * requests a rebind. executeBindings later writes the date, publisher name and content into three
 * TextViews and passes the photo path to DataBindingUtils.loadUserHead for iconImg. mDirtyFlags is
 * the only shared state and is guarded by the object's lock; invalidateAll in the constructor
 * ensures a first pass even with a null homework.
 */
package com.renvira.applibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.http.bean.Homework;
import com.renvira.applibrary.utils.DataBindingUtils;

public class AdapterHomeworkItem2BindingImpl extends AdapterHomeworkItem2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AdapterHomeworkItem2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots come back: 0 is the root LinearLayout, 1 the title, 2 the icon, 3 the
        // publisher and 4 the date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterHomeworkItem2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.dateTv.setTag(null);
        this.iconImg.setTag(null);
        this.publisherTv.setTag(null);
        this.rootLl.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all four bound views even if
        // setHomework is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; because 0x2 lies within the 0x3 mask, the
                // next pass rewrites every view.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.homework is handled; other ids return false, and a non-Homework value for this
        // id fails in the cast.
        if (BR.homework == variableId) {
            setHomework((Homework) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomework(@Nullable Homework Homework) {
        // Stored before the flag is set so the pass that sees the flag reads this value; null is
        // accepted and blanks the row.
        this.mHomework = Homework;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homework);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a concurrent setHomework sets
            // its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Homework homework = mHomework;
        java.lang.String homeworkName = null;
        java.lang.String homeworkDate = null;
        java.lang.String homeworkPhoto = null;
        java.lang.String homeworkContent = null;

        // Mask 0x3 covers the homework bit and the invalidate bit. For example, after setHomework
        // dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null homework leaves all four strings null, so the texts are cleared and
                // loadUserHead receives null.
                if (homework != null) {
                    // read homework.name
                    homeworkName = homework.getName();
                    // read homework.date
                    homeworkDate = homework.getDate();
                    // read homework.photo
                    homeworkPhoto = homework.getPhoto();
                    // read homework.content
                    homeworkContent = homework.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dateTv, homeworkDate);
            DataBindingUtils.loadUserHead(this.iconImg, homeworkPhoto);
            TextViewBindingAdapter.setText(this.publisherTv, homeworkName);
            // The content, not the name, fills titleTv; the name goes to publisherTv.
            TextViewBindingAdapter.setText(this.titleTv, homeworkContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homework
        flag 1 (0x2L): null
    flag mapping end*/
}
