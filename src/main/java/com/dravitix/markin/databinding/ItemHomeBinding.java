/*
 * Exposes the views of the item_home layout as typed fields and holds the ItemCompanyVM they
 * display. The static inflate and bind helpers go through DataBindingUtil, which returns the
 * concrete subclass that performs the binding. A caller inflates or binds first and then hands a
 * model to setVm.
 */
package com.dravitix.markin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.R;
import com.dravitix.markin.viewmodel.ItemCompanyVM;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemHomeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout card;
    @NonNull
    public final RoundedImageView imageView1;
    @NonNull
    public final TextView text;
    /**
     * Written only by setVm in the subclass and read back by getVm; it is null until a model is
     * set.
     */
    @Bindable
    protected ItemCompanyVM mVm;

    /**
     * _localFieldCount is the number of observable fields the subclass registers with the base
     * class.
     */
    protected ItemHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout card, RoundedImageView imageView1, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.imageView1 = imageView1;
        this.text = text;
    }

    /**
     * The subclass stores the model, listens for its property changes and schedules a rebind.
     */
    public abstract void setVm(@Nullable ItemCompanyVM vm);

    @Nullable
    public ItemCompanyVM getVm() {
        return mVm;
    }

    /**
     * Falls back to the default DataBindingComponent, which may be null if the app has none.
     */
    @NonNull
    public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is false, the new root only takes layout parameters from root and is not
        // added to it.
        return DataBindingUtil.<ItemHomeBinding>inflate(inflater, R.layout.item_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so the caller must add the returned root to a hierarchy.
        return DataBindingUtil.<ItemHomeBinding>inflate(inflater, R.layout.item_home, null, false, bindingComponent);
    }

    public static ItemHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeBinding bind(@NonNull View view,
                                       @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on view being the root of an item_home layout.
        return (ItemHomeBinding) bind(bindingComponent, view, R.layout.item_home);
    }
}
