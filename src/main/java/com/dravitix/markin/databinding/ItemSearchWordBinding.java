/*
 * Exposes the plus image and the search input of the item_search_word layout as typed fields. The
 * layout declares no variable, so there is no model setter, and the static inflate and bind
 * helpers go through DataBindingUtil, which returns the concrete subclass.
 */
package com.dravitix.markin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.R;

public abstract class ItemSearchWordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView plus;
    @NonNull
    public final EditText searchInput;

    protected ItemSearchWordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView plus, EditText searchInput) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.plus = plus;
        this.searchInput = searchInput;
    }

    /**
     * Uses the default DataBindingComponent, which may be null if the app sets none.
     */
    @NonNull
    public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return DataBindingUtil.<ItemSearchWordBinding>inflate(inflater, R.layout.item_search_word, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must add the returned root to a hierarchy.
        return DataBindingUtil.<ItemSearchWordBinding>inflate(inflater, R.layout.item_search_word, null, false, bindingComponent);
    }

    public static ItemSearchWordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchWordBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on view being the root of an item_search_word layout.
        return (ItemSearchWordBinding) bind(bindingComponent, view, R.layout.item_search_word);
    }
}
