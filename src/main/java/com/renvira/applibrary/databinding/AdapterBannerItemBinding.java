/*
 * Declares the typed holder for the banner item layout. It keeps the Banner variable, exposes it
 * through getBanner and leaves setBanner to a subclass that writes it to the views. Every inflate
 * and bind overload ends in the library's inflateInternal or bind with
 * R.layout.adapter_banner_item, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.renvira.applibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvira.applibrary.R;
import com.renvira.applibrary.http.bean.Banner;

public abstract class AdapterBannerItemBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected Banner mBanner;


    protected AdapterBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setBanner(@Nullable Banner Banner);

    /**
     * Returns whatever a subclass stored in mBanner, or null until a setter runs.
     */
    @Nullable
    public Banner getBanner() {
        return mBanner;
    }
    @NonNull
    public static AdapterBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout params.
        return ViewDataBinding.<AdapterBannerItemBinding>inflateInternal(inflater, R.layout.adapter_banner_item, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the view comes back without a parent.
        return ViewDataBinding.<AdapterBannerItemBinding>inflateInternal(inflater, R.layout.adapter_banner_item, null, false, component);
    }
    public static AdapterBannerItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    public static AdapterBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from adapter_banner_item instead of inflating a new one.
        return (AdapterBannerItemBinding)bind(component, view, R.layout.adapter_banner_item);    }
}
