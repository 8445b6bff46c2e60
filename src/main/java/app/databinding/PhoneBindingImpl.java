/*
 * Binds a phone sign-in layout to a PhoneViewModel and two included layout bindings. The phone
 * field writes back into phoneNumber. The showProgress, buttonTextRes, buttonEnabled and
 * errorMessage LiveData drive the animation, the continue button, the input error and the message
 * text. A continue click sets an OnNextClicked event on authState. Changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings clears those bits under the lock, refreshes
 * the affected views, passes the view model to both included bindings and then runs their pending
 * bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.authentication.phone.PhoneViewModel;

import app.ui.alarm.fullscreen.listeners.ItemBindingListener;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.login.event.LoginEvent;
import app.ui.avatar.CountryPickerListener;
import app.ui.avatar.ViewBindings;

public class PhoneBindingImpl extends PhoneAuthBinding implements ItemBindingListener.ItemBindingHandler, ViewClickListener.ViewClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots in total. The view in slot 0 includes the bottom-sheet layout into
        // slot 9, and the view in slot 1 includes the toolbar layout into slot 8, so mapBindings
        // creates those child bindings in place.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"layout_dropcall_bottomsheet"}, new int[] {9}, new int[] {R.layout.layout_dropcall_bottomsheet});
        sIncludes.setIncludes(1, new String[] {"view_custom_login_toolbar"}, new int[] {8}, new int[] {R.layout.view_custom_login_toolbar});
        // Views that have ids but no expressions get the fixed slots 10 to 12, after the included
        // ones.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv, 10);
        sViewsWithIds.put(R.id.icPhone, 11);
        sViewsWithIds.put(R.id.ilCountryCode, 12);
    }
    // views
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout rootLayout;
    /**
     * Country-change callback with id 1, which is wrapped together with the picker in a
     * CountryPickerListener when it is attached.
     */
    public final ViewBindings.CountryChangeListener mCallback7;
    /**
     * Debounced click listener for the continue button, built with id 2.
     */
    public final ViewBindings.DebouncedClickListener mCallback8;
    // Inverse Binding Event Handlers
    public InverseBindingListener nameChangedListener = new InverseBindingListener() {
        // Two-way binding for the phone field. Each text change is copied into
        // viewModel.phoneNumber, and nothing is written when the view model or that LiveData is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.value
            String phoneNumber = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel
            PhoneViewModel viewModel = PhoneBindingImpl.this.viewModel;
            // viewModel.phoneNumber
            MutableLiveData<String> viewModelPhoneNumber = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {

                    viewModelPhoneNumber.setValue(((String) (phoneNumber)));
                }
            }
        }
    };

    public PhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 13 matches the slot count of sIncludes, and the two tables tell mapBindings where
        // the included and id-only views go.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 7 observed fields, matching localFieldId 0 to 6 in onFieldChange. The casts
        // order the slots the way the PhoneAuthBinding constructor takes them.
        super(bindingComponent, root, 7
            , (LottieAnimationView) bindings[7]
            , (MaterialButton) bindings[6]
            , (CountryCodePicker) bindings[2]
            , (PhoneBinding) bindings[9]
            , (TextInputEditText) bindings[4]
            , (AppCompatImageView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (TextInputLayout) bindings[3]
            , (ScrollView) bindings[10]
            , (DetailItemBinding) bindings[8]
            , (TextView) bindings[5]
            );
        this.lottieView.setTag(null);
        this.continueButton.setTag(null);
        this.countryPicker.setTag(null);
        // setContainedBinding marks each included binding as owned by this one, so their rebind
        // requests are routed through this binding.
        setContainedBinding(this.detailBinding);
        this.phoneInput.setTag(null);
        this.inputLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(this.contentBinding);
        this.message.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback7 = new ItemBindingListener(this, 1);
        mCallback8 = new ViewClickListener(this, 2);
        // Queues the first full bind, which replaces the all-ones initial value of mDirtyFlags
        // with 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every setter mask in executeBindings, so one pass refreshes every
                // view and attaches the listeners. The included bindings keep their own flags, so
                // they are invalidated separately.
                mDirtyFlags = 0x100L;
        }
        contentBinding.invalidateAll();
        detailBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first, and pending work in either included binding
        // still counts as pending.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (detailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id accepted for the view model. Other ids return false and change
        // nothing.
        if (16 == variableId) {
            setViewModel((PhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PhoneViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 re-reads every view-model path and passes the model to the included bindings
            // again, and notifyPropertyChanged(16) reports the variable change.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings observe their LiveData through the same owner as this binding.
        contentBinding.setLifecycleOwner(lifecycleOwner);
        detailBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 3 to 6 match the updateLiveDataRegistration calls in executeBindings, and
        // slots 0 and 2 are the included bindings. Each handler sets its own bit only for fieldId
        // 0, and true tells the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterBinding((DetailItemBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumber((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeHeaderBinding((PhoneBinding) object, fieldId);
            case 3 :
                return onChangeViewModelShowProgress((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelButtonTextRes((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorMessage((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelButtonEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterBinding(DetailItemBinding FooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(MutableLiveData<String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(PhoneBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(LiveData<Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonTextRes(LiveData<Integer> ViewModelButtonTextRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(MutableLiveData<String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonEnabled(LiveData<Boolean> ViewModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int listenerId, View ViewParams) {
        // localize variables for thread safety
        // viewModel
        PhoneViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // setValue is called from the click callback on the main thread, which LiveData's
            // setValue requires. listenerId is ignored.
            viewModel.getAuthState().setValue(new LoginEvent.OnNextClicked.OnNextClickedImpl());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes during this pass queue another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field refs
        PhoneViewModel viewModel = this.viewModel;
        // These are declared without defaults, and every branch below assigns each of them so the
        // definite-assignment check passes.
        String viewModelPhoneNumberGetValue;
        boolean viewModelShowProgressBoolean;
        Integer viewModelButtonTextResGetValue;
        String viewModelErrorMessageGetValue;
        boolean viewModelButtonEnabledBoolean;
        float viewModelButtonEnabledAlpha;

            // 0x1fa is the union of the masks used below: 0x182 phoneNumber, 0x188 showProgress,
            // 0x190 buttonTextRes, 0x1a0 errorMessage and 0x1c0 buttonEnabled. Each of these also
            // matches the view-model bit 0x80 and the full-invalidation bit 0x100.
            if ((dirtyFlags & 0x1faL) != 0) {
                if ((dirtyFlags & 0x182L) != 0) {
                    MutableLiveData<String> viewModelPhoneNumber;
                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    } else {
                        viewModelPhoneNumber = null;
                    }
                    // Re-registering slot 1 switches the observer to the current LiveData, or
                    // removes it when null, so a replaced view model stops updating this field.
                    updateLiveDataRegistration(1, viewModelPhoneNumber);
                    viewModelPhoneNumberGetValue = viewModelPhoneNumber != null ? viewModelPhoneNumber.getValue() : null;
                } else {
                    viewModelPhoneNumberGetValue = null;
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    LiveData<Boolean> viewModelShowProgress;
                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    } else {
                        viewModelShowProgress = null;
                    }
                    updateLiveDataRegistration(3, viewModelShowProgress);
                    // A missing view model, LiveData or value unboxes to false.
                    viewModelShowProgressBoolean = ViewDataBinding.safeUnbox(viewModelShowProgress != null ? viewModelShowProgress.getValue() : null);
                } else {
                    viewModelShowProgressBoolean = false;
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    LiveData<Integer> viewModelButtonTextRes;
                    if (viewModel != null) {
                        // read viewModel.buttonTextRes
                        viewModelButtonTextRes = viewModel.getButtonTextRes();
                    } else {
                        viewModelButtonTextRes = null;
                    }
                    updateLiveDataRegistration(4, viewModelButtonTextRes);
                    // Stays null when the view model, LiveData or value is missing, and setTextRes
                    // receives it unchanged.
                    viewModelButtonTextResGetValue = viewModelButtonTextRes != null ? viewModelButtonTextRes.getValue() : null;
                } else {
                    viewModelButtonTextResGetValue = null;
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    MutableLiveData<String> viewModelErrorMessage;
                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    } else {
                        viewModelErrorMessage = null;
                    }
                    updateLiveDataRegistration(5, viewModelErrorMessage);
                    // The same value feeds both the input error and the message text further down.
                    viewModelErrorMessageGetValue = viewModelErrorMessage != null ? viewModelErrorMessage.getValue() : null;
                } else {
                    viewModelErrorMessageGetValue = null;
                }
                // For example, if buttonEnabled emits false, flags are 0x40, so only this read and
                // the 0x1c0 setter run. That gives alpha 0.5 and a disabled button, and the other
                // views stay as they were.
                long buttonEnabledFlags = dirtyFlags & 0x1c0L;
                if (buttonEnabledFlags != 0) {
                    LiveData<Boolean> viewModelButtonEnabled;
                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelButtonEnabled = viewModel.getButtonEnabled();
                    } else {
                        viewModelButtonEnabled = null;
                    }
                    updateLiveDataRegistration(6, viewModelButtonEnabled);
                    viewModelButtonEnabledBoolean = ViewDataBinding.safeUnbox(viewModelButtonEnabled != null ? viewModelButtonEnabled.getValue() : null);
                    if (buttonEnabledFlags != 0) {
                        dirtyFlags |= viewModelButtonEnabledBoolean ? 0x400L : 0x200L;
                    }
                    // a disabled button is drawn semi-transparent
                    viewModelButtonEnabledAlpha = viewModelButtonEnabledBoolean ? 1.0F : 0.5F;
                } else {
                    // These defaults never reach the button, because its setter is guarded by
                    // 0x1c0, the same mask that skipped this read.
                    viewModelButtonEnabledAlpha = 0.0F;
                    viewModelButtonEnabledBoolean = false;
                }
            } else {
                // Reached when only the included-binding bits 0x1 or 0x4 are set. Every setter
                // mask below lies inside 0x1fa, so none of these defaults is written, and only the
                // included bindings run at the end.
                viewModelPhoneNumberGetValue = null;
                viewModelShowProgressBoolean = false;
                viewModelButtonTextResGetValue = null;
                viewModelErrorMessageGetValue = null;
                viewModelButtonEnabledAlpha = 0.0F;
                viewModelButtonEnabledBoolean = false;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ViewBindings.setVisibleOrGone(this.lottieView, viewModelShowProgressBoolean);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // setAlpha needs API 11 or higher, while the enabled state is set at every level.
                if(getBuildSdkInt() >= 11) {
                    this.continueButton.setAlpha(viewModelButtonEnabledAlpha);
                }
                this.continueButton.setEnabled(viewModelButtonEnabledBoolean);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ViewBindings.setTextRes(this.continueButton, viewModelButtonTextResGetValue);
            }
            // Listeners and the text watcher are attached only on a full invalidation, so a new
            // view model reuses them.
            if ((dirtyFlags & 0x100L) != 0) {
                ViewBindings.setDebouncedClickListener(this.continueButton, mCallback8);
                CountryCodePicker picker = this.countryPicker;
                ViewBindings.CountryChangeListener countryChange = mCallback7;
                // The picker gets a fresh CountryPickerListener that wraps mCallback7 together
                // with the picker itself.
                picker.setOnCountryChangeListener(new CountryPickerListener(countryChange, picker));
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, nameChangedListener);
            }
            if ((dirtyFlags & 0x180L) != 0) {
                // Both included bindings receive the view model on a model change or a full
                // invalidation, even when it is null.
                detailBinding.setItemModel(viewModel);
                contentBinding.setPhoneViewModel(viewModel);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneNumberGetValue);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ViewBindings.setInputError(this.inputLayout, viewModelErrorMessageGetValue, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelErrorMessageGetValue);
            }
            // The included bindings run last, so they see the view model just passed to them, and
            // their own pending changes are flushed in this same pass.
            executeBindingsOn(contentBinding);
            executeBindingsOn(detailBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
