/*
 * Declares the typed holder for the collection topic item layout: six final view references for a
 * swipe row, plus the CollectionTopic variable and its getter. The constructor only stores the
 * views handed to it, so a subclass decides which layout slot fills each one. setCollectionTopic
 * is left to that subclass. The static inflate and bind overloads all resolve through
 * R.layout.adapter_collection_topic and use DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
import com.renvira.applibrary.http.bean.CollectionTopic;

public abstract class AdapterCollectionTopicBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView collectTimeTv;
    @NonNull
    public final android.widget.TextView deleteTv;
    @NonNull
    public final android.widget.TextView descriptionTv;
    @NonNull
    public final android.widget.RelativeLayout layoutContent;
    @NonNull
    public final android.widget.TextView questionTypeTv;
    @NonNull
    public final com.daimajia.swipe.SwipeLayout swipeLayout;

    // variables
    @Bindable
    protected CollectionTopic mCollectionTopic;


    /**
     * _localFieldCount goes straight to ViewDataBinding. The view arguments are stored by
     * parameter position, so a caller must pass them in exactly this order.
     */
    protected AdapterCollectionTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView collectTimeTv
        , android.widget.TextView deleteTv
        , android.widget.TextView descriptionTv
        , android.widget.RelativeLayout layoutContent
        , android.widget.TextView questionTypeTv
        , com.daimajia.swipe.SwipeLayout swipeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectTimeTv = collectTimeTv;
        this.deleteTv = deleteTv;
        this.descriptionTv = descriptionTv;
        this.layoutContent = layoutContent;
        this.questionTypeTv = questionTypeTv;
        this.swipeLayout = swipeLayout;
    }
    public abstract void setCollectionTopic(@Nullable CollectionTopic CollectionTopic);

    /**
     * Returns the stored topic, or null until a setter runs.
     */
    @Nullable
    public CollectionTopic getCollectionTopic() {
        return mCollectionTopic;
    }
    @NonNull
    public static AdapterCollectionTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterCollectionTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root. With false, root only supplies
        // layout params.
        return ViewDataBinding.<AdapterCollectionTopicBinding>inflateInternal(inflater, R.layout.adapter_collection_topic, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterCollectionTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterCollectionTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return the row without a parent.
        return ViewDataBinding.<AdapterCollectionTopicBinding>inflateInternal(inflater, R.layout.adapter_collection_topic, null, false, component);
    }
    public static AdapterCollectionTopicBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    public static AdapterCollectionTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from adapter_collection_topic rather than inflating a new
        // one.
        return (AdapterCollectionTopicBinding)bind(component, view, R.layout.adapter_collection_topic);    }
}
