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
import com.dravitix.markin.viewmodel.ProfileVM;

/**
 * Binds the profile layout to a ProfileVM: the user's name, email and phone, the focus icons of
 * the three fields, the save click with the fields, and the change-password click.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with an id but no expression take slots 6 to 8, after the bound slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.titleTest, 7);
        sViewsWithIds.put(R.id.code, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // dirty flags: 0x1 vm, 0x2 userName, 0x4 emailUser, 0x8 phoneUser, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the vm at local id 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the layout tags that mapBindings used to find the views.
        this.changePassword.setTag(null);
        this.email.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        mCallback26 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone passes every mask in executeBindings.
            mDirtyFlags = 0x10L;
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
        // 30 is the vm variable id. Any other id returns false.
        if (30 == variableId) {
            setVm((ProfileVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ProfileVM Vm) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((ProfileVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(ProfileVM Vm, int fieldId) {
        // 0 means the whole vm changed. 34 maps to userName, 19 to emailUser and 27 to phoneUser.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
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
        ProfileVM vm = mVm;
        java.lang.String vmUserName = null;
        java.lang.String vmEmailUser = null;
        java.lang.String vmPhoneUser = null;

        // 0x1f covers all five flag bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 = vm 0x1 | userName 0x2 | full 0x10.
            if ((dirtyFlags & 0x13L) != 0) {
                if (vm != null) {
                    // read vm.userName
                    vmUserName = vm.getUserName();
                }
            }
            // 0x15 = vm 0x1 | emailUser 0x4 | full 0x10.
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.emailUser
                    vmEmailUser = vm.getEmailUser();
                }
            }
            // 0x19 = vm 0x1 | phoneUser 0x8 | full 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.phoneUser
                    vmPhoneUser = vm.getPhoneUser();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.name, vmUserName);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.email, vmEmailUser);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.phone, vmPhoneUser);
        }
        // 0x11 = vm 0x1 | full 0x10. Each field comes first with its own key, followed by the
        // other two in the order that key's icons are set.
        if ((dirtyFlags & 0x11L) != 0) {
            ProfileVM.setTouch(this.email, this.name, this.phone, 2, vm);
            ProfileVM.setTouch(this.name, this.email, this.phone, 1, vm);
            ProfileVM.setTouch(this.phone, this.name, this.email, 3, vm);
        }
        // The click listeners read mVm when clicked, so they are set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.changePassword.setOnClickListener(mCallback26);
            this.save.setOnClickListener(mCallback25);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A click made before a vm is set does nothing.
        ProfileVM vm = mVm;
        if (vm == null) {
            return;
        }
        switch (sourceId) {
            case 1: {
                // The live views are passed, so the vm reads what is typed at click time.
                vm.onChangeClick(callbackArg_0, this.name, this.email, this.phone);
                break;
            }
            case 2: {
                vm.onChangePassword(callbackArg_0);
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.userName
        flag 2 (0x4L): vm.emailUser
        flag 3 (0x8L): vm.phoneUser
        flag 4 (0x10L): null
    flag mapping end*/
}
