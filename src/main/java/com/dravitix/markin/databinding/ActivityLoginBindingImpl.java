package com.dravitix.markin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.R;
import com.dravitix.markin.generated.callback.OnClickListener;
import com.dravitix.markin.viewmodel.LoginVM;

/**
 * Binds the login layout to a LoginVM: the focus icons of the phone and password fields, the login
 * click with the two fields and the remember-me box, and the forgotten-password click.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 13 slots: root 0, bound views 1 to 4, the included toolbar 5 (a direct child of the
        // root), and views found by id 6 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
                new String[] {"toolbar_custom_login"},
                new int[] {5},
                new int[] {R.layout.toolbar_custom_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rememberMe, 6);
        sViewsWithIds.put(R.id.facebook, 7);
        sViewsWithIds.put(R.id.google, 8);
        sViewsWithIds.put(R.id.twitter_login, 9);
        sViewsWithIds.put(R.id.login_button, 10);
        sViewsWithIds.put(R.id.sign_in_button, 11);
        sViewsWithIds.put(R.id.twitter, 12);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    // dirty flags: 0x1 vm, 0x2 toolbar, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the vm at local id 0 and the toolbar binding at 1.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[3]
                , (com.facebook.login.widget.LoginButton) bindings[10]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (android.widget.CheckBox) bindings[6]
                , (com.google.android.gms.common.SignInButton) bindings[11]
                , (com.dravitix.markin.databinding.ToolbarCustomLoginBinding) bindings[5]
                , (com.twitter.sdk.android.core.identity.TwitterLoginButton) bindings[12]
                , (android.widget.Button) bindings[9]
        );
        // Clears the layout tags that mapBindings used to find the views.
        this.forgetPassword.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.phone.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        mCallback21 = new OnClickListener(this, 2);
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
            setVm((LoginVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable LoginVM Vm) {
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
                return onChangeVm((LoginVM) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarCustomLoginBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(LoginVM Vm, int fieldId) {
        // LoginVM has no bindable property, so only a whole-vm change (0) counts.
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
        LoginVM vm = mVm;

        // 0x5 = vm 0x1 | full 0x4. Each field gets the other field and its own key.
        if ((dirtyFlags & 0x5L) != 0) {
            LoginVM.setTouch(this.password, this.phone, 2, vm);
            LoginVM.setTouch(this.phone, this.password, 1, vm);
        }
        // The click listeners read mVm when clicked, so they are set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.forgetPassword.setOnClickListener(mCallback21);
            this.login.setOnClickListener(mCallback20);
        }
        executeBindingsOn(toolbar);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A click made before a vm is set does nothing.
        LoginVM vm = mVm;
        if (vm == null) {
            return;
        }
        switch (sourceId) {
            case 1: {
                // The live views are passed, so the vm reads what is typed and checked at click
                // time.
                vm.onLoginClick(callbackArg_0, this.phone, this.password, this.rememberMe);
                break;
            }
            case 2: {
                vm.onForgettenPasswordClick(callbackArg_0);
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
