/*
 * Binds a ComplainsVM to the complaint layout: the phone and email texts and their click handlers
 * come from the view model, and the send button reports clicks back with the complaint field.
 * Construction maps eleven view slots, creates one callback and marks everything dirty. View model
 * notifications set bits through onChangeVm, and executeBindings re-applies only the affected
 * views. Phone and email clicks reach the view model through reusable listener objects, and send
 * clicks go through _internalCallbackOnClick.
 */
package com.dravitix.markin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityComplainBindingImpl extends ActivityComplainBinding implements com.dravitix.markin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 10 hold views that have only an id; slots 1 to 3 (send, phone, mail) carry
        // bindings and are filled by mapBindings without an entry here, and there are no included
        // layouts.
        sViewsWithIds.put(com.dravitix.markin.R.id.include2, 4);
        sViewsWithIds.put(com.dravitix.markin.R.id.card, 5);
        sViewsWithIds.put(com.dravitix.markin.R.id.close, 6);
        sViewsWithIds.put(com.dravitix.markin.R.id.complain, 7);
        sViewsWithIds.put(com.dravitix.markin.R.id.city, 8);
        sViewsWithIds.put(com.dravitix.markin.R.id.view1, 9);
        sViewsWithIds.put(com.dravitix.markin.R.id.constraintLayout2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each listener object is created on the first pass with a view model and then retargeted
     * through setValue.
     */
    private OnClickListenerImpl mVmOnPhoneClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmOnEmailClickAndroidViewViewOnClickListener;

    public ActivityComplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 for the root plus 1 to 10 for the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityComplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, for the view model.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            );
        // Resets the tags of the bound views once mapping has found them.
        this.mail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phone.setTag(null);
        this.send.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.dravitix.markin.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no property; every mask in executeBindings includes it, and
                // the send listener block tests it alone.
                mDirtyFlags = 0x4L;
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
        // Only variable id 30 is accepted; any other id returns false.
        if (30 == variableId) {
            setVm((com.dravitix.markin.viewmodel.ComplainsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dravitix.markin.viewmodel.ComplainsVM Vm) {
        // Registers the view model in slot 0 so that its notifications reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 brings in the phone, email and listener blocks, but not the send block, whose
            // mask is 0x4 alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dravitix.markin.viewmodel.ComplainsVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dravitix.markin.viewmodel.ComplainsVM Vm, int fieldId) {
        // fieldId 0 marks the whole object and 28 marks only the phone (0x2); other ids are
        // ignored. Email has no bit of its own, so its text refreshes only through vm.all, setVm
        // or invalidateAll.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps notifications that arrive during
            // the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmEmail = null;
        com.dravitix.markin.viewmodel.ComplainsVM vm = mVm;
        java.lang.String vmPhone = null;
        android.view.View.OnClickListener vmOnPhoneClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnEmailClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (vm != null) {
                        // read vm.phone
                        vmPhone = vm.getPhone();
                    }


            // Example: a notification with fieldId 28 gives dirtyFlags 0x2. Because 0x7 & 0x2 is
            // non-zero, the phone is read and its text reset; because 0x5 & 0x2 is zero, the email
            // text and both listeners are left alone.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (vm != null) {
                        // read vm::onPhoneClick
                        vmOnPhoneClickAndroidViewViewOnClickListener = (((mVmOnPhoneClickAndroidViewViewOnClickListener == null) ? (mVmOnPhoneClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnPhoneClickAndroidViewViewOnClickListener).setValue(vm));
                    }
                    if (vm != null) {
                        // read vm.email
                        vmEmail = vm.getEmail();
                    }
                    if (vm != null) {
                        // read vm::onEmailClick
                        vmOnEmailClickAndroidViewViewOnClickListener = (((mVmOnEmailClickAndroidViewViewOnClickListener == null) ? (mVmOnEmailClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnEmailClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
        }
        // With no view model both listener locals stay null, so the mail and phone click handlers
        // are cleared and the mail text is set to null.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mail, vmEmail);
            this.mail.setOnClickListener(vmOnEmailClickAndroidViewViewOnClickListener);
            this.phone.setOnClickListener(vmOnPhoneClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, vmPhone);
        }
        // The send callback is fixed, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.send.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.onSendComplainClick(callbackArg_0, complain)
        android.view.View vmView;
        // Reading mVm once means the null check and the call see the same model; with no view
        // model the send click is ignored.
        com.dravitix.markin.viewmodel.ComplainsVM vm = mVm;
        android.widget.EditText vmComplain;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            // The complaint EditText itself is passed, not its text.
            vmComplain = this.complain;
            vmView = callbackArg_0;

            vm.onSendComplainClick(vmView, vmComplain);
        }
    }

    // Listener Impl
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model to forward to, replaced each binding pass; setValue returns null for a
         * null model so that no listener is installed.
         */
        private com.dravitix.markin.viewmodel.ComplainsVM value;
        public OnClickListenerImpl setValue(com.dravitix.markin.viewmodel.ComplainsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a tap on the phone text to onPhoneClick.
            this.value.onPhoneClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.dravitix.markin.viewmodel.ComplainsVM value;
        public OnClickListenerImpl1 setValue(com.dravitix.markin.viewmodel.ComplainsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a tap on the mail text to onEmailClick.
            this.value.onEmailClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.all
        flag 1 (0x2L): vm.phone
        flag 2 (0x4L): null
    flag mapping end*/
}
