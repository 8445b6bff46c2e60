/*
 * Binds the OTP verification screen to an OTPViewModel. Each LiveData the layout reads (seconds
 * left, phone number, country code, OTP validity, error message, OTP text) gets a local field
 * slot, and a change in one sets its dirty bit and requests a rebind. executeBindings copies and
 * clears the bits, re-reads only the groups whose mask overlaps them, then writes the views. Typed
 * OTP text flows back into viewModel.otp through the textWatcher inverse listener, and clicks are
 * routed by source id in onViewClicked. The included toolbar binding is invalidated, given the
 * lifecycle owner and executed along with this one.
 */
package app.databinding;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.login.event.LoginEvent;
import app.ui.avatar.ViewBindings;
import app.ui.avatar.ViewBindings.DebouncedClickListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.authentication.otp.OTPViewModel;

public class OtpVerifyBinding extends OtpVerifyBindingBase implements ViewClickListener.ViewClickHandler {

    /**
     * Thirteen binding slots; the layout at slot 1 contains the included login-toolbar layout,
     * which is placed at slot 9.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views with ids but no expressions, placed in slots 10 to 12.
     */
    public static final SparseIntArray viewIds;
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView1;

    public final DebouncedClickListener mCallback26;
    public final DebouncedClickListener mCallback28;
    public final DebouncedClickListener mCallback27;

    /**
     * Starts all ones; the constructor's invalidateAll then replaces it with 0x100.
     */
    public long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(1, new String[]{"view_custom_login_toolbar"}, new int[]{9}, new int[]{R.layout.view_custom_login_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.sv, 10);
        viewIds.put(R.id.tvTitle, 11);
        viewIds.put(R.id.icOTPCode, 12);
    }

    public OtpVerifyBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    private OtpVerifyBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Seven observed local fields: 0 seconds left, 1 the toolbar binding, then 2 to 6 for
        // phone number, country code, OTP validity, error message and OTP text, matching the ids
        // in onFieldChange.
        super(bindingComponent, root, 7, (MaterialButton) bindings[8], (TextInputEditText) bindings[4], (AppCompatImageView) bindings[12], (TextInputLayout) bindings[3], (ScrollView) bindings[10], (DetailItemBinding) bindings[9], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[11]);
        verifyButton.setTag(null);
        otpInput.setTag(null);
        otpInputLayout.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(toolbarBinding);
        resendText.setTag(null);
        resendLayout.setTag(null);
        counterLabelText.setTag(null);
        counterText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new ViewClickListener(this, 2);
        mCallback28 = new ViewClickListener(this, 1);
        mCallback27 = new ViewClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every group mask in executeBindings, so a full invalidation
                // re-reads every LiveData and also attaches the listeners.
                mDirtyFlags = 0x100L;
        }
            // The included toolbar has its own dirty flags, so it must be invalidated separately
            // to rebind as well.
            toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean tmpToolbarBindingFlag = false;
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
            // Pending work in the included toolbar counts as pending for this binding too, even
            // when this binding's own flags are clear.
            if (toolbarBinding.hasPendingBindings()) {
                tmpToolbarBindingFlag = true;
            }
            if (tmpToolbarBindingFlag) {
                return true;
            }
        return false;
    }

    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 16 is the id of the viewModel variable
            case 16:
                // A value of the wrong type throws ClassCastException; unknown ids fall to default
                // and return false.
                setViewModel((OTPViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each case number equals the slot passed to updateLiveDataRegistration in
        // executeBindings, so a LiveData change reaches the handler that sets that slot's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondsLeftLiveData((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((DetailItemBinding) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumber((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCountryCode((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelOtpValid((MediatorLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorMessage((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelOtp((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    // field id 0 means that the whole object changed
    private boolean onChangeViewModelSecondsLeftLiveData(final LiveData<Integer> ViewModelSecondsLeftLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarBinding(final DetailItemBinding ToolbarBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneNumber(final MutableLiveData<String> ViewModelPhoneNumber, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCountryCode(final MutableLiveData<String> ViewModelCountryCode, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOtpValid(final MediatorLiveData<Boolean> ViewModelOtpValid, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage(final MutableLiveData<String> ViewModelErrorMessage, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOtp(final MutableLiveData<String> ViewModelOtp, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // LiveData registrations observe through the lifecycle owner, so the included toolbar
        // needs the same owner for its own LiveData to update.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(final OTPViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x80 is in every group mask, so a new view model causes every LiveData to be read
            // again and re-registered.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive during this pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCountryCodeGetValuePlusChar32ViewModelPhoneNumberGetValue = null;
        String viewModelPhoneNumberGetValue = null;
        String viewModelCountryCodeGetValue = null;
        Integer viewModelSecondsLeftLiveDataGetValue = null;
        boolean viewModelOtpValidGetValueJavaLangObjectNull = false;
        String viewModelErrorMessageGetValue = null;
        Boolean viewModelOtpValidGetValue = null;
        MutableLiveData<String> viewModelPhoneNumber = null;
        boolean viewModelSecondsLeftLiveDataGetValueInt0 = false;
        boolean viewModelSecondsLeftLiveDataGetValueNotInt0 = false;
        String counterTextResourcesGetStringR1stringOtpCounterValueViewModelSecondsLeftLiveDataGetValueBoxed = null;
        String viewModelOtpValue = null;
        LiveData<Boolean> viewModelOtpValid = null;
        LiveData<Integer> viewModelSecondsLeftLiveData = null;
        float verifyButtonOtpValidFloat10F6F = 0.0f;
        OTPViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelOtp = null;
        MutableLiveData<String> viewModelErrorMessage = null;
        MutableLiveData<String> viewModelCountryCode = null;

        // 0x1fd is every bit that any read group uses; it leaves out 0x2, the toolbar bit.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // 0x181 is seconds left, view model or full invalidation.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondsLeftLiveData
                        viewModelSecondsLeftLiveData = viewModel.getSecondsLeftLiveData();
                    }
                    // Re-registering slot 0 moves observation to the current view model's
                    // LiveData; with no view model, null is registered.
                    updateLiveDataRegistration(0, viewModelSecondsLeftLiveData);


                    if (viewModelSecondsLeftLiveData != null) {
                        // read viewModel.secondsLeftLiveData.getValue()
                        viewModelSecondsLeftLiveDataGetValue = viewModelSecondsLeftLiveData.getValue();
                    }


                    // read @string/otp_counter_value formatted with viewModel.secondsLeftLiveData.getValue()
                    counterTextResourcesGetStringR1stringOtpCounterValueViewModelSecondsLeftLiveDataGetValueBoxed = counterText.getResources().getString(R.string.otp_counter_value, viewModelSecondsLeftLiveDataGetValue);
                    // read safeUnbox(viewModel.secondsLeftLiveData.getValue())
                    int viewModelSecondsLeftLiveDataGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelSecondsLeftLiveDataGetValue);
                    // safeUnbox maps null to 0, so a missing countdown counts as 0. Example: a
                    // value of 0 or null makes the resend layout visible and enabled and hides
                    // both counter views; a value of 30 does the opposite.
                    viewModelSecondsLeftLiveDataGetValueInt0 = viewModelSecondsLeftLiveDataGetValueUnboxed == 0;
                    viewModelSecondsLeftLiveDataGetValueNotInt0 = viewModelSecondsLeftLiveDataGetValueUnboxed != 0;
            }
            // Phone number and country code are read together because the resend label joins them.
            if ((dirtyFlags & 0x18cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                        // read viewModel.countryCode
                        viewModelCountryCode = viewModel.getCountryCode();
                    }
                    updateLiveDataRegistration(2, viewModelPhoneNumber);
                    updateLiveDataRegistration(3, viewModelCountryCode);


                    // A null LiveData or value stays null, and string concatenation then writes
                    // the word null into the label; with country code "+1" and phone "2345" the
                    // label is "+1 2345".
                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                    }
                    if (viewModelCountryCode != null) {
                        // read viewModel.countryCode.getValue()
                        viewModelCountryCodeGetValue = viewModelCountryCode.getValue();
                    }


                    // read (viewModel.countryCode.getValue() + " ") + viewModel.phoneNumber.getValue()
                    viewModelCountryCodeGetValuePlusChar32ViewModelPhoneNumberGetValue = (viewModelCountryCodeGetValue + " ") + viewModelPhoneNumberGetValue;
            }
            // 0x190 is OTP validity, view model or full invalidation.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otpValid
                        viewModelOtpValid = viewModel.getOtpValid();
                    }
                    updateLiveDataRegistration(4, viewModelOtpValid);


                    if (viewModelOtpValid != null) {
                        // read viewModel.otpValid.getValue()
                        viewModelOtpValidGetValue = viewModelOtpValid.getValue();
                    }


                    // read safeUnbox(viewModel.otpValid.getValue())
                    viewModelOtpValidGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelOtpValidGetValue);
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelOtpValidGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(viewModel.otpValid.getValue()) ? 1.0f : 0.6f
                    verifyButtonOtpValidFloat10F6F = ((viewModelOtpValidGetValueJavaLangObjectNull) ? (1.0f) : (0.6f));
            }
            // 0x1a0 is the error message, view model or full invalidation.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(5, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
            // 0x1c0 is the OTP text, view model or full invalidation.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otp
                        viewModelOtp = viewModel.getOtp();
                    }
                    updateLiveDataRegistration(6, viewModelOtp);


                    if (viewModelOtp != null) {
                        // read viewModel.otp.getValue()
                        viewModelOtpValue = viewModelOtp.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // A true validity value enables the button at alpha 1.0; false or null disables it at
            // 0.6. setAlpha exists from API 11, hence the version check.
            this.verifyButton.setEnabled(viewModelOtpValidGetValueJavaLangObjectNull);
            if(getBuildSdkInt() >= 11) {

                    this.verifyButton.setAlpha(verifyButtonOtpValidFloat10F6F);
            }
        }
        // The callbacks and textWatcher are fixed objects, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            ViewBindings.setDebouncedClickListener(this.verifyButton, this.mCallback27);
            // Each text change in otpInput calls textWatcher.onChange, which writes the text back
            // into viewModel.otp.
            TextViewBindingAdapter.setTextWatcher(this.otpInput, null, null, null, textWatcher);
            ViewBindings.setDebouncedClickListener(this.resendText, this.mCallback28);
            ViewBindings.setDebouncedClickListener(this.resendLayout, this.mCallback26);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The adapter leaves the field alone when the text is unchanged, so echoing back the
            // value textWatcher just stored does not reset the cursor or loop.
            TextViewBindingAdapter.setText(this.otpInput, viewModelOtpValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            ViewBindings.setInputError(this.otpInputLayout, viewModelErrorMessageGetValue, true);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Only the view model and full-invalidation bits matter here, since the toolbar
            // receives the whole OTPViewModel.
            this.toolbarBinding.setItemModel(viewModel);
        }
        if ((dirtyFlags & 0x18cL) != 0) {

            // show the full phone number underlined
            SpannableString underlinedText = new SpannableString(viewModelCountryCodeGetValuePlusChar32ViewModelPhoneNumberGetValue);
            // The underline spans the whole label, from 0 to its length.
            underlinedText.setSpan(new UnderlineSpan(), 0, underlinedText.length(), 0);
            this.resendText.setText(underlinedText);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // INVISIBLE keeps the resend layout's space while the countdown runs, whereas the
            // counter views collapse through setVisibleOrGone once it reaches 0.
            this.resendLayout.setVisibility(viewModelSecondsLeftLiveDataGetValueInt0 ? View.VISIBLE : View.INVISIBLE);
            this.resendLayout.setEnabled(viewModelSecondsLeftLiveDataGetValueInt0);
            ViewBindings.setVisibleOrGone(this.counterLabelText, viewModelSecondsLeftLiveDataGetValueNotInt0);
            ViewBindings.setVisibleOrGone(this.counterText, viewModelSecondsLeftLiveDataGetValueNotInt0);
            TextViewBindingAdapter.setText(this.counterText, counterTextResourcesGetStringR1stringOtpCounterValueViewModelSecondsLeftLiveDataGetValueBoxed);
        }
        // Runs the included toolbar's pending bindings in the same pass, after its item model has
        // been set above.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mViewModel once and skips the action when no view model is bound.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                OTPViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // setValue must run on the main thread, which is where click callbacks arrive.
                    viewModel.getAuthState().setValue(new LoginEvent.ResendOtp());
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                OTPViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.postRetry();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                OTPViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.validateOtp();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otp.getValue()
            //         is viewModel.otp.setValue((String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(otpInput);
            // viewModel
            OTPViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.otp
            MutableLiveData<java.lang.String> viewModelOtp = null;
            // viewModel.otp != null
            boolean viewModelOtpJavaLangObjectNull = false;



            // Typed text is dropped when there is no view model or its otp LiveData is null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOtp = viewModel.getOtp();

                viewModelOtpJavaLangObjectNull = (viewModelOtp) != (null);
                if (viewModelOtpJavaLangObjectNull) {




                    // Setting the value notifies the slot 6 registration, which marks 0x40 dirty;
                    // the next pass writes the same text back, and the adapter skips it as
                    // unchanged.
                    viewModelOtp.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.secondsLeftLiveData
        flag 1 (0x2L): toolbarBinding
        flag 2 (0x4L): viewModel.phoneNumber
        flag 3 (0x8L): viewModel.countryCode
        flag 4 (0x10L): viewModel.otpValid
        flag 5 (0x20L): viewModel.errorMessage
        flag 6 (0x40L): viewModel.otp
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewModel.otpValid.getValue() is false
        flag 10 (0x400L): viewModel.otpValid.getValue() is true
    flag mapping end*/
}
