/*
 * Binds a SignUpCompanyVM to the company sign-up layout and to its included toolbar binding, and
 * keeps the views in step with the view model. Construction maps the layout's views into a 33-slot
 * array, hands them to the base class, creates five click callbacks and marks everything dirty.
 * Property notifications from the view model set bits in mDirtyFlags through onFieldChange.
 * executeBindings later reads only the getters whose bits are set and pushes those values into the
 * views. Clicks come back through _internalCallbackOnClick to the current view model, while the
 * location field uses a reusable OnClickListenerImpl.
 */
package com.dravitix.markin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that each OnClickListener built with a source id routes its
 * click back to _internalCallbackOnClick.
 */
public class ActivityCompanySignUpBindingImpl extends ActivityCompanySignUpBinding implements com.dravitix.markin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included toolbar layout sits under the root view in slot 0 and is stored in slot 10
        // of the bindings array; 33 matches the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom_login"},
            new int[] {10},
            new int[] {com.dravitix.markin.R.layout.toolbar_custom_login});
        // Views that have only an id get fixed slots 11 to 32; slots 1 to 9 hold the views with
        // bindings, which mapBindings fills without an entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravitix.markin.R.id.constrain, 11);
        sViewsWithIds.put(com.dravitix.markin.R.id.card, 12);
        sViewsWithIds.put(com.dravitix.markin.R.id.constraintLayout, 13);
        sViewsWithIds.put(com.dravitix.markin.R.id.textInputLayout, 14);
        sViewsWithIds.put(com.dravitix.markin.R.id.countryCodeSpinner, 15);
        sViewsWithIds.put(com.dravitix.markin.R.id.view, 16);
        sViewsWithIds.put(com.dravitix.markin.R.id.view3, 17);
        sViewsWithIds.put(com.dravitix.markin.R.id.city, 18);
        sViewsWithIds.put(com.dravitix.markin.R.id.view1, 19);
        sViewsWithIds.put(com.dravitix.markin.R.id.textInputLayout2, 20);
        sViewsWithIds.put(com.dravitix.markin.R.id.countryCodeSpinner2, 21);
        sViewsWithIds.put(com.dravitix.markin.R.id.viewcode, 22);
        sViewsWithIds.put(com.dravitix.markin.R.id.textInputLayout3, 23);
        sViewsWithIds.put(com.dravitix.markin.R.id.CopmnayCity, 24);
        sViewsWithIds.put(com.dravitix.markin.R.id.view2, 25);
        sViewsWithIds.put(com.dravitix.markin.R.id.textInputLayout5, 26);
        sViewsWithIds.put(com.dravitix.markin.R.id.aboutCompany, 27);
        sViewsWithIds.put(com.dravitix.markin.R.id.cardGallery, 28);
        sViewsWithIds.put(com.dravitix.markin.R.id.radioGroup1, 29);
        sViewsWithIds.put(com.dravitix.markin.R.id.ceoo, 30);
        sViewsWithIds.put(com.dravitix.markin.R.id.employee, 31);
        sViewsWithIds.put(com.dravitix.markin.R.id.photosImagesPart, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Created on the first binding pass and then reused; later passes only swap its view model
     * through setValue.
     */
    private OnClickListenerImpl mVmOnGetLocationClickAndroidViewViewOnClickListener;

    public ActivityCompanySignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by slot, which the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityCompanySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the view model and slot 1 for
        // the toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Spinner) bindings[24]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RadioGroup) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.Spinner) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.dravitix.markin.databinding.ToolbarCustomLoginBinding) bindings[10]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            );
        // Resets the tags of the bound views in slots 1 to 9 once mapping has found them.
        this.companyName.setTag(null);
        this.email.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.next.setTag(null);
        this.ph1.setTag(null);
        this.ph2.setTag(null);
        this.phoneNumber.setTag(null);
        this.photoThree.setTag(null);
        this.textInputLayout4.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.dravitix.markin.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.dravitix.markin.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.dravitix.markin.generated.callback.OnClickListener(this, 5);
        mCallback17 = new com.dravitix.markin.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.dravitix.markin.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones initial value of mDirtyFlags with 0x100 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the flag with no property. Every mask tested in executeBindings
                // includes it, so one invalidation re-runs every block, and the block that
                // attaches the next button's listener runs only when this bit is set.
                mDirtyFlags = 0x100L;
        }
        // The toolbar binding keeps its own flags, so it must be invalidated separately to be
        // redrawn.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too, because executeBindings
        // also drives the toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted; any other id returns false, telling the caller that
        // this layout has no such variable.
        if (30 == variableId) {
            setVm((com.dravitix.markin.viewmodel.SignUpCompanyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dravitix.markin.viewmodel.SignUpCompanyVM Vm) {
        // Registers the new view model in local field slot 0 so that its property notifications
        // reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Setting 0x1 (vm.all) makes every view-model-dependent block in executeBindings run
            // on the next pass, because each of those masks includes 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm property changed, then schedules a rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar observes under the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the observed object: 0 is the view model and 1 is the toolbar; a
        // change in any other slot is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dravitix.markin.viewmodel.SignUpCompanyVM) object, fieldId);
            case 1 :
                return onChangeToolbar((com.dravitix.markin.databinding.ToolbarCustomLoginBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dravitix.markin.viewmodel.SignUpCompanyVM Vm, int fieldId) {
        // fieldId 0 means the whole object changed and marks vm.all. Each other accepted id marks
        // one property's bit as listed in the flag mapping; for example, 35 sets 0x4 (isClickable)
        // and 14 sets 0x80 (loadImageCompanyThird). Any other id returns false, so no rebind is
        // queued.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.dravitix.markin.databinding.ToolbarCustomLoginBinding Toolbar, int fieldId) {
        // Only a whole-object change of the toolbar is tracked, setting 0x2; no mask in
        // executeBindings tests that bit, and the toolbar is refreshed through executeBindingsOn.
        if (fieldId == 0) {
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
            // Copying and clearing the flags under the lock means a notification that arrives
            // during this pass sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLoadImageCompanyFirst = null;
        java.lang.String vmLoadAddress = null;
        java.lang.String vmLoadImageCompanySecond = null;
        com.dravitix.markin.viewmodel.SignUpCompanyVM vm = mVm;
        java.lang.String vmLoadImageCompanyThird = null;
        java.lang.String vmLoadImage = null;
        boolean vmIsClickable = false;
        android.view.View.OnClickListener vmOnGetLocationClickAndroidViewViewOnClickListener = null;

        // 0x1fd is every flag except the toolbar bit 0x2, so any view model change or invalidation
        // enters the read phase; each inner mask combines vm.all (0x1), the invalidation bit
        // (0x100) and one property bit.
        if ((dirtyFlags & 0x1fdL) != 0) {


            if ((dirtyFlags & 0x121L) != 0) {
                    if (vm != null) {
                        // read vm.loadImageCompanyFirst
                        vmLoadImageCompanyFirst = vm.getLoadImageCompanyFirst();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                    if (vm != null) {
                        // read vm.loadAddress
                        vmLoadAddress = vm.getLoadAddress();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                    if (vm != null) {
                        // read vm.loadImageCompanySecond
                        vmLoadImageCompanySecond = vm.getLoadImageCompanySecond();
                    }
            }
            if ((dirtyFlags & 0x101L) != 0) {

                    // One listener instance is reused across passes. When vm is null this block is
                    // skipped, the local stays null, and the later setOnClickListener call clears
                    // the location field's listener.
                    if (vm != null) {
                        // read vm::onGetLocationClick
                        vmOnGetLocationClickAndroidViewViewOnClickListener = (((mVmOnGetLocationClickAndroidViewViewOnClickListener == null) ? (mVmOnGetLocationClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnGetLocationClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                    if (vm != null) {
                        // read vm.loadImage
                        vmLoadImage = vm.getLoadImage();
                    }
            }
            // Example: a notification with fieldId 35 leaves dirtyFlags at 0x4. Because 0x105 &
            // 0x4 is non-zero, only isClickable is read, and only the four image click handlers
            // are re-applied; image loading and the address text are skipped.
            if ((dirtyFlags & 0x105L) != 0) {
                    if (vm != null) {
                        // read vm.isClickable
                        vmIsClickable = vm.getIsClickable();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                    if (vm != null) {
                        // read vm.loadImageCompanyThird
                        vmLoadImageCompanyThird = vm.getLoadImageCompanyThird();
                    }
            }
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // Each of the three text fields is passed first, followed by the other two and a
            // distinct number (1 for company name, 2 for phone, 3 for email), along with the
            // current vm, which may be null.
            com.dravitix.markin.viewmodel.SignUpCompanyVM.setTouch(this.companyName, this.phoneNumber, this.email, 1, vm);
            com.dravitix.markin.viewmodel.SignUpCompanyVM.setTouch(this.email, this.companyName, this.phoneNumber, 3, vm);
            com.dravitix.markin.viewmodel.SignUpCompanyVM.setTouch(this.phoneNumber, this.companyName, this.email, 2, vm);
            this.textInputLayout4.setOnClickListener(vmOnGetLocationClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // With no view model, vmLoadImage stays null and null is what the adapter receives.
            com.dravitix.markin.helper.BindingAdapters.loadImage(this.imageView2, vmLoadImage);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // Each image view is paired with its own callback and the same vmIsClickable value,
            // which stays false when there is no view model.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.imageView2, mCallback15, vmIsClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.ph1, mCallback16, vmIsClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.ph2, mCallback17, vmIsClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.photoThree, mCallback18, vmIsClickable);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The next button's callback never changes, so it is attached only on a full
            // invalidation.
            this.next.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            com.dravitix.markin.helper.BindingAdapters.loadImage(this.ph1, vmLoadImageCompanyFirst);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            com.dravitix.markin.helper.BindingAdapters.loadImage(this.ph2, vmLoadImageCompanySecond);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.dravitix.markin.helper.BindingAdapters.loadImage(this.photoThree, vmLoadImageCompanyThird);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInputLayout4, vmLoadAddress);
        }
        // Runs the toolbar's pending bindings in the same pass, after this layout's own views.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the callbacks created in the constructor: 1 to 4 choose image slots 0
        // to 3, and 5 submits the form.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.dravitix.markin.viewmodel.SignUpCompanyVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // Image slot index for imageView2; cases 2, 3 and 4 pass 1, 2 and 3 for ph1, ph2
                // and photoThree.
                int num = 0;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                vm.onChooseImage(callbackArg_0, num);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.dravitix.markin.viewmodel.SignUpCompanyVM vm = mVm;



                int num = 1;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                vm.onChooseImage(callbackArg_0, num);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.dravitix.markin.viewmodel.SignUpCompanyVM vm = mVm;



                int num = 2;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                vm.onChooseImage(callbackArg_0, num);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.dravitix.markin.viewmodel.SignUpCompanyVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                int num = 3;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                vm.onChooseImage(callbackArg_0, num);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.dravitix.markin.viewmodel.SignUpCompanyVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.onRegisterClick(callbackArg_0, companyName, phoneNumber, email, aboutCompany, radioGroup1)
                android.view.View vmView;
                android.widget.EditText vmAboutCompany;
                android.widget.EditText vmPhoneNumber;
                android.widget.EditText vmEmail;
                android.widget.RadioGroup radioGroup;
                android.widget.EditText vmCompanyName;



                    // mVm was copied into a local, so the null check and the call see the same
                    // model; with no view model the click is dropped. Otherwise the four edit
                    // fields and the radio group are passed, along with the clicked view, to
                    // onRegisterClick.
                    vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    radioGroup = this.radioGroup1;
                    vmEmail = this.email;
                    vmCompanyName = this.companyName;
                    vmPhoneNumber = this.phoneNumber;
                    vmAboutCompany = this.aboutCompany;
                    vmView = callbackArg_0;

                    vm.onRegisterClick(vmView, vmCompanyName, vmPhoneNumber, vmEmail, vmAboutCompany, radioGroup);
                }
                break;
            }
        }
    }

    // Listener Impl
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model that clicks are forwarded to, replaced by setValue on each binding pass
         * that has a non-null model.
         */
        private com.dravitix.markin.viewmodel.SignUpCompanyVM value;
        public OnClickListenerImpl setValue(com.dravitix.markin.viewmodel.SignUpCompanyVM value) {
            this.value = value;
            // Returns null for a null model, so callers install no listener in that case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a tap on the location field to onGetLocationClick of the held view model.
            this.value.onGetLocationClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.all
        flag 1 (0x2L): toolbar.all
        flag 2 (0x4L): vm.isClickable
        flag 3 (0x8L): vm.loadImage
        flag 4 (0x10L): vm.loadAddress
        flag 5 (0x20L): vm.loadImageCompanyFirst
        flag 6 (0x40L): vm.loadImageCompanySecond
        flag 7 (0x80L): vm.loadImageCompanyThird
        flag 8 (0x100L): null
    flag mapping end*/
}
