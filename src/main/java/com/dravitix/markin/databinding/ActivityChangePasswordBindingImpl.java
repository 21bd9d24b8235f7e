/*
 * Binds the change-password layout to a ChangePasswordVM. The constructor maps the inflated views
 * into fields and queues a first bind, setVm registers the view model and marks it dirty, and
 * executeBindings later applies whatever the dirty bits select. Every method shares the two-bit
 * mDirtyFlags word, guarded by synchronized(this): bit 0x1 tracks the view model and bit 0x2 the
 * one-time click-listener setup. Each bind hands the three password fields to
 * ChangePasswordVM.setTouch, and taps on the next button reach the view model's
 * onChangePasswordClick through mCallback1.
 */
package com.dravitix.markin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.R;
import com.dravitix.markin.generated.callback.OnClickListener;

/**
 * Implements the OnClickListener.Listener callback so that mCallback1 can route button clicks back
 * into _internalCallbackOnClick.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements com.dravitix.markin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs view ids that carry no binding expression with their slot in the bindings array;
        // slots 0 to 4 are found by view tag instead, which is why the root and the four tagged
        // views are read from bindings[0] to bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 5);
        sViewsWithIds.put(R.id.card, 6);
        sViewsWithIds.put(R.id.constrain, 7);
        sViewsWithIds.put(R.id.textInputLayout, 8);
        sViewsWithIds.put(R.id.textInputLayout2, 9);
        sViewsWithIds.put(R.id.textInputLayout3, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 through 10, matching the highest index
        // placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one is the view model, registered
        // at local field 0 in setVm.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        this.confirmPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPassword.setTag(null);
        this.next.setTag(null);
        this.oldPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the 0x2 bit, so the first executeBindings attaches the click listener and runs
        // setTouch even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in; 0x2 alone still passes the 0x3
                // test in executeBindings, so both binding blocks run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 30 is the variable id for vm, the same id passed to notifyPropertyChanged; any other
            // id returns false to signal the variable was not set here.
            if (30 == variableId) {
                setVm((com.dravitix.markin.viewmodel.ChangePasswordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dravitix.markin.viewmodel.ChangePasswordVM Vm) {
        // Registers the new view model at local field 0, before storing it in mVm, so its change
        // notifications come back through onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dravitix.markin.viewmodel.ChangePasswordVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dravitix.markin.viewmodel.ChangePasswordVM Vm, int fieldId) {
        // Only fieldId 0 marks the view model dirty; notifications for any other field id return
        // false and schedule no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set while the bind runs are kept for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravitix.markin.viewmodel.ChangePasswordVM vm = mVm;

        // Example: after setVm only 0x1 is set, so setTouch reruns with the new view model but the
        // listener is not attached again; after invalidateAll only 0x2 is set and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each field is passed with the other two and its own position (1 old, 2 new, 3
            // confirm); these calls run even when vm is null.
            com.dravitix.markin.viewmodel.ChangePasswordVM.setTouch(this.confirmPassword, this.oldPassword, this.newPassword, 3, vm);
            com.dravitix.markin.viewmodel.ChangePasswordVM.setTouch(this.newPassword, this.oldPassword, this.confirmPassword, 2, vm);
            com.dravitix.markin.viewmodel.ChangePasswordVM.setTouch(this.oldPassword, this.newPassword, this.confirmPassword, 1, vm);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.next.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dravitix.markin.viewmodel.ChangePasswordVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read once into a local, so the check and the call use the same reference; with no
        // view model the click is ignored, and sourceId is not checked because mCallback1 is the
        // only callback.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onChangePasswordClick(callbackArg_0, oldPassword, newPassword, confirmPassword);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
