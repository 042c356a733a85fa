/*
 * Binds a Homework to a four-field row. setHomework stores it, sets bit 0x1 and requests a rebind;
 * executeBindings then copies the date, publisher name and content into TextViews and passes the
 * photo path to DataBindingUtils.loadUserHead for iconImg. The root ConstraintLayout is held only
 * so its tag can be cleared. mDirtyFlags, guarded by the object's lock, links setters to the
 * binding pass, and the constructor's invalidateAll schedules a first pass.
 */
package com.renvira.applibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvira.applibrary.BR;
import com.renvira.applibrary.http.bean.Homework;
import com.renvira.applibrary.utils.DataBindingUtils;

public class AdapterHomeworkItemBindingImpl extends AdapterHomeworkItemBinding {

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
    private final ConstraintLayout mboundView0;

    public AdapterHomeworkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots come back: 0 is the root ConstraintLayout, 1 the title, 2 the icon, 3 the
        // publisher and 4 the date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterHomeworkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.dateTv.setTag(null);
        this.iconImg.setTag(null);
        // The root is taken from slot 0 here because the superclass has no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.publisherTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // Guarantees an initial pass that writes every view, even before setHomework is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 2 is the all-bindings bit; it lies inside the 0x3 mask, so every view is
                // rewritten.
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
        // Other ids return false without changing state; a value of the wrong type for this id
        // fails in the cast.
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
        // Assigned before the binding is marked dirty so the next pass sees it; null blanks the
        // row.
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
            // Read and reset under one lock, so a setter running meanwhile sets its bit for a
            // later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Homework homework = mHomework;
        java.lang.String homeworkName = null;
        java.lang.String homeworkDate = null;
        java.lang.String homeworkPhoto = null;
        java.lang.String homeworkContent = null;

        // For example, right after construction mDirtyFlags is 2, and 2 & 3 = 2, so the fields are
        // read (all null with no homework) and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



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
            // titleTv shows the content, while the name goes to publisherTv.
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
