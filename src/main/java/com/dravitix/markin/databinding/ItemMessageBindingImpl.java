/*
 * Keeps one message row in step with an ItemMessageVM. setVm and the model's change callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under
 * a lock, then writes the two text views, the root background colour and the status image. Each of
 * the four properties has its own bit, tested together with the vm bit 0x1 and the full-rebind bit
 * 0x20, so a new model or invalidateAll refreshes everything while a single property change
 * rewrites one view. No click handler is bound.
 */
package com.dravitix.markin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dravitix.markin.helper.BindingAdapters;
import com.dravitix.markin.viewmodel.ItemMessageVM;

public class ItemMessageBindingImpl extends ItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id map is needed, because every view in the bindings array is found by mapBindings
        // from its binding tag.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flags: 0x1 vm, 0x2 colorStatus, 0x4 time, 0x8 content, 0x10 loadStatus, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public ItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3; slot 0 is the root and the other three go to the parent
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
        );
        // The tags mapBindings read are cleared once the views are captured, and setRootTag links
        // the root to this binding.
        this.content.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // Replaces the initial -1, whose all-set bits made hasPendingBindings true, with the
        // full-rebind bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        // Only variable id 30 is handled; anything else returns false.
        if (30 == variableId) {
            setVm((ItemMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ItemMessageVM Vm) {
        // Moves the change listener to the new model as local field 0, the single field declared
        // to super; a null model just drops the old registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((ItemMessageVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(ItemMessageVM Vm, int fieldId) {
        // Id 0 marks the whole model; ids 29, 36, 4 and 17 map to the colorStatus, time, content
        // and loadStatus bits listed in the flag comment. Unknown ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock keeps a concurrent change from being lost, since
            // it lands as new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTime = null;
        java.lang.String vmContent = null;
        java.lang.Integer vmLoadStatus = null;
        int vmLoadStatusValue = 0;
        java.lang.Integer vmColorStatus = null;
        ItemMessageVM vm = mVm;

        // 0x3f is all six bits, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is time 0x4 plus vm 0x1 plus full 0x20. Example: a content change gives flags
            // 0x8, which matches only 0x29, so only the content text is rewritten.
            if (((dirtyFlags & 0x25L) != 0)) {
                if (vm != null) {
                    // read vm.time
                    vmTime = vm.getTime();
                }
            }
            if (((dirtyFlags & 0x29L) != 0)) {
                if (vm != null) {
                    // read vm.content
                    vmContent = vm.getContent();
                }
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                if (vm != null) {
                    // read vm.loadStatus
                    vmLoadStatus = vm.getLoadStatus();
                }


                // read ViewDataBinding.safeUnbox(vm.loadStatus)
                vmLoadStatusValue = ViewDataBinding.safeUnbox(vmLoadStatus);
            }
            if (((dirtyFlags & 0x23L) != 0)) {

                if (vm != null) {
                    // read vm.colorStatus
                    vmColorStatus = vm.getColorStatus();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.content, vmContent);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.date, vmTime);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // A null colorStatus unboxes to 0, a fully transparent colour, so the background
            // becomes a transparent ColorDrawable.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(vmColorStatus)));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.loadImage(this.status, vmLoadStatusValue);
        }
    }
}
