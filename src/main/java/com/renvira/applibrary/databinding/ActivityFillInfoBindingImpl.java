/*
 * Binds the second registration step's layout to its type variable. The constructor takes the
 * mapped views and calls invalidateAll. setType records the value, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the dirty bits under the object's lock, then sets
 * the number field's hint from the type. All pending work is kept in mDirtyFlags, which is only
 * touched inside synchronized(this).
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

/**
 * Dirty bits: 0x1 type, 0x2 full refresh; 0x4 and 0x8 record which hint the type gave.
 */
public class ActivityFillInfoBindingImpl extends ActivityFillInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0 (the
        // root layout) and 1 (the number field) are not listed here; the constructor reads them
        // from the array as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.fill_info_realname_et, 4);
        sViewsWithIds.put(R.id.fill_info_token_et, 5);
        sViewsWithIds.put(R.id.fill_info_sign_up_btn, 6);
        sViewsWithIds.put(R.id.fill_info_scheme_tv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityFillInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFillInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange has
        // nothing to match.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.fillInfoNoEt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than or-ing it replaces any pending bits. 0x2 alone still
                // passes the 0x3 test in executeBindings, so the hint is reapplied.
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
        // Only BR.type (31) is accepted; any other id returns false. A value that is not an
        // Integer fails the cast with ClassCastException.
        if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled executeBindings sees the
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setType that runs during
            // binding then leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = mType;
        // safeUnbox turns a null type into 0, so an unset type counts as a student.
        int androidxDatabindingViewDataBindingSafeUnboxType = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxTypeInt2 = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTypeInt2FillInfoNoEtAndroidStringFillInfoNoHint = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(type)
                androidxDatabindingViewDataBindingSafeUnboxType = androidx.databinding.ViewDataBinding.safeUnbox(type);


                // read androidx.databinding.ViewDataBinding.safeUnbox(type) == 2
                androidxDatabindingViewDataBindingSafeUnboxTypeInt2 = (androidxDatabindingViewDataBindingSafeUnboxType) == (2);
            // With type 2, bit 0x8 is set and the hint becomes "请输入工号". With type 1 or null, bit
            // 0x4 is set and the hint becomes "请输入学号". Both bits go only into the local copy of
            // the flags.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxTypeInt2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(type) == 2 ? "请输入工号" : "请输入学号"
                androidxDatabindingViewDataBindingSafeUnboxTypeInt2FillInfoNoEtAndroidStringFillInfoNoHint = ((androidxDatabindingViewDataBindingSafeUnboxTypeInt2) ? ("请输入工号") : ("请输入学号"));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.fillInfoNoEt.setHint(androidxDatabindingViewDataBindingSafeUnboxTypeInt2FillInfoNoEtAndroidStringFillInfoNoHint);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(type) == 2 ? "请输入工号" : "请输入学号"
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(type) == 2 ? "请输入工号" : "请输入学号"
    flag mapping end*/
    //end
}
