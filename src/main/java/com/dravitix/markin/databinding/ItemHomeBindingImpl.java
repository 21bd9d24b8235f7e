/*
 * Keeps one item_home row in step with an ItemCompanyVM. setVm and the model's change callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings then snapshots and clears the
 * bits under a lock and writes three things: the company name text, the image through
 * BindingAdapters.loadImage, and the click handler. Each view's mask includes the vm and
 * full-rebind bits, so a new model or invalidateAll refreshes all three, while one property change
 * touches only its own view.
 */
package com.dravitix.markin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravitix.markin.R;
import com.dravitix.markin.helper.BindingAdapters;
import com.dravitix.markin.viewmodel.ItemCompanyVM;

public class ItemHomeBindingImpl extends ItemHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the card gets an id-based slot, index 4, because it carries no binding expression;
        // the other bound views come from the layout's binding tags.
        sViewsWithIds.put(R.id.card, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The CardView in slot 1 receives the click handler, while the card field is a different view,
     * the ConstraintLayout in slot 4.
     */
    @NonNull
    private final CardView mboundView1;
    /**
     * Made on the first bind with a non-null model and then reused; setValue retargets it at the
     * current model.
     */
    private OnClickListenerImpl mVmOnCompanyClickAndroidViewViewOnClickListener;
    // dirty flags: 0x1 vm, 0x2 loadImage, 0x4 companyName, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ItemHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 2 and 3 go to card, imageView1 and text, in the order the parent constructor
        // expects.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Bound views drop the tags mapBindings used, and setRootTag then links the root to this
        // binding.
        this.imageView1.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, replacing the initial -1 whose all-set bits made
        // hasPendingBindings true from construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 30 is accepted; other ids return false.
        if (30 == variableId) {
            setVm((ItemCompanyVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ItemCompanyVM Vm) {
        // Registers the new model as local field 0, the one field declared to super, moving the
        // listener off any previous model; a null model only unregisters.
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
                return onChangeVm((ItemCompanyVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(ItemCompanyVM Vm, int fieldId) {
        // Id 0 flags the whole model; ids 5 and 2 set the loadImage and companyName bits named in
        // the flag comment. Any other id is ignored and returns false, so no rebind is asked for.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 2) {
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
            // Snapshot and reset under the lock, so updates made during this pass set new bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCompanyName = null;
        ItemCompanyVM vm = mVm;
        java.lang.String vmLoadImage = null;
        OnClickListenerImpl vmOnCompanyClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers companyName, vm and full rebind. Example: an image change gives flags
            // 0x2; 0x2 & 0xd is 0 and 0x2 & 0xb is 0x2, so only loadImage runs.
            if (((dirtyFlags & 0xdL) != 0)) {
                if (vm != null) {
                    // read vm.companyName
                    vmCompanyName = vm.getCompanyName();
                }
            }
            if (((dirtyFlags & 0x9L) != 0)) {

                if (vm != null) {
                    // read vm::onCompanyClick
                    if (this.mVmOnCompanyClickAndroidViewViewOnClickListener == null) {
                        vmOnCompanyClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        this.mVmOnCompanyClickAndroidViewViewOnClickListener = vmOnCompanyClickAndroidViewViewOnClickListener;
                    }
                    // This branch needs a non-null vm, so setValue returns the shared listener
                    // rather than null.
                    vmOnCompanyClickAndroidViewViewOnClickListener = this.mVmOnCompanyClickAndroidViewViewOnClickListener.setValue(vm);
                }
            }
            if (((dirtyFlags & 0xbL) != 0)) {
                if (vm != null) {
                    // read vm.loadImage
                    vmLoadImage = vm.getLoadImage();
                }
            }
        }
        // With no model, vmLoadImage stays null and is passed to loadImage as is.
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.loadImage(this.imageView1, vmLoadImage);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null vm leaves the local null, which removes the CardView's click handler.
            this.mboundView1.setOnClickListener(vmOnCompanyClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.text, vmCompanyName);
        }
    }

    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ItemCompanyVM value;

        public OnClickListenerImpl setValue(ItemCompanyVM value) {
            this.value = value;
            // Handing back null for a null model lets the caller remove the listener rather than
            // attach one that would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            value.onCompanyClick(view);
        }
    }
}
