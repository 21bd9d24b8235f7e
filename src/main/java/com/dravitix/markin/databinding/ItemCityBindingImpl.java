/*
 * Keeps text1 showing the vm's itemCity through a dirty-flag cycle. setVm and change events from
 * the vm set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those
 * bits under the lock and sets the text once. The vm is registered in observable slot 0, so its
 * events arrive through onFieldChange. Every bit leads to the same single text update, so any
 * pending change rewrites the city name, or clears it when there is no vm.
 */
package com.dravitix.markin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravitix.markin.viewmodel.CityVM;

/**
 * Binds the city name of a CityVM to text1, and observes the vm for property changes.
 */
public class ItemCityBindingImpl extends ItemCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // text1 is bound, so it is found by its tag.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: 0x1 vm, 0x2 itemCity, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ItemCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: root 0, text1 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which setVm fills with the vm through updateRegistration.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views. setRootTag then marks the
        // root as belonging to this binding.
        this.mboundView0.setTag(null);
        this.text1.setTag(null);
        setRootTag(root);
        // Starts a pass with the full-rebind bit, so text1 is set even before any vm is given;
        // with a null vm it is cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes every mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        // Called outside the lock, which only guards the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set and not yet taken by executeBindings counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable was not accepted here.
        if (30 == variableId) {
            setVm((CityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable CityVM Vm) {
        // Moves the slot-0 listener from the old vm to this one. A null vm only removes it.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises 30, the same id setVariable accepts, to observers of this binding.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 exists, so any other id returns false and no rebind is scheduled.
            case 0:
                return onChangeVm((CityVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(CityVM Vm, int fieldId) {
        // 0 means the whole vm changed. 23 maps to the itemCity flag.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes ViewDataBinding schedule a rebind.
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to other vm properties are ignored and do not redraw the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared in one locked step. A change that arrives during
            // this pass therefore sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once, so the whole pass uses the same vm even if setVm runs meanwhile.
        CityVM vm = mVm;
        java.lang.String vmItemCity = null;

        // 0x7 = vm 0x1 | itemCity 0x2 | full 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.itemCity
                vmItemCity = vm.getItemCity();
            }
        }
        // Example: setVm(null) sets 0x1, the read above is skipped, vmItemCity stays null, and
        // setText clears text1.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.text1, vmItemCity);
        }
    }
}
