/*
 * Binds a book-creation layout to a CreateBookViewModel. The name field writes back into the view
 * model's name LiveData, and the create button's enabled state and alpha follow isNameValid.
 * Clicks on the button or the toolbar back action call into the view model. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only the views whose inputs changed. The bits are
 * 0x1 name changed, 0x2 isNameValid changed, 0x4 view model replaced and 0x8 full invalidation,
 * and only 0x8 attaches listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.book.create.CreateBookViewModel;
import com.taltarix.cashbook.ui.custom.CashbookToolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.alarm.fullscreen.listeners.ViewModelLambda;
import app.tracking.AnalyticsHelper;
import app.ui.avatar.ViewBindings;
import app.book.create.CreateBookCoroutine;

public class CreateBookBindingImpl extends CreateBookBinding implements ViewModelLambda.ModelProvider, ViewClickListener.ViewClickHandler {

    /**
     * Maps the ilPhone view id to slot 4, so mapBindings puts that view in bindings[4] even though
     * it has no binding expression.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ilPhone, 4);
    }
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Handed to the toolbar back action in executeBindings and built with callback id 1.
     */
    public final Function0 mCallback2;
    /**
     * Debounced click listener for the create button, built with callback id 2.
     */
    public final ViewBindings.DebouncedClickListener mCallback3;
    // Inverse Binding Event Handlers
    public InverseBindingListener nameChangedListener = new InverseBindingListener() {
        // Two-way binding for the name field. Each text change copies the field's text into
        // viewModel.name, and nothing is written when the view model or its name LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.value
            String nameInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(CreateBookBindingImpl.this.nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameInputJavaLangObjectNull = false;
            // viewModel
            CreateBookViewModel viewModel = CreateBookBindingImpl.this.viewModel;
            // viewModel.name
            MutableLiveData<String> viewModelNameInput = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNameInput = viewModel.getName();

                viewModelNameInputJavaLangObjectNull = (viewModelNameInput) != (null);
                if (viewModelNameInputJavaLangObjectNull) {

                    viewModelNameInput.setValue(((String) (nameInput)));
                }
            }
        }
    };

    public CreateBookBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 5 view slots from the inflated layout, using sViewsWithIds for the
        // id-only view, before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CreateBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields and matches localFieldId 0 and 1 in
        // onFieldChange. The casts put the slots in the order the CreateBookBinding constructor
        // takes them.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[3]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[4]
            , (CashbookToolbar) bindings[1]
            );
        // Bound views get their tags cleared, and the binding is stored on the root under the
        // dataBinding id so it can be found from that view.
        this.createButton.setTag(null);
        this.nameInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new ViewModelLambda(this, 1);
        mCallback3 = new ViewClickListener(this, 2);
        // Queues the first full bind, which replaces the all-ones initial value of mDirtyFlags
        // with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is needed here, because both executeBindings masks 0xd and 0xe include
                // it, so one pass refreshes every view and attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the variable id this binding accepts for its view model. Any other id leaves state
        // unchanged and returns false so the caller knows it was not handled.
        if (17 == variableId) {
            setViewModel((CreateBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CreateBookViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes both the name path and the validity path re-read from the new view
            // model, and notifyPropertyChanged(17) reports the variable change to observers of
            // this binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration slots in executeBindings, 0 for name and 1 for
        // isNameValid, and unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNameValid((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        // Only fieldId 0 counts as a change, and returning true tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNameValid(LiveData<Boolean> ViewModelIsNameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs postRetry on the current view model when one is set, and the Unit result is always
     * null.
     */
    @Override
    public final Unit createViewModel(int viewModelId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CreateBookViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.postRetry();
        }
        return null;
    }

    /**
     * Sends the create-click analytics event, then creates the book from the current name.
     * listenerId is not consulted, and nothing happens without a view model.
     */
    @Override
    public final void onViewClicked(int listenerId, View ViewParams) {
        // localize variables for thread safety
        // viewModel
        CreateBookViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The Outlines helpers receive the view model's prefs, a pref key, the string "k" and
            // this object, and that same object is then sent as the event payload.
            JSONObject object = new JSONObject();
            support.outline.Outlines.putPrefString(viewModel.getPrefs(), "business/shop_name", "k", object, "business/shop_name");
            support.outline.Outlines.putPrefValue(viewModel.getPrefs(), "user_name", "k", object, "user_name");
            AnalyticsHelper analytics = viewModel.getAnalytics();
            new JSONObject();
            analytics.sendEvent("CBCreateNewCashBookClick", object, null);
            // A null name skips createBook, but an empty string is still passed to it.
            String name = viewModel.getName().getValue();
            if (name != null) {
                // create the book in the view model's coroutine scope
                viewModel.createBook(name);
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so changes that arrive during this pass set
        // fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field refs
        LiveData<Boolean> viewModelIsNameValid = null;
        String viewModelNameGetValue = null;
        CreateBookViewModel viewModel = this.viewModel;
        float viewModelIsNameValidUiUtilsFloatViewModelIsNameValidF0F0_6 = 0.0F;
        Boolean viewModelIsNameValidGetValue = null;
        MutableLiveData<String> viewModelName = null;
        boolean viewModelIsNameValidJavaLangBooleanUnboxViewModelIsNameValidGetValue = false;

            // 0xf covers all four bits. 0xd means name, view model or full invalidation, and 0xe
            // means validity, view model or full invalidation. For example, if only the name
            // LiveData emits, flags are 0x1, so 0xd matches and 0xe does not, and only the text is
            // rewritten.
            if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Re-registering slot 0 moves the observer to the current LiveData, or drops
                    // it when null, so a replaced view model no longer feeds this binding.
                    updateLiveDataRegistration(0, viewModelName);

                    // read ViewModel.name.getValue()
                    viewModelNameGetValue = viewModelName != null ? viewModelName.getValue() : null;
                }
                if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isNameValid
                        viewModelIsNameValid = viewModel.isNameValid();
                    }
                    // Slot 1 now observes the current isNameValid, and its value is unboxed with
                    // null meaning false. For example, true gives alpha 1.0 and an enabled button,
                    // while false, null or a missing view model gives 0.6 and a disabled button.
                    updateLiveDataRegistration(1, viewModelIsNameValid);

                    // read ViewModel.isNameValid.getValue()
                    viewModelIsNameValidGetValue = viewModelIsNameValid != null ? viewModelIsNameValid.getValue() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isNameValid.getValue())
                    viewModelIsNameValidJavaLangBooleanUnboxViewModelIsNameValidGetValue = ViewDataBinding.safeUnbox(viewModelIsNameValidGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsNameValidJavaLangBooleanUnboxViewModelIsNameValidGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // a disabled button is drawn semi-transparent
                    viewModelIsNameValidUiUtilsFloatViewModelIsNameValidF0F0_6 = viewModelIsNameValidJavaLangBooleanUnboxViewModelIsNameValidGetValue ? 1.0F : 0.6F;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // setAlpha needs API 11 or higher, so older builds only get the enabled state.
                if(getBuildSdkInt() >= 11) {
                    this.createButton.setAlpha(viewModelIsNameValidUiUtilsFloatViewModelIsNameValidF0F0_6);
                }
                this.createButton.setEnabled(viewModelIsNameValidJavaLangBooleanUnboxViewModelIsNameValidGetValue);
            }
            // The click listener, text watcher and back action are attached only on a full
            // invalidation, so setting a new view model keeps the same listener objects.
            if ((dirtyFlags & 0x8L) != 0) {

                ViewBindings.setDebouncedClickListener(this.createButton, mCallback3);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameChangedListener);
                com.taltarix.cashbook.ui.custom.CashbookToolbarKt.setOnBackClicked(this.toolbar, mCallback2);
            }
            // Uses the value read under the same 0xd mask above, which is null when the view model
            // or its name is missing.
            if ((dirtyFlags & 0xdL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNameGetValue);
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
