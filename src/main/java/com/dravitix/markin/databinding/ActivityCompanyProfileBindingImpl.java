/*
 * Binds the company-profile layout to an UpdateProfileCompanyVM and keeps its views in step with
 * that model. The constructor resolves the inflated view tree into a 35-slot array, passes the
 * views to the superclass, creates five click callbacks and marks every view dirty. Change
 * notifications from the view model or the included toolbar arrive in onFieldChange, which sets
 * bits in mDirtyFlags. executeBindings later takes and clears those bits under a lock and
 * refreshes only the views whose bits are set. Clicks on the four edit images and the next button
 * reach the view model through _internalCallbackOnClick by source id, while clicks on the address
 * field go through OnClickListenerImpl.
 */
package com.dravitix.markin.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.dravitix.markin.R;

public class ActivityCompanyProfileBindingImpl extends ActivityCompanyProfileBinding implements com.dravitix.markin.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 35 is the total number of slots in the bindings array: slot 0 is the root layout, slots
        // 1 to 16 are the views driven by expressions, slot 17 is the included toolbar, and slots
        // 18 to 34 are the views looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // Registers the toolbar include under the root (index 0), so mapBindings inflates it as a
        // ToolbarCustomLoginBinding and stores it in slot 17.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_custom_login"},
            new int[] {17},
            new int[] {R.layout.toolbar_custom_login});
        // Maps a resource id to its slot for each view that has an id but no binding expression,
        // covering slots 18 to 34. The bound slots 1 to 16 are not listed here; those are the
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constrain, 18);
        sViewsWithIds.put(R.id.card, 19);
        sViewsWithIds.put(R.id.constraintLayout, 20);
        sViewsWithIds.put(R.id.profileStatus, 21);
        sViewsWithIds.put(2131230766, 22);
        sViewsWithIds.put(2131231071, 23);
        sViewsWithIds.put(R.id.view, 24);
        sViewsWithIds.put(2131230813, 25);
        sViewsWithIds.put(R.id.view1, 26);
        sViewsWithIds.put(2131230931, 27);
        sViewsWithIds.put(R.id.view2, 28);
        sViewsWithIds.put(R.id.view4, 29);
        sViewsWithIds.put(2131231047, 30);
        sViewsWithIds.put(2131231040, 31);
        sViewsWithIds.put(2131231033, 32);
        sViewsWithIds.put(R.id.ceoo, 33);
        sViewsWithIds.put(R.id.employee, 34);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback wraps this binding with a source id from 1 to 5, which
     * _internalCallbackOnClick switches on. The field suffix does not match the id: for example,
     * mCallback10 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // listeners
    private OnClickListenerImpl mVmOnGetLocationClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view once and fills the 35-slot array from sIncludes and
     * sViewsWithIds, and the private constructor then unpacks that array.
     */
    public ActivityCompanyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityCompanyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, id 0 for the view model and id 1 for the
        // toolbar binding, which match the cases in onFieldChange. Each cast selects one slot, and
        // the order of the arguments must match the superclass constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.Spinner) bindings[25]
            , (android.widget.EditText) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RadioButton) bindings[34]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.Spinner) bindings[27]
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RadioGroup) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.Spinner) bindings[23]
            , (com.dravitix.markin.databinding.ToolbarCustomLoginBinding) bindings[17]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on each bound view now that its slot has been resolved, which leaves the
        // tag free for other uses.
        this.aboutCompany.setTag(null);
        this.address.setTag(null);
        this.companyName.setTag(null);
        this.companyphoto1.setTag(null);
        this.companyphoto2.setTag(null);
        this.companyphoto3.setTag(null);
        this.edit.setTag(null);
        this.edit1.setTag(null);
        this.edit2.setTag(null);
        this.edit3.setTag(null);
        this.email.setTag(null);
        this.imageView2.setTag(null);
        // Slot 0 is the root layout itself, and it is kept in its own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.next.setTag(null);
        this.phoneNumber.setTag(null);
        this.points.setTag(null);
        this.views.setTag(null);
        // Links the root view back to this binding, so that a later bind on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback13 = new com.dravitix.markin.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.dravitix.markin.generated.callback.OnClickListener(this, 5);
        mCallback11 = new com.dravitix.markin.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.dravitix.markin.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.dravitix.markin.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings writes every view and attaches
        // the click listeners even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8192 is 0x2000, flag 13, and every mask tested in executeBindings includes this
                // bit, so the next pass rebinds everything. Assigning the value instead of OR-ing
                // it drops the other pending bits, which this bit already covers.
                mDirtyFlags = 8192L;
        }
        // The included toolbar keeps its own dirty state, so it has to be invalidated separately.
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
        // Pending work in the toolbar also counts, because executeBindings ends by running the
        // toolbar's bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id of the vm variable. Any other id returns false, which tells the caller that
        // this layout does not declare that variable.
        if (30 == variableId) {
            setVm((com.dravitix.markin.viewmodel.UpdateProfileCompanyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dravitix.markin.viewmodel.UpdateProfileCompanyVM Vm) {
        // Registration at local field id 0 moves the change listener from the old view model to
        // the new one, so that later changes reach onChangeVm. Setting bit 0x1 then refreshes
        // every view that depends on the view model, because each mask for such a view includes
        // that bit.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that vm itself has changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the toolbar binding as well, so that the included
        // layout uses the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 0 is the view model and 1 is the toolbar. Returning true
        // reports that a dirty bit was set, and ids that match no case return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dravitix.markin.viewmodel.UpdateProfileCompanyVM) object, fieldId);
            case 1 :
                return onChangeToolbar((com.dravitix.markin.databinding.ToolbarCustomLoginBinding) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated BR ids of the view model's bindable properties
    private boolean onChangeVm(com.dravitix.markin.viewmodel.UpdateProfileCompanyVM Vm, int fieldId) {
        // fieldId 0 signals that every property changed, so only bit 0x1 is set, and every mask
        // that depends on the view model already includes it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // Each other known property id sets one bit from the flag mapping. For example,
            // fieldId 5 (loadImage) sets 0x4, and only the imageView2 test with mask 0x2005 =
            // 0x2000|0x4|0x1 picks that bit up.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Property ids that are not listed leave the flags unchanged and do not cause a rebind.
        return false;
    }
    private boolean onChangeToolbar(com.dravitix.markin.databinding.ToolbarCustomLoginBinding Toolbar, int fieldId) {
        // Sets only bit 0x2. The toolbar's own views are refreshed through executeBindingsOn at
        // the end of executeBindings.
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
        // Copying the flags and zeroing them under the lock means that a change arriving during
        // the pass sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmFollowNumber = null;
        java.lang.String vmCompanyEmail = null;
        java.lang.String vmLoadImageCompanyFirst = null;
        java.lang.String vmCompanyAddress = null;
        // The view model is read once into a local, so that the whole pass works against a single
        // object.
        com.dravitix.markin.viewmodel.UpdateProfileCompanyVM vm = mVm;
        java.lang.String vmCompanyPhone = null;
        OnClickListenerImpl vmOnGetLocationClickAndroidViewViewOnClickListener = null;
        java.lang.String vmCompanyAbout = null;
        java.lang.String vmLoadImage = null;
        java.lang.String vmLoadImageCompanySecond = null;
        java.lang.String vmCompanyName = null;
        java.lang.String vmLoadImageCompanyThird = null;
        java.lang.String vmSetPoints = null;

        // 0x3ffd covers every flag except the toolbar bit 0x2, so values are read only when a bit
        // related to the view model is set. When none is set, the locals stay null and are not
        // used.
        if ((dirtyFlags & 0x3ffdL) != 0) {


                // Each read mask is the property's own bit plus 0x1 (view model replaced) and
                // 0x2000 (full refresh). For example, 0x2021 = 0x2000|0x20|0x1 for companyName.
                // With a null view model the value stays null, and the view is then set to null.
                if ((dirtyFlags & 0x2021L) != 0) {
                    if (vm != null) {
                        // read vm::getCompanyName
                        vmCompanyName = vm.getCompanyName();
                    }
                }
                if ((dirtyFlags & 0x2401L) != 0) {
                    if (vm != null) {
                        // read vm::getLoadImageCompanyFirst
                        vmLoadImageCompanyFirst = vm.getLoadImageCompanyFirst();
                    }
                }
                if ((dirtyFlags & 0x2009L) != 0) {
                    if (vm != null) {
                        // read vm::getFollowNumber
                        vmFollowNumber = vm.getFollowNumber();
                    }
                }
                if ((dirtyFlags & 0x2201L) != 0) {
                    if (vm != null) {
                        // read vm::getCompanyAbout
                        vmCompanyAbout = vm.getCompanyAbout();
                    }
                }
                if ((dirtyFlags & 0x2801L) != 0) {
                    if (vm != null) {
                        // read vm::getLoadImageCompanySecond
                        vmLoadImageCompanySecond = vm.getLoadImageCompanySecond();
                    }
                }
                // Reuses a single OnClickListenerImpl and points it at the current view model
                // instead of allocating a new one on each pass.
                if ((dirtyFlags & 0x2001L) != 0) {
                    if (vm != null) {
                        // read vm::onGetLocationClick
                        vmOnGetLocationClickAndroidViewViewOnClickListener = (((mVmOnGetLocationClickAndroidViewViewOnClickListener == null) ? (mVmOnGetLocationClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnGetLocationClickAndroidViewViewOnClickListener).setValue(vm));
                    }
                }
                if ((dirtyFlags & 0x2041L) != 0) {
                    if (vm != null) {
                        // read vm::getCompanyEmail
                        vmCompanyEmail = vm.getCompanyEmail();
                    }
                }
                if ((dirtyFlags & 0x2005L) != 0) {
                    if (vm != null) {
                        // read vm::getLoadImage
                        vmLoadImage = vm.getLoadImage();
                    }
                }
                if ((dirtyFlags & 0x3001L) != 0) {
                    if (vm != null) {
                        // read vm::getLoadImageCompanyThird
                        vmLoadImageCompanyThird = vm.getLoadImageCompanyThird();
                    }
                }
                if ((dirtyFlags & 0x2011L) != 0) {
                    if (vm != null) {
                        // read vm::getSetPoints
                        vmSetPoints = vm.getSetPoints();
                    }
                }
                if ((dirtyFlags & 0x2101L) != 0) {
                    if (vm != null) {
                        // read vm::getCompanyAddress
                        vmCompanyAddress = vm.getCompanyAddress();
                    }
                }
                if ((dirtyFlags & 0x2081L) != 0) {
                    if (vm != null) {
                        // read vm::getCompanyPhone
                        vmCompanyPhone = vm.getCompanyPhone();
                    }
                }
        }
        // All writes come after all reads, and each write is gated by the same mask as its read,
        // so a view is touched only when its value could have changed.
        if ((dirtyFlags & 0x2201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutCompany, vmCompanyAbout);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            this.address.setOnClickListener(vmOnGetLocationClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, vmCompanyAddress);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyName, vmCompanyName);
        }
        // Bit 0x2000 alone gates setup that does not depend on the view model: the static setTouch
        // calls and the five click callbacks. Each setTouch call passes one field, its two sibling
        // fields and an index from 1 to 3.
        if ((dirtyFlags & 0x2000L) != 0) {
            com.dravitix.markin.viewmodel.UpdateProfileCompanyVM.setTouch(this.companyName, this.phoneNumber, this.email, 1);
            this.edit.setOnClickListener(mCallback10);
            this.edit1.setOnClickListener(mCallback11);
            this.edit2.setOnClickListener(mCallback12);
            this.edit3.setOnClickListener(mCallback13);
            com.dravitix.markin.viewmodel.UpdateProfileCompanyVM.setTouch(this.email, this.companyName, this.phoneNumber, 3);
            this.next.setOnClickListener(mCallback14);
            com.dravitix.markin.viewmodel.UpdateProfileCompanyVM.setTouch(this.phoneNumber, this.companyName, this.email, 2);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            com.dravitix.markin.helper.BindingAdapters.loadImage(this.companyphoto1, vmLoadImageCompanyFirst);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            com.dravitix.markin.helper.BindingAdapters.loadImage(this.companyphoto2, vmLoadImageCompanySecond);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            com.dravitix.markin.helper.BindingAdapters.loadImage(this.companyphoto3, vmLoadImageCompanyThird);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, vmCompanyEmail);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            com.dravitix.markin.helper.BindingAdapters.loadImage(this.imageView2, vmLoadImage);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, vmCompanyPhone);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.points, vmSetPoints);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.views, vmFollowNumber);
        }
        // Runs the included toolbar's pending bindings at the end of every pass.
        executeBindingsOn(toolbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.dravitix.markin.viewmodel.UpdateProfileCompanyVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull1 = false;
        // vm
        com.dravitix.markin.viewmodel.UpdateProfileCompanyVM vm1 = mVm;
        // vm != null
        boolean vmJavaLangObjectNull2 = false;
        // vm
        com.dravitix.markin.viewmodel.UpdateProfileCompanyVM vm2 = mVm;
        // vm != null
        boolean vmJavaLangObjectNull4 = false;
        // vm
        com.dravitix.markin.viewmodel.UpdateProfileCompanyVM vm4 = mVm;
        // vm != null
        boolean vmJavaLangObjectNull3 = false;
        // vm
        com.dravitix.markin.viewmodel.UpdateProfileCompanyVM vm3 = mVm;


        // sourceId is the id given to each callback in the constructor. Ids 1 to 4 come from edit
        // to edit3 and pass image index 0 to 3 to onChooseImage. Id 5 comes from next and passes
        // the input views and radio group to onRegisterClick. Every case does nothing when no view
        // model is set.
        switch(sourceId) {
            case 1: {
                vmJavaLangObjectNull = (vm != null);
                if (vmJavaLangObjectNull) {


                    vm.onChooseImage(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                vmJavaLangObjectNull1 = (vm1 != null);
                if (vmJavaLangObjectNull1) {


                    vm1.onChooseImage(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                vmJavaLangObjectNull2 = (vm2 != null);
                if (vmJavaLangObjectNull2) {


                    vm2.onChooseImage(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                vmJavaLangObjectNull4 = (vm4 != null);
                if (vmJavaLangObjectNull4) {


                    vm4.onChooseImage(callbackArg_0, 3);
                }
                break;
            }
            case 5: {
                vmJavaLangObjectNull3 = (vm3 != null);
                if (vmJavaLangObjectNull3) {




                    vm3.onRegisterClick(callbackArg_0, this.companyName, this.phoneNumber, this.email, this.aboutCompany, this.radioGroup1);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that receives clicks on the address field, replaced on each pass through
         * setValue.
         */
        private com.dravitix.markin.viewmodel.UpdateProfileCompanyVM value;
        /**
         * Returning null for a null model lets executeBindings remove the listener from address
         * instead of installing one with no target.
         */
        public OnClickListenerImpl setValue(com.dravitix.markin.viewmodel.UpdateProfileCompanyVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed only after setValue has received a non-null model, so value is set
            // whenever address can deliver a click.
            this.value.onGetLocationClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): vm.loadImage
        flag 3 (0x8L): vm.followNumber
        flag 4 (0x10L): vm.setPoints
        flag 5 (0x20L): vm.companyName
        flag 6 (0x40L): vm.companyEmail
        flag 7 (0x80L): vm.companyPhone
        flag 8 (0x100L): vm.companyAddress
        flag 9 (0x200L): vm.companyAbout
        flag 10 (0x400L): vm.loadImageCompanyFirst
        flag 11 (0x800L): vm.loadImageCompanySecond
        flag 12 (0x1000L): vm.loadImageCompanyThird
        flag 13 (0x2000L): null
    flag mapping end*/
}
