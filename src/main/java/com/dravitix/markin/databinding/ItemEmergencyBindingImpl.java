/*
 * Keeps one item_emergency row in step with an EmergencyVM. setVm and the model's change callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those
 * bits under a lock, then writes the name and phone text and the root click handler. Each field
 * bit is tested together with the vm bit and the full-rebind bit, so a new model or invalidateAll
 * refreshes every view while a single property change touches only its own view.
 * OnClickListenerImpl is kept across rebinds and pointed at the current model.
 */
package com.dravitix.markin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravitix.markin.R;
import com.dravitix.markin.viewmodel.EmergencyVM;

public class ItemEmergencyBindingImpl extends ItemEmergencyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only views without a binding expression are listed here with their slot in the bindings
        // array; the other bound views are located by mapBindings from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.view, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created on the first pass that has a non-null model and reused afterwards; setValue swaps
     * the model it calls into.
     */
    private OnClickListenerImpl mVmOnCallClickAndroidViewViewOnClickListener;
    // dirty flags: 0x1 vm, 0x2 name, 0x4 phone, 0x8 full rebind
    private long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts at -1 with every bit set, so hasPendingBindings reports true until the
     * constructor's invalidateAll narrows the flags to 0x8.
     */
    public ItemEmergencyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, indices 0 to 4, which the private constructor casts
        // to the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemEmergencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings read keeps them from lingering on the views;
        // setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are written even if no model is ever set;
        // they then get null text and no click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since the full-rebind bit alone already matches every mask
            // in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 30 is handled; any other id returns false so the caller knows this
        // layout has no such variable.
        if (30 == variableId) {
            setVm((EmergencyVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable EmergencyVM Vm) {
        // Local field 0 matches the field count of 1 passed to super; a new model takes over the
        // change listener, and a null model only drops the old registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself, separate from the dirty-bit rebind that
        // follows.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((EmergencyVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(EmergencyVM Vm, int fieldId) {
        // Id 0 marks the whole model changed; ids 33 and 28 set the name and phone bits from the
        // flag comment. Returning true asks for a rebind, while any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives while views are being
            // written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl vmOnCallClickAndroidViewViewOnClickListener = null;
        EmergencyVM vm = mVm;
        java.lang.String vmPhone = null;
        java.lang.String vmName = null;

        // 0xf is the union of all four bits, so nothing below is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is phone, vm and full rebind. For example, a phone change alone gives flags 0x4,
            // which matches 0xd (0x4 & 0xd = 0x4) but not 0xb or 0x9, so only the phone text is
            // rewritten.
            if (((dirtyFlags & 0xdL) != 0)) {
                if (vm != null) {
                    // read vm.phone
                    vmPhone = vm.getPhone();
                }
            }
            if (((dirtyFlags & 0x9L) != 0)) {

                if (vm != null) {
                    // read vm::onCallClick
                    if (this.mVmOnCallClickAndroidViewViewOnClickListener == null) {
                        vmOnCallClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        this.mVmOnCallClickAndroidViewViewOnClickListener = vmOnCallClickAndroidViewViewOnClickListener;
                    }
                    // This branch only runs with a non-null model, so setValue hands back the
                    // shared listener rather than null.
                    vmOnCallClickAndroidViewViewOnClickListener = this.mVmOnCallClickAndroidViewViewOnClickListener.setValue(vm);
                }
            }
            if (((dirtyFlags & 0xbL) != 0)) {
                if (vm != null) {
                    // read vm.name
                    vmName = vm.getName();
                }
            }
        }
        // When vm is null the local is still null here, so the root loses its click handler.
        if ((dirtyFlags & 0x9L) != 0) {
            mboundView0.setOnClickListener(vmOnCallClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.name, vmName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.phone, vmPhone);
        }
    }

    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private EmergencyVM value;

        public OnClickListenerImpl setValue(EmergencyVM value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener instead of
            // installing one that would call into null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Depends on setValue having been given a non-null model before this listener was
            // attached.
            value.onCallClick(view);
        }
    }
}
