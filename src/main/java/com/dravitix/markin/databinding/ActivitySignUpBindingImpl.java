package com.dravitix.markin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.R;
import com.dravitix.markin.generated.callback.OnClickListener;
import com.dravitix.markin.viewmodel.SignUpVM;

/**
 * Binds the sign-up layout to a SignUpVM: the focus icons of the five fields, the registration
 * click with the fields and the terms box, and the terms click.
 */
public class ActivitySignUpBindingImpl extends ActivitySignUpBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 11 slots: root 0, bound views 1 to 7, the included toolbar 8 (a direct child of the
        // root), and views found by id 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[] {"toolbar_custom_login"},
                new int[] {8},
                new int[] {R.layout.toolbar_custom_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code, 9);
        sViewsWithIds.put(R.id.checkbox, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    // dirty flags: 0x1 vm, 0x2 toolbar, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ActivitySignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the vm at local id 0 and the toolbar binding at 1.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[1]
                , (android.widget.Button) bindings[7]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (com.dravitix.markin.databinding.ToolbarCustomLoginBinding) bindings[8]
        );
        // Clears the layout tags that mapBindings used to find the views.
        this.confirmPassword.setTag(null);
        this.email.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.next.setTag(null);
        this.password.setTag(null);
        this.phone.setTag(null);
        this.terms.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback22 = new OnClickListener(this, 1);
        mCallback23 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes every mask in executeBindings.
            mDirtyFlags = 0x4L;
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
            setVm((SignUpVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable SignUpVM Vm) {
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
                return onChangeVm((SignUpVM) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarCustomLoginBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(SignUpVM Vm, int fieldId) {
        // SignUpVM has no bindable property, so only a whole-vm change (0) counts.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        SignUpVM vm = mVm;

        // 0x5 = vm 0x1 | full 0x4. Each field comes first with its own key, followed by the other
        // four in the order that key's icons are set.
        if ((dirtyFlags & 0x5L) != 0) {
            SignUpVM.setTouch(this.confirmPassword, this.name, this.phone, this.email, this.password, 5, vm);
            SignUpVM.setTouch(this.email, this.name, this.phone, this.password, this.confirmPassword, 3, vm);
            SignUpVM.setTouch(this.name, this.phone, this.email, this.password, this.confirmPassword, 1, vm);
            SignUpVM.setTouch(this.password, this.name, this.phone, this.email, this.confirmPassword, 4, vm);
            SignUpVM.setTouch(this.phone, this.name, this.email, this.password, this.confirmPassword, 2, vm);
        }
        // The click listeners read mVm when clicked, so they are set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.next.setOnClickListener(mCallback23);
            this.terms.setOnClickListener(mCallback22);
        }
        executeBindingsOn(toolbar);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A click made before a vm is set does nothing.
        SignUpVM vm = mVm;
        if (vm == null) {
            return;
        }
        switch (sourceId) {
            case 1: {
                vm.onTermsClick(callbackArg_0);
                break;
            }
            case 2: {
                // The live views are passed, so the vm reads what is typed and checked at click
                // time.
                vm.onRegistrationClick(callbackArg_0, this.name, this.phone, this.email, this.password, this.confirmPassword, this.checkbox);
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
