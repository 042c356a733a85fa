/*
 * Pushes a UserInfo and an edit switch into the profile layout. Each setter stores its value, ORs
 * in a dirty bit, notifies property listeners and requests a rebind. executeBindings then
 * snapshots and clears the bits. It reads the UserInfo getters only when the userInfo or
 * full-refresh bit is set, and it updates the four editable rows only when the enableEdit or
 * full-refresh bit is set. Views are found by their binding tags instead of by ids, and all
 * thirteen slots of the mapped array are used.
 */
package com.renvira.applibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.BR;

/**
 * Dirty bits: 0x1 userInfo, 0x2 enableEdit, 0x4 full refresh.
 */
public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds each view by its binding tag from the layout; that
        // is why the constructor clears those tags afterward.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 12 hold the root, the photo, then the name row and text, number, school,
        // department, telephone row and text, email row and text, and signature row and text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the parent's alphabetical order, so departmentTv comes from slot 6 and
        // userPhotoImg from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            );
        // The tags were only needed by mapBindings to locate these views, so clearing them leaves
        // each view's tag empty.
        this.departmentTv.setTag(null);
        this.emailTv.setTag(null);
        this.layoutEmail.setTag(null);
        this.layoutName.setTag(null);
        this.layoutSignature.setTag(null);
        this.layoutTelephone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.numberTv.setTag(null);
        this.schoolTv.setTag(null);
        this.signatureTv.setTag(null);
        this.telephoneTv.setTag(null);
        this.userPhotoImg.setTag(null);
        // Records this binding on the root view so a later bind on it returns the same object.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone matches both masks in executeBindings (0x5 and 0x6), so every
                // text, the photo and the enabled states are redone.
                mDirtyFlags = 0x4L;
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
        // Ids other than userInfo and enableEdit make this return false.
        if (BR.userInfo == variableId) {
            setUserInfo((com.renvira.applibrary.http.bean.UserInfo) variable);
        }
        else if (BR.enableEdit == variableId) {
            // The cast unboxes a Boolean, so a null or non-Boolean value throws rather than being
            // ignored.
            setEnableEdit((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.renvira.applibrary.http.bean.UserInfo UserInfo) {
        // The field is written before the locked bit update, so a pass that acquires the lock and
        // sees 0x1 also reads the new value.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's userInfo property. requestRebind then schedules
        // executeBindings instead of updating views here, so several setter calls made before that
        // pass merge into one.
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Override
    public void setEnableEdit(boolean EnableEdit) {
        this.mEnableEdit = EnableEdit;
        synchronized(this) {
            // Bit 0x2 reaches only the enabled-state block, so toggling editing leaves the texts
            // and the photo untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enableEdit);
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
            dirtyFlags = mDirtyFlags;
            // A setter that runs while the views below are updated sets its bit again and gets its
            // own pass.
            mDirtyFlags = 0;
        }
        java.lang.String userInfoAvatar = null;
        java.lang.String userInfoName = null;
        java.lang.String userInfoNumber = null;
        java.lang.String userInfoSchool = null;
        java.lang.String userInfoDepartment = null;
        java.lang.String userInfoTelephone = null;
        java.lang.String userInfoEmail = null;
        java.lang.String userInfoPersonalSignature = null;
        // Both values are read once into locals, so the whole pass uses the values current at this
        // point.
        com.renvira.applibrary.http.bean.UserInfo userInfo = mUserInfo;
        boolean enableEdit = mEnableEdit;

        // Mask 0x5 means userInfo (0x1) or full refresh (0x4). For example, a dirty value of 0x2
        // gives 0x2 & 0x5 = 0, so no getter is called.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null userInfo every string stays null, and the views below receive null.
                if (userInfo != null) {
                    // read userInfo.avatar
                    userInfoAvatar = userInfo.getAvatar();
                    // read userInfo.name
                    userInfoName = userInfo.getName();
                    // read userInfo.number
                    userInfoNumber = userInfo.getNumber();
                    // read userInfo.school
                    userInfoSchool = userInfo.getSchool();
                    // read userInfo.department
                    userInfoDepartment = userInfo.getDepartment();
                    // read userInfo.telephone
                    userInfoTelephone = userInfo.getTelephone();
                    // read userInfo.email
                    userInfoEmail = userInfo.getEmail();
                    // read userInfo.personalSignature
                    userInfoPersonalSignature = userInfo.getPersonalSignature();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departmentTv, userInfoDepartment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTv, userInfoEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, userInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberTv, userInfoNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schoolTv, userInfoSchool);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signatureTv, userInfoPersonalSignature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telephoneTv, userInfoTelephone);
            // The avatar string, null included, goes to the app's loadUserHead helper.
            com.renvira.applibrary.utils.DataBindingUtils.loadUserHead(this.userPhotoImg, userInfoAvatar);
        }
        // Mask 0x6 means enableEdit (0x2) or full refresh (0x4). After setUserInfo alone the dirty
        // value is 0x1, and 0x1 & 0x6 = 0, so the rows keep their enabled state.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.layoutEmail.setEnabled(enableEdit);
            this.layoutName.setEnabled(enableEdit);
            this.layoutSignature.setEnabled(enableEdit);
            this.layoutTelephone.setEnabled(enableEdit);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): enableEdit
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
