/*
 * Concrete binding for activity_register_third_party. It locates the views, then copies name,
 * schoolName and stuid into the three edit texts whenever they change. Each setter stores its
 * string, sets one bit in mDirtyFlags and requests a rebind. executeBindings swaps the flags to
 * zero under the lock and writes each text whose mask matches. Bits 0x1, 0x2 and 0x4 belong to
 * name, schoolName and stuid, and 0x8 forces all three.
 */
package com.renvira.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.learn.BR;
import com.renvira.learn.R;

public class ActivityRegisterThirdPartyBindingImpl extends ActivityRegisterThirdPartyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Registers the views that have only an id by slot; slot 0 is the root and slots 1 to 3
        // are the edit texts, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.login_username_tv, 7);
        sViewsWithIds.put(R.id.login_username_container_ll, 8);
        sViewsWithIds.put(R.id.choose_school_btn, 9);
        sViewsWithIds.put(R.id.login_password_container_rl, 10);
        sViewsWithIds.put(R.id.login_name_container_rl, 11);
        sViewsWithIds.put(R.id.sign_in_btn, 12);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRegisterThirdPartyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover the indices 0 to 12 used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterThirdPartyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's argument order, not slot order; e.g.
        // chooseSchoolBtn comes from slot 9 and loginEdName from slot 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.loginEdName.setTag(null);
        this.loginEdPhone.setTag(null);
        this.loginEdPwd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers all three writes, because every mask in executeBindings
                // includes it.
                mDirtyFlags = 0x8L;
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
        // Other ids return false, and a value that is not a String throws ClassCastException.
        if (BR.name == variableId) {
            setName((String) variable);
        }
        else if (BR.school_name == variableId) {
            setSchoolName((String) variable);
        }
        else if (BR.stuid == variableId) {
            setStuid((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        // Notifies listeners on BR.name first, then schedules the rebind that copies the value
        // into loginEdName.
        super.requestRebind();
    }

    @Override
    public void setSchoolName(@Nullable String SchoolName) {
        this.mSchoolName = SchoolName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.school_name);
        super.requestRebind();
    }

    @Override
    public void setStuid(@Nullable String stuid) {
        this.mStuid = stuid;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.stuid);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observable objects registered, there is nothing to re-evaluate.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setter that runs during the writes below leave its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String schoolName = mSchoolName;
        java.lang.String stuid = mStuid;
        // Each mask is the variable's own bit plus 0x8. E.g. after setStuid alone the flags are
        // 0x4: 0x4 & 0x9 and 0x4 & 0xa are zero and 0x4 & 0xc is nonzero, so only loginEdPwd is
        // rewritten, with stuid.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEdName, name);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEdPhone, schoolName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEdPwd, stuid);
        }
    }
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): schoolName
        flag 2 (0x4L): stuid
        flag 3 (0x8L): null
    flag mapping end*/
}
