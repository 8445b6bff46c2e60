/*
 * Keeps a PIN entry layout in step with an EnterCashbookPinViewModel. Each of five LiveData fields
 * (error, reset, subtitle, lock view, PIN button) owns one bit of mDirtyFlags; the view model owns
 * 0x20 and invalidateAll owns 0x40. Change callbacks and setViewModel only set bits and request a
 * rebind. executeBindings then swaps the flags out under the lock, re-reads and re-registers only
 * the LiveData whose bits are set, and writes the views. The class is also the handler behind its
 * listener objects, turning a forgot-PIN click into an analytics event plus a navigation value.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.enterCashbookPin.EnterCashbookPinErrorTextView;
import com.taltarix.cashbook.ui.enterCashbookPin.EnterCashbookPinViewModel;

import org.json.JSONObject;

import app.ui.alarm.fullscreen.listeners.ItemSelectionListener;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.tracking.AnalyticsHelper;
import app.ui.avatar.ViewBindings;
import app.ui.avatar.pin.PinEntryHost;
import app.pin.PinEntryHandler;
import app.pin.verify.PinError;
import app.ui.pin.navigation.ForgotPinDestination;

public class EnterCashbookPinBinding2 extends EnterCashbookPinBinding implements ViewClickListener.ViewClickHandler,
        ItemSelectionListener.ItemSelectionHandler {

    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Only indicatorDots is found by id, into slot 5 of the six-slot array; slots 1-4 come
        // from the layout's binding tags and are passed to the parent in the order its constructor
        // expects.
        viewIndexes.put(R.id.indicatorDots, 5);
    }

    // views
    public final ConstraintLayout rootLayout;
    public final ViewBindings.DebouncedClickListener forgotPinClickListener;
    public final ItemSelectionListener pinCompleteListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x40
     * before any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    public EnterCashbookPinBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private EnterCashbookPinBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData fields, matching local ids 0-4 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 5,
                (MaterialButton) bindings[3],
                (IndicatorDots) bindings[5],
                (PinLockView) bindings[4],
                (EnterCashbookPinErrorTextView) bindings[2],
                (MaterialTextView) bindings[1]
        );
        // The tags that mapBindings read to find these views are cleared once the views are held
        // in fields.
        button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        pinLockView.setTag(null);
        errorText.setTag(null);
        subtitle.setTag(null);
        // Storing the binding under the dataBinding tag of the root lets the library find this
        // binding again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // handler objects
        forgotPinClickListener
                = new ViewClickListener(this, 1);
        // Source ids 1 and 2 tell the two listener objects apart when they call back into this
        // handler.
        pinCompleteListener
                = new ItemSelectionListener(this, 2);
        // invalidateAll must come after the listener fields are assigned, because the 0x40 pass it
        // schedules attaches them to the button and the PIN view.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the ones passed to updateLiveDataRegistration: 0 error, 1 reset, 2
        // subtitle, 3 lock view, 4 PIN button. An unknown id returns false and sets no bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPinErrorMessage((LiveData<PinError>) object, fieldId);
            case 1:
                return onChangeViewModelPinResetMessage((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelSubtitle((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelShowLockView((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelShowPinBtn((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPinErrorMessage(LiveData<PinError> ViewModelPinErrorMessage, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is caught only by the 0x61 checks, so just the error text is re-read and
                // redrawn.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id returns false, so the library requests no rebind for it.
        return false;
    }

    private boolean onChangeViewModelPinResetMessage(LiveData<Boolean> ViewModelPinResetMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 selects the 0x62 blocks, which may reset the PIN view.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(LiveData<Integer> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 selects the subtitle blocks under mask 0x64.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowLockView(LiveData<Boolean> ViewModelShowLockView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x8 selects the lock-view visibility blocks under mask 0x68.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowPinBtn(LiveData<Boolean> ViewModelShowPinBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x10 selects the PIN button visibility blocks under mask 0x70.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EnterCashbookPinViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is part of every LiveData mask, so a new view model makes the next pass
            // re-read all five fields and move their observers from the old model's LiveData to
            // the new one's.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        // requestRebind schedules executeBindings for a later frame rather than running it here.
        requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // localize variables for thread safety
        // viewModel
        final EnterCashbookPinViewModel viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {
            // Nothing happens while no view model is set. sourceId is not checked, so this flow
            // runs for the only ViewClickListener built here, id 1. The two Outlines calls receive
            // the view model's preferences and the properties object before that object is sent as
            // the CBForgotPinClick event.
            JSONObject properties = new JSONObject();
            support.outline.Outlines.putPrefString(viewModel.preferences, "business/shop_name", "k", properties, "business/shop_name");
            support.outline.Outlines.putPrefValue(viewModel.preferences, "user_name", "k", properties, "user_name");
            AnalyticsHelper analytics = viewModel.analytics;
            new JSONObject();
            analytics.sendEvent("CBForgotPinClick", properties, null);
            // setValue, unlike postValue, must run on the main thread, which is where click
            // callbacks arrive.
            viewModel.navigation.setValue(new ForgotPinDestination());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Integer viewModelSubtitleGet = null;
        LiveData<Integer> viewModelSubtitle = null;
        LiveData<Boolean> viewModelShowPinBtn = null;
        boolean viewModelShowLockViewGet = false;
        LiveData<Boolean> viewModelShowLockView = null;
        LiveData<Boolean> viewModelPinResetMessage = null;
        boolean viewModelPinResetMessageGet = false;
        PinError viewModelPinErrorMessageGet = null;
        LiveData<PinError> viewModelPinErrorMessage = null;
        EnterCashbookPinViewModel viewModel = this.viewModel;
        boolean viewModelShowPinBtnGet = false;

        // 0x7f covers all seven bits, and each inner mask pairs one LiveData bit with 0x20 and
        // 0x40. Example: only showPinBtn changed, so flags are 0x10, only the 0x70 block runs, and
        // the other views keep their state.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel != null ? viewModel.pinErrorMessage : null
                viewModelPinErrorMessage = ((viewModel) != (null)) ? viewModel.pinErrorMessage : null;
                // Re-registering under local id 0 keeps this binding observing the current
                // pinErrorMessage; with no view model, null is registered and observation stops.
                updateLiveDataRegistration(0, viewModelPinErrorMessage);

                if (viewModelPinErrorMessage != null) {
                    // read viewModel.pinErrorMessage.getValue()
                    viewModelPinErrorMessageGet = viewModelPinErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel != null ? viewModel.pinResetMessage : null
                viewModelPinResetMessage = ((viewModel) != (null)) ? viewModel.pinResetMessage : null;
                // safeUnbox turns a null LiveData or a null value into false, so a missing reset
                // flag never resets the view.
                updateLiveDataRegistration(1, viewModelPinResetMessage);

                // read ViewDataBinding.safeUnbox(viewModel.pinResetMessage.getValue())
                viewModelPinResetMessageGet = ViewDataBinding.safeUnbox(
                        viewModelPinResetMessage != null ? viewModelPinResetMessage.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel != null ? viewModel.subtitle : null
                viewModelSubtitle = ((viewModel) != (null)) ? viewModel.subtitle : null;
                updateLiveDataRegistration(2, viewModelSubtitle);

                // A null subtitle value leaves viewModelSubtitleGet null, which later skips
                // setText and keeps the previous text.
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGet = viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel != null ? viewModel.showLockView : null
                viewModelShowLockView = ((viewModel) != (null)) ? viewModel.showLockView : null;
                updateLiveDataRegistration(3, viewModelShowLockView);

                // read ViewDataBinding.safeUnbox(viewModel.showLockView.getValue())
                viewModelShowLockViewGet = ViewDataBinding.safeUnbox(
                        viewModelShowLockView != null ? viewModelShowLockView.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel != null ? viewModel.showPinBtn : null
                viewModelShowPinBtn = ((viewModel) != (null)) ? viewModel.showPinBtn : null;
                updateLiveDataRegistration(4, viewModelShowPinBtn);

                // read ViewDataBinding.safeUnbox(viewModel.showPinBtn.getValue())
                viewModelShowPinBtnGet = ViewDataBinding.safeUnbox(
                        viewModelShowPinBtn != null ? viewModelShowPinBtn.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on the 0x40 pass from invalidateAll, not on view model
            // changes, because their callbacks read this.viewModel at click time.
            ViewBindings.setDebouncedClickListener(this.button, this.forgotPinClickListener);
            this.pinLockView.setPinLockListener(new PinEntryHandler(this.pinCompleteListener));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindings.setVisibleOrGone(this.button, viewModelShowPinBtnGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Only true resets the PIN view; false or null leave it as is.
            if (viewModelPinResetMessageGet) {
                this.pinLockView.resetPinLockView();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindings.setVisibleOrGone(this.pinLockView, viewModelShowLockViewGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextView errorText = this.errorText;
            // Each PinError kind sets visibility and text; a subtype not matched here leaves the
            // text view unchanged.
            if (viewModelPinErrorMessageGet instanceof PinError.Idle) {
                errorText.setVisibility(View.GONE);
            } else if (viewModelPinErrorMessageGet instanceof PinError.AttemptsError) {
                errorText.setVisibility(View.VISIBLE);
                int attemptsLeft = ((PinError.AttemptsError) viewModelPinErrorMessageGet).attemptsLeft;
                Context context = errorText.getContext();
                // Zero has its own string; any other count goes through the plural resource.
                // Example: attemptsLeft 3 picks the quantity form for 3 and formats 3 into it.
                errorText.setText(attemptsLeft == 0
                        ? context.getResources().getString(R.string.wrong_pin_zero_attempts_left)
                        : context.getResources().getQuantityString(R.plurals.wrong_pin_x_attempts_left,
                                attemptsLeft, Integer.valueOf(attemptsLeft)));
            } else if (viewModelPinErrorMessageGet instanceof PinError.TimerError) {
                errorText.setVisibility(View.VISIBLE);
                int secondsLeft = ((PinError.TimerError) viewModelPinErrorMessageGet).secondsLeft;
                Context context = errorText.getContext();
                // The timer follows the same pattern: secondsLeft 0 uses the fixed string, while
                // 45 formats 45 into the plural form chosen for 45.
                errorText.setText(secondsLeft == 0
                        ? context.getResources().getString(R.string.too_many_attempts_try_again_in_zero_seconds)
                        : context.getResources().getQuantityString(R.plurals.too_many_attempts_try_again_in_x_seconds,
                                secondsLeft, Integer.valueOf(secondsLeft)));
            } else if (viewModelPinErrorMessageGet instanceof PinError.Loading) {
                // Loading is shown rather than hidden, with the incorrect-PIN text.
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(errorText.getContext().getString(R.string.incorrect_pin_enter_again));
            } else if (viewModelPinErrorMessageGet == null) {
                // A null error value, which is also the result when no view model is set, hides
                // the text just as Idle does.
                errorText.setVisibility(View.GONE);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextView subtitle = this.subtitle;
            if (viewModelSubtitleGet != null) {
                // The subtitle LiveData carries a string resource id, which is resolved against
                // the text view's context.
                subtitle.setText(subtitle.getContext().getString(viewModelSubtitleGet.intValue()));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x40 left by invalidateAll, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are dropped; that is enough because
            // 0x40 alone passes every mask checked in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
