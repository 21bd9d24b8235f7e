/*
 * Abstract data-binding class for the item_message layout. It holds the content and date text
 * views and the status image, which the subclass constructor passes in, plus the ItemMessageVM
 * given through setVm. The inflate overloads build item_message through DataBindingUtil, with or
 * without a parent, and the bind overloads wrap a view already inflated from it. Each overload
 * that takes no component uses DataBindingUtil's default one.
 */
package com.dravitix.markin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.R;
import com.dravitix.markin.viewmodel.ItemMessageVM;

/**
 * Holds the views of the item_message layout and the ItemMessageVM they show.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView status;
    /**
     * Protected so the subclass setter can store it. getVm returns null until setVm has been
     * called.
     */
    @Bindable
    protected ItemMessageVM mVm;

    protected ItemMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView content, TextView date, ImageView status) {
        // The local field count tells ViewDataBinding how many observable slots the subclass
        // keeps.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.date = date;
        this.status = status;
    }

    /**
     * Setting the vm schedules a rebind of the text, the time, the status image and the
     * background colour.
     */
    public abstract void setVm(@Nullable ItemMessageVM vm);

    @Nullable
    public ItemMessageVM getVm() {
        return mVm;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set as DataBindingUtil's default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new row is added to root. With false, root only supplies the
        // layout params.
        return DataBindingUtil.<ItemMessageBinding>inflate(inflater, R.layout.item_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable DataBindingComponent bindingComponent) {
        // With no parent, LayoutInflater ignores the layout attributes of the root view, so the
        // caller sets params when it adds the row.
        return DataBindingUtil.<ItemMessageBinding>inflate(inflater, R.layout.item_message, null, false, bindingComponent);
    }

    public static ItemMessageBinding bind(@NonNull View view) {
        // Wraps an existing view with the default component; the overload below does the casting.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageBinding bind(@NonNull View view,
                                          @Nullable DataBindingComponent bindingComponent) {
        // Only for a view inflated from item_message. A view from another layout fails the cast.
        return (ItemMessageBinding) bind(bindingComponent, view, R.layout.item_message);
    }
}
