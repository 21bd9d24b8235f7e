/*
 * Exposes the views of the item_emergency layout as typed fields and holds the EmergencyVM they
 * show. The static inflate and bind methods create or attach an instance through DataBindingUtil,
 * which returns the concrete subclass that does the actual binding. Callers inflate or bind first,
 * then pass a model to setVm so the subclass can fill the views.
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
import com.dravitix.markin.viewmodel.EmergencyVM;

public abstract class ItemEmergencyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phone;
    @NonNull
    public final View view;
    /**
     * Written only by setVm in the subclass and read back directly by getVm; it stays null until a
     * model is set.
     */
    @Bindable
    protected EmergencyVM mVm;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks for
     * change events.
     */
    protected ItemEmergencyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView image, TextView name, TextView phone, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.name = name;
        this.phone = phone;
        this.view = view;
    }

    /**
     * Implemented by the subclass, which also registers for the model's change events and
     * schedules a rebind.
     */
    public abstract void setVm(@Nullable EmergencyVM vm);

    @Nullable
    public EmergencyVM getVm() {
        return mVm;
    }

    /**
     * The three-argument and one-argument forms both fall back to the default
     * DataBindingComponent, which may be null when the app has not set one.
     */
    @NonNull
    public static ItemEmergencyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmergencyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return DataBindingUtil.<ItemEmergencyBinding>inflate(inflater, R.layout.item_emergency, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmergencyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and no attach, so the caller must add the returned root to a view
        // hierarchy itself.
        return DataBindingUtil.<ItemEmergencyBinding>inflate(inflater, R.layout.item_emergency, null, false, bindingComponent);
    }

    public static ItemEmergencyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEmergencyBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on view being the root of an item_emergency layout.
        return (ItemEmergencyBinding) bind(bindingComponent, view, R.layout.item_emergency);
    }
}
