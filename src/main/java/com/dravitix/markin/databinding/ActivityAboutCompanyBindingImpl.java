/*
 * Binds an about-company screen's views to an AboutCompanyVM and keeps them in step with it. The
 * constructor picks 22 views out of the root into slots, stores them, sets up three photo click
 * callbacks and invalidates everything. Each vm property change sets one bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, calls only the vm getters whose bits
 * are set, then pushes text, images and click listeners to the views. Bit 0x2000 means a full
 * rebind and bit 0x1 means the vm itself changed. Photo clicks travel through
 * _internalCallbackOnClick to vm.onChooseImage with the slot number.
 */
package com.dravitix.markin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravitix.markin.R;
import com.dravitix.markin.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the three photo callbacks built in the constructor can
 * call back into _internalCallbackOnClick with their source id.
 */
public class ActivityAboutCompanyBindingImpl extends ActivityAboutCompanyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    private OnClickListenerImpl mVmOnPhoneClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmOnMailClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOnLocationClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmOnAddRateClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2000
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots 14 to 21 in the 22-entry
        // array, and the constructor reads them from those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.image, 15);
        sViewsWithIds.put(R.id.scroll, 16);
        sViewsWithIds.put(R.id.about_company, 17);
        sViewsWithIds.put(R.id.linear, 18);
        sViewsWithIds.put(R.id.profile_image, 19);
        sViewsWithIds.put(R.id.constrain, 20);
        sViewsWithIds.put(R.id.textView2, 21);
    }

    public ActivityAboutCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 22 views indexed by slot, which the
        // private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityAboutCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the single observed object, the vm, which is registered as local field
        // 0 in setVm and handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.ImageButton) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.TextView) bindings[2]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[5]
                , (android.widget.Button) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
                , (android.widget.ScrollView) bindings[16]
                , (com.willy.ratingbar.ScaleRatingBar) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
        );
        // Tags on the bound views are set to null once their slots have been read.
        this.add.setTag(null);
        this.companyDescription.setTag(null);
        this.description.setTag(null);
        this.imageView1.setTag(null);
        this.mail.setTag(null);
        // Slot 0 (the root) and slot 7 (the rate text) have no field in the superclass, so they
        // are kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.next.setTag(null);
        this.phone.setTag(null);
        this.photoOne.setTag(null);
        this.photoThree.setTag(null);
        this.photoTwo.setTag(null);
        this.titleText.setTag(null);
        this.views.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 2);
        // Forces the first pass of executeBindings to bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so any pending bits are replaced. 0x2000 is included in
            // every mask that executeBindings tests, so this one bit refreshes all views and
            // listeners.
            mDirtyFlags = 0x2000L;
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
        // 30 is the variable id for vm, the same id announced by notifyPropertyChanged in setVm.
        // Any other id returns false, telling the caller the variable was not taken.
        if (30 == variableId) {
            setVm((com.dravitix.markin.viewmodel.AboutCompanyVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dravitix.markin.viewmodel.AboutCompanyVM Vm) {
        // Moves observation to the new vm under local field 0, so its property changes reach
        // onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is part of every mask except the photo-callback one, so a new vm re-reads
            // all getters and rebinds the four vm listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the vm) is registered, so every other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVm((com.dravitix.markin.viewmodel.AboutCompanyVM) object, fieldId);
        }
        return false;
    }

    // each observed vm property id sets its own dirty bit
    private boolean onChangeVm(com.dravitix.markin.viewmodel.AboutCompanyVM VmObj, int fieldId) {
        // Field id 0 sets the same bit as replacing the vm, so every value is reloaded. The other
        // ids each map to one getter: 1 name, 3 description, 6 about text, 32 phone, 37 email, 26
        // city, 8 rate, 10 views count, 24, 12 and 21 the first, second and third photos, and 13
        // the logo.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // A property id not listed here causes no rebind and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A change that arrives during the
        // pass then sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the vm once so the whole pass works on a single instance.
        com.dravitix.markin.viewmodel.AboutCompanyVM vm = mVm;
        // These locals stay null when vm is null, so the views then get null text, null image
        // values and null listeners.
        java.lang.String vmLoadImageFirst = null;
        java.lang.String vmCompanyDescription = null;
        java.lang.String vmEmailCompany = null;
        java.lang.String vmLoadImageLogo = null;
        java.lang.String vmLoadImageSecond = null;
        OnClickListenerImpl mVmOnPhoneClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 mVmOnMailClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 mVmOnLocationClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 mVmOnAddRateClickAndroidViewViewOnClickListener = null;
        java.lang.String vmLoadImageThird = null;
        java.lang.String vmRate = null;
        java.lang.String vmCityCompany = null;
        java.lang.String vmPhoneCompany = null;
        java.lang.String vmAboutCompany = null;
        java.lang.String vmNview = null;
        java.lang.String vmNameCompany = null;

        // 0x3fff covers all 14 bits (0x1 through 0x2000), so any pending change enters the block
        // that reads the getters.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Listeners depend only on which vm is bound, so they are refreshed only on a full
            // rebind or a vm change, not on property changes.
            if ((dirtyFlags & 0x2001L) != 0 && vm != null) {
                // listener stubs are cached and rebound to the current vm
                mVmOnPhoneClickAndroidViewViewOnClickListener = this.mVmOnPhoneClickAndroidViewViewOnClickListener;
                if (mVmOnPhoneClickAndroidViewViewOnClickListener == null) {
                    mVmOnPhoneClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    this.mVmOnPhoneClickAndroidViewViewOnClickListener = mVmOnPhoneClickAndroidViewViewOnClickListener;
                }
                // setValue returns the same instance for a non-null vm, so the cached object is
                // reused across passes.
                mVmOnPhoneClickAndroidViewViewOnClickListener = mVmOnPhoneClickAndroidViewViewOnClickListener.setValue(vm);

                mVmOnMailClickAndroidViewViewOnClickListener = this.mVmOnMailClickAndroidViewViewOnClickListener;
                if (mVmOnMailClickAndroidViewViewOnClickListener == null) {
                    mVmOnMailClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    this.mVmOnMailClickAndroidViewViewOnClickListener = mVmOnMailClickAndroidViewViewOnClickListener;
                }
                mVmOnMailClickAndroidViewViewOnClickListener = mVmOnMailClickAndroidViewViewOnClickListener.setValue(vm);

                mVmOnLocationClickAndroidViewViewOnClickListener = this.mVmOnLocationClickAndroidViewViewOnClickListener;
                if (mVmOnLocationClickAndroidViewViewOnClickListener == null) {
                    mVmOnLocationClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    this.mVmOnLocationClickAndroidViewViewOnClickListener = mVmOnLocationClickAndroidViewViewOnClickListener;
                }
                mVmOnLocationClickAndroidViewViewOnClickListener = mVmOnLocationClickAndroidViewViewOnClickListener.setValue(vm);

                mVmOnAddRateClickAndroidViewViewOnClickListener = this.mVmOnAddRateClickAndroidViewViewOnClickListener;
                if (mVmOnAddRateClickAndroidViewViewOnClickListener == null) {
                    mVmOnAddRateClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    this.mVmOnAddRateClickAndroidViewViewOnClickListener = mVmOnAddRateClickAndroidViewViewOnClickListener;
                }
                mVmOnAddRateClickAndroidViewViewOnClickListener = mVmOnAddRateClickAndroidViewViewOnClickListener.setValue(vm);
            }

            // Example: a change with field id 3 sets 0x4. 0x4 & 0x2005 is non-zero, so the
            // description is read, while 0x4 & 0x2003 is zero, so the title is left alone.
            if ((dirtyFlags & 0x2005L) != 0 && vm != null) {
                vmCompanyDescription = vm.getDescriptionCompany();
            }
            if ((dirtyFlags & 0x2021L) != 0 && vm != null) {
                vmEmailCompany = vm.getEmailCompany();
            }
            if ((dirtyFlags & 0x2401L) != 0 && vm != null) {
                vmLoadImageSecond = vm.getLoadImageSecond();
            }
            if ((dirtyFlags & 0x2201L) != 0 && vm != null) {
                vmLoadImageFirst = vm.getLoadImageFirst();
            }
            if ((dirtyFlags & 0x2801L) != 0 && vm != null) {
                vmLoadImageThird = vm.getLoadImageThird();
            }
            if ((dirtyFlags & 0x2081L) != 0 && vm != null) {
                vmRate = vm.getRate();
            }
            if ((dirtyFlags & 0x2041L) != 0 && vm != null) {
                vmCityCompany = vm.getCityCompany();
            }
            if ((dirtyFlags & 0x2011L) != 0 && vm != null) {
                vmPhoneCompany = vm.getPhoneCompany();
            }
            if ((dirtyFlags & 0x2009L) != 0 && vm != null) {
                vmAboutCompany = vm.getAboutCompany();
            }
            if ((dirtyFlags & 0x2101L) != 0 && vm != null) {
                vmNview = vm.getNview();
            }
            if ((dirtyFlags & 0x2003L) != 0 && vm != null) {
                vmNameCompany = vm.getNameCompany();
            }
            if ((dirtyFlags & 0x3001L) != 0 && vm != null) {
                vmLoadImageLogo = vm.getLoadImageLogo();
            }
        }
        // This runs even when vm is null. The listener locals are then still null, so the four
        // click listeners are removed.
        if ((dirtyFlags & 0x2001L) != 0) {
            this.add.setOnClickListener(mVmOnLocationClickAndroidViewViewOnClickListener);
            this.mail.setOnClickListener(mVmOnMailClickAndroidViewViewOnClickListener);
            this.next.setOnClickListener(mVmOnAddRateClickAndroidViewViewOnClickListener);
            this.phone.setOnClickListener(mVmOnPhoneClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            // The add view shows the city text and also carries the location click listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.add, vmCityCompany);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyDescription, vmAboutCompany);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, vmCompanyDescription);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // The logo string is passed to BindingAdapters.loadImage together with the image view.
            com.dravitix.markin.helper.BindingAdapters.loadImage(this.imageView1, vmLoadImageLogo);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mail, vmEmailCompany);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            // The rate goes to slot 7, which has no public field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmRate);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, vmPhoneCompany);
        }
        // These callbacks don't hold the vm; they read mVm when clicked, so they only need setting
        // on a full rebind.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.photoOne.setOnClickListener(mCallback2);
            this.photoThree.setOnClickListener(mCallback4);
            this.photoTwo.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            com.dravitix.markin.helper.BindingAdapters.loadImage(this.photoOne, vmLoadImageFirst);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            com.dravitix.markin.helper.BindingAdapters.loadImage(this.photoThree, vmLoadImageThird);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            com.dravitix.markin.helper.BindingAdapters.loadImage(this.photoTwo, vmLoadImageSecond);
        }
        if ((dirtyFlags & 0x2003L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmNameCompany);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.views, vmNview);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // source ids 1..3 are the three photo slots
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
                com.dravitix.markin.viewmodel.AboutCompanyVM vm = mVm;
                if (vm != null) {
                    // sourceId is passed through as the photo slot: 1 first, 2 second, 3 third.
                    vm.onChooseImage(callbackArg_0, sourceId);
                }
                break;
            default:
                break;
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The vm that onClick forwards to; it is replaced on each rebind through setValue.
         */
        private com.dravitix.markin.viewmodel.AboutCompanyVM value;
        public OnClickListenerImpl setValue(com.dravitix.markin.viewmodel.AboutCompanyVM value) {
            this.value = value;
            // Returning null for a null vm lets the caller install no listener at all, since
            // onClick calls value without a null check.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the phone view.
            this.value.onPhoneClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dravitix.markin.viewmodel.AboutCompanyVM value;
        public OnClickListenerImpl1 setValue(com.dravitix.markin.viewmodel.AboutCompanyVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the mail view.
            this.value.onMailClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dravitix.markin.viewmodel.AboutCompanyVM value;
        public OnClickListenerImpl2 setValue(com.dravitix.markin.viewmodel.AboutCompanyVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the add view, which shows the city.
            this.value.onLocationClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dravitix.markin.viewmodel.AboutCompanyVM value;
        public OnClickListenerImpl3 setValue(com.dravitix.markin.viewmodel.AboutCompanyVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the next button.
            this.value.onAddRateClick(arg0); 
        }
    }
}
