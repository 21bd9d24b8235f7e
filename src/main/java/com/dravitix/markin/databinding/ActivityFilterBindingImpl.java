package com.dravitix.markin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravitix.markin.R;
import com.dravitix.markin.generated.callback.OnClickListener;
import com.dravitix.markin.viewmodel.FilterVM;

/**
 * Binds the filter layout to a FilterVM: the address of the location toggle, and the most-viewed,
 * location and search clicks.
 */
public class ActivityFilterBindingImpl extends ActivityFilterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: root 0, bound views 1 to 3, the included toolbar 4 (a direct child of the
        // root), and the city spinner 5, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"toolbar_custom_login"},
                new int[] {4},
                new int[] {R.layout.toolbar_custom_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.city, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    // dirty flags: 0x1 vm, 0x2 toolbar, 0x4 address, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ActivityFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the vm at local id 0 and the toolbar binding at 1.
        super(bindingComponent, root, 2
                , (android.widget.Spinner) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[3]
                , (com.dravitix.markin.databinding.ToolbarCustomLoginBinding) bindings[4]
        );
        // Clears the layout tags that mapBindings used to find the views.
        this.location.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mostView.setTag(null);
        this.search.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        mCallback28 = new OnClickListener(this, 2);
        mCallback29 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes every mask in executeBindings.
            mDirtyFlags = 0x8L;
        }
        // The included toolbar keeps its own flags.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the vm variable id. Any other id returns false.
        if (30 == variableId) {
            setVm((FilterVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable FilterVM Vm) {
        // Moves the change listener from the old vm to the new one.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((FilterVM) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarCustomLoginBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(FilterVM Vm, int fieldId) {
        // 0 means the whole vm changed. 18 maps to the address flag.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarCustomLoginBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared under the lock, so changes made during binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterVM vm = mVm;
        java.lang.String vmAddress = null;

        // 0xd = vm 0x1 | address 0x4 | full 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                // read vm.address
                vmAddress = vm.getAddress();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.location, vmAddress);
        }
        // The click listeners read mVm when clicked, so they are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.location.setOnClickListener(mCallback28);
            this.mostView.setOnClickListener(mCallback27);
            this.search.setOnClickListener(mCallback29);
        }
        executeBindingsOn(toolbar);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A click made before a vm is set does nothing.
        FilterVM vm = mVm;
        if (vm == null) {
            return;
        }
        switch (sourceId) {
            case 1: {
                vm.onMostViewClick(callbackArg_0);
                break;
            }
            case 2: {
                vm.onLocationClick(callbackArg_0);
                break;
            }
            case 3: {
                vm.onSearchClick(callbackArg_0);
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): vm.address
        flag 3 (0x8L): null
    flag mapping end*/
}
