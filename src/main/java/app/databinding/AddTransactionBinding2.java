/*
 * Binds the add-transaction screen to an AddTransactionViewModel. Six LiveData sources are
 * observed: the date, attachment count, description, the date again, calculator state and amount
 * colour, and any change sets a bit in dirtyFlags through onFieldChange. executeBindings takes and
 * clears those bits, recomputes only the values whose masks are hit, and pushes visibility, text,
 * tint and enabled state into the views and the included switch binding. Clicks return through
 * onViewClicked with one id per listener, and through createViewModel for the toolbar back lambda,
 * and each forwards to whatever view model is current. Text typed into the description field flows
 * back to the view model through amountTextWatcher, and the constructor ends with invalidateAll so
 * the first pass rebinds everything and installs the listeners.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.custom.CashbookToolbar;
import com.taltarix.cashbook.ui.transaction.add.AddTransactionViewModel;

import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.alarm.fullscreen.listeners.ViewModelLambda;
import app.tracking.AnalyticsEvent;
import app.tracking.AnalyticsHelper;
import app.ui.avatar.ViewBindings;
import app.hilt.transaction.add.AddTransactionEvent;
import app.hilt.transaction.add.SwitchStyleHolder;
import app.calculator.CalculatorState;
import app.calculator.CalculatorViewModel;

public class AddTransactionBinding2 extends AddTransactionBinding implements ViewClickListener.ViewClickHandler, ViewModelLambda.ModelProvider {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // 29 is the total number of binding slots, and the public constructor passes the same
        // count to mapBindings. The item_switch_btn layout is included inside the view at slot 7,
        // and its binding lands in slot 22.
        INCLUDES = new ViewDataBinding.IncludedLayouts(29);
        INCLUDES.setIncludes(7, new String[]{"item_switch_btn"}, new int[]{22}, new int[]{R.layout.item_switch_btn});
        // Views that carry only an id and no binding tag are mapped here to slots 23 to 28, so
        // mapBindings can still place them in the bindings array.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.hbb20.R.id.scrollView, 23);
        VIEWS_WITH_IDS.put(R.id.amount_container, 24);
        VIEWS_WITH_IDS.put(R.id.tvAmountContainerTitle, 25);
        VIEWS_WITH_IDS.put(R.id.note_container, 26);
        VIEWS_WITH_IDS.put(R.id.bottomButtons, 27);
        VIEWS_WITH_IDS.put(R.id.rv_calculator, 28);
    }
    public final RelativeLayout rootLayout;
    public final ImageButton backButton;
    public final ConstraintLayout calculatorContainer;
    public final LinearLayout bottomContainer;
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final MaterialButton cashInButton;
    public final MaterialButton cashOutButton;
    public final FrameLayout noteContainer;
    /**
     * Binding of the included item_switch_btn layout. It receives switchState in executeBindings,
     * gets the same lifecycle owner, and is invalidated and executed together with this binding.
     */
    public final ContactItemBinding includedSwitchBinding;
    /**
     * Each click listener carries the id that onViewClicked switches on: 3 opens the calendar, 6
     * saves, 4 resets, 2 logs speech and closes, and 5 presses memory recall. The toolbar lambda
     * is built with id 1.
     */
    public final ViewBindings.DebouncedClickListener calculatorClickListener;
    public final ViewBindings.DebouncedClickListener cashOutClickListener;
    public final kotlin.jvm.functions.Function0 toolbarClickListener;
    public final ViewBindings.DebouncedClickListener cashInClickListener;
    public final ViewBindings.DebouncedClickListener speechClickListener;
    public final ViewBindings.DebouncedClickListener saveClickListener;

    /**
     * Inverse binding for descriptionInput: on each text change the current text is written into
     * the view model's description LiveData. Nothing happens while the view model or that LiveData
     * is null, and the watcher is attached only on a full rebind (0x80).
     */
    public androidx.databinding.InverseBindingListener amountTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionInput);
            AddTransactionViewModel viewModel = AddTransactionBinding2.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> temp = viewModel.getDescription();
                if (temp != null) {
                    temp.setValue(text);
                }
            }
        }
    };
    // Bits 0x1-0x20 mark the observed LiveData fields, 0x40 the view model and 0x80 a full rebind.
    public long dirtyFlags = -1L;

    public AddTransactionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 29-slot array using INCLUDES and
        // VIEWS_WITH_IDS, then hands that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, INCLUDES, VIEWS_WITH_IDS));
    }

    private AddTransactionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots, matching cases 0 to 5 in onFieldChange and
        // the indices given to updateLiveDataRegistration. The superclass takes its views in its
        // own parameter order, so each slot index here must match the layout.
        super(bindingComponent, root, 6,
                (android.widget.LinearLayout) bindings[24],
                (android.widget.TextView) bindings[6],
                (android.widget.EditText) bindings[3],
                (android.widget.LinearLayout) bindings[27],
                (android.widget.LinearLayout) bindings[17],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
                (androidx.appcompat.widget.AppCompatImageView) bindings[14],
                (androidx.appcompat.widget.AppCompatImageView) bindings[12],
                (com.google.android.material.textfield.TextInputLayout) bindings[26],
                (com.google.android.material.textfield.TextInputEditText) bindings[9],
                (android.widget.TextView) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[28],
                (com.taltarix.cashbook.ui.transaction.add.MaxHeightRecyclerView) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[16],
                (androidx.core.widget.NestedScrollView) bindings[23],
                (android.widget.LinearLayout) bindings[7],
                (com.taltarix.cashbook.ui.custom.CashbookToolbar) bindings[1],
                (android.widget.TextView) bindings[25],
                (android.widget.TextView) bindings[13]
        );
        // Clearing each tag removes the marker that mapBindings read to locate the view.
        this.categoryContainer.setTag(null);
        this.amountInput.setTag(null);
        this.headerLayout.setTag(null);
        this.cancelText.setTag(null);
        this.closeButton.setTag(null);
        this.doneButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[10];
        this.backButton.setTag(null);
        this.calculatorContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.calculatorContainer.setTag(null);
        this.bottomContainer = (android.widget.LinearLayout) bindings[15];
        this.bottomContainer.setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[18];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[19];
        this.titleView.setTag(null);
        this.cashInButton = (com.google.android.material.button.MaterialButton) bindings[20];
        this.cashInButton.setTag(null);
        this.cashOutButton = (com.google.android.material.button.MaterialButton) bindings[21];
        this.cashOutButton.setTag(null);
        this.noteContainer = (android.widget.FrameLayout) bindings[4];
        this.noteContainer.setTag(null);
        // Slot 22 holds the included layout's binding rather than a view, and setContainedBinding
        // registers it as a child of this binding.
        this.includedSwitchBinding = (ContactItemBinding) bindings[22];
        setContainedBinding(this.includedSwitchBinding);
        this.descriptionInput.setTag(null);
        this.titleText.setTag(null);
        this.itemList.setTag(null);
        this.tagList.setTag(null);
        this.footerLayout.setTag(null);
        this.toolbar.setTag(null);
        this.dateText.setTag(null);
        // Storing this binding on the root view under the dataBinding id lets it be looked up
        // again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.calculatorClickListener = new ViewClickListener(this, 3);
        this.cashOutClickListener = new ViewClickListener(this, 6);
        this.toolbarClickListener = new ViewModelLambda(this, 1);
        this.cashInClickListener = new ViewClickListener(this, 4);
        this.speechClickListener = new ViewClickListener(this, 2);
        this.saveClickListener = new ViewClickListener(this, 5);
        // Marks a full rebind, so the first executeBindings pass computes every value and installs
        // the listeners.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object view, int fieldId) {
        switch (index) {
            case 0:
                if (fieldId == 0) {
                    // The flag is set under the binding's lock because executeBindings reads and
                    // clears the flags under that same lock.
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the included binding as well, so its LiveData observers follow
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedSwitchBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(AddTransactionViewModel viewModel) {
        // A new view model sets 0x40, which is part of every value mask (0xc1, 0xd0, 0xc2 and so
        // on). The next pass therefore re-reads and re-registers all LiveData from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final kotlin.Unit createViewModel(int contractId) {
        // The ModelProvider callback; the only ModelProvider built here is the toolbar back lambda
        // with id 1. The id is not checked: it calls postRetry when a view model is set, and
        // returns null as the Unit result.
        AddTransactionViewModel vm = viewModel;
        if (vm != null) {
            vm.postRetry();
        }
        return null;
    }

    @Override
    public final void onViewClicked(int contractId, View view) {
        // contractId is the id given to each ViewClickListener in the constructor. Every branch
        // does nothing while no view model is set.
        switch (contractId) {
            // Back button, shown when showSpeech is true: logs a SpeechRecognition event with the
            // view model's analytics date, then posts a CloseEvent.
            case 2: {
                AddTransactionViewModel vm1 = viewModel;
                if (vm1 != null) {
                    vm1.getAnalyticsHelper().trackEvent(AnalyticsEvent.SpeechRecognition, vm1.analyticsDate(), null);
                    vm1.getAddEvents().setValue(new AddTransactionEvent.CloseEvent());
                }
                break;
            }
            case 3: {
                AddTransactionViewModel vm1 = viewModel;
                if (vm1 != null) {
                    androidx.lifecycle.MutableLiveData<AddTransactionEvent> events = vm1.getAddEvents();
                    // An unset date is sent as an empty string, so OpenCalendar never receives
                    // null.
                    String currentDay = vm1.getDate().getValue();
                    if (currentDay == null) {
                        currentDay = "";
                    }
                    events.setValue(new AddTransactionEvent.OpenCalendar(currentDay));
                }
                break;
            }
            // Header layout: posts a ResetEvent.
            case 4: {
                AddTransactionViewModel vm1 = viewModel;
                if (vm1 != null) {
                    vm1.getAddEvents().setValue(new AddTransactionEvent.ResetEvent());
                }
                break;
            }
            // cashInButton, which shows the "MRC = total" text: presses the calculator's MRC key,
            // passing "MRC" as both arguments.
            case 5: {
                AddTransactionViewModel vm1 = viewModel;
                if (vm1 != null) {
                    CalculatorViewModel calculator = vm1.calculatorViewModel;
                    if (calculator != null) {
                        calculator.onButtonPressed("MRC", "MRC");
                    }
                }
                break;
            }
            case 6: {
                AddTransactionViewModel vm1 = viewModel;
                // cashOutButton: saves only when the calculator has a state and its amount passes
                // isValidResult, the same test that enables this button in executeBindings.
                if (vm1 != null && vm1.calculatorViewModel.getState().getValue() != null) {
                    CalculatorViewModel calculator = vm1.calculatorViewModel;
                    CalculatorState calculatorState = calculator.getState().getValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(calculatorState);
                    if (calculator.isValidResult(calculatorState.getAmount())) {

                        vm1.save();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are taken and reset in one locked step, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AddTransactionViewModel viewModel = this.viewModel;
        int dateViewVisibility;
        String memoryRecallText;
        int saveButtonTint;
        boolean showBack;
        int balanceVisibility;
        boolean canCalculate;
        String category;
        SwitchStyleHolder switchState;
        int amountContainerVisibility;
        String displayText;
        boolean isCashOut;
        int validResultVisibility;
        boolean hasInput;
        int amountColor;
        boolean isValidResult;
        int saveButtonVisibility;
        String noteText;
        String timeText;
        boolean memoryEnabled;
        String entryTitle;
        int memoryButtonVisibility;
        int titleVisibility;
        int cashInHeaderVisibility;

        if ((dirtyFlags & 0xffL) != 0L) {
            // Slot 0, the date LiveData, feeds the toolbar title, and isOut picks which of the two
            // title strings is used.
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData entryTitleData;
                if (viewModel != null) {
                    entryTitleData = viewModel.getDate();
                    isCashOut = viewModel.isOut();
                } else {
                    entryTitleData = null;
                    isCashOut = false;
                }
                // Registering by slot replaces whatever LiveData slot 0 observed before, so after
                // a view model swap only the new model's date is observed.
                updateLiveDataRegistration(0, entryTitleData);
                entryTitle = entryTitleData != null ? (String) entryTitleData.getValue() : null;
            } else {
                entryTitle = null;
                isCashOut = false;
            }
            // Slot 4, bit 0x10: the amount text, memory mode and result validity are all derived
            // from the current CalculatorState.
            long calculatorDirty = dirtyFlags & 0xd0L;
            if (calculatorDirty != 0L) {
                CalculatorViewModel calculator;
                if (viewModel != null) {
                    calculator = viewModel.calculatorViewModel;
                } else {
                    calculator = null;
                }
                LiveData<CalculatorState> calculatorStateData;
                if (calculator != null) {
                    calculatorStateData = calculator.getState();
                } else {
                    calculatorStateData = null;
                }
                updateLiveDataRegistration(4, calculatorStateData);
                CalculatorState calculatorState;
                if (calculatorStateData != null) {
                    calculatorState = calculatorStateData.getValue();
                } else {
                    calculatorState = null;
                }
                if (calculator != null) {
                    // Input exists unless a calculation is ready or the memory holds only one empty entry
                    hasInput = !calculator.canCalculate(calculatorState)
                            && (calculatorState.getMemory().size() != 1 || !kotlin.jvm.internal.Intrinsics.areEqual(calculatorState.getMemory().get(0).getActual(), ""));
                    canCalculate = calculator.canCalculate(calculatorState);
                } else {
                    hasInput = false;
                    canCalculate = false;
                }
                if (calculatorDirty != 0L) {
                    // These higher bits record which way each condition went and live only on the
                    // local copy. The only one read later is 0x2000000 (valid result), when
                    // saveEnabled is computed.
                    dirtyFlags |= hasInput ? 0x8000L : 0x4000L;
                    dirtyFlags |= hasInput ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0xd0L) != 0L) {
                    dirtyFlags |= canCalculate ? 0x200000000L : 0x100000000L;
                }
                double amount;
                double memoryRecallTotal;
                if (calculatorState != null) {
                    memoryEnabled = calculatorState.getMemoryEnabled();
                    displayText = calculatorState.getExpression();
                    amount = calculatorState.getAmount();
                    memoryRecallTotal = calculatorState.getMemoryRecallTotal();
                } else {
                    memoryRecallTotal = 0.0;
                    amount = 0.0;
                    displayText = null;
                    memoryEnabled = false;
                }
                if ((dirtyFlags & 0xd0L) != 0L) {
                    dirtyFlags |= memoryEnabled ? 0x20000L : 0x10000L;
                    dirtyFlags |= memoryEnabled ? 0x20000000L : 0x10000000L;
                }
                // Example: a state that can calculate, with memory on, makes the amount container
                // and memory button VISIBLE and the save button GONE; with memory off the two
                // buttons swap.
                dateViewVisibility = hasInput ? View.VISIBLE : View.GONE;
                amountContainerVisibility = canCalculate ? View.VISIBLE : View.GONE;
                memoryButtonVisibility = memoryEnabled ? View.VISIBLE : View.GONE;
                saveButtonVisibility = memoryEnabled ? View.GONE : View.VISIBLE;
                String memoryRecallTotalText;
                if (calculator != null) {
                    isValidResult = calculator.isValidResult(amount);
                    memoryRecallTotalText = calculator.formatNumber(memoryRecallTotal, true);
                } else {
                    isValidResult = false;
                    memoryRecallTotalText = null;
                }
                if ((dirtyFlags & 0xd0L) != 0L) {
                    dirtyFlags |= isValidResult ? 0x80000L : 0x40000L;
                    dirtyFlags |= isValidResult ? 0x2000000L : 0x1000000L;
                }
                validResultVisibility = isValidResult ? View.VISIBLE : View.GONE;
                // The calculator formats the recall total with its second argument true, and the
                // result is shown on cashInButton; a total formatted as 150 yields "MRC = 150".
                memoryRecallText = "MRC = " + memoryRecallTotalText;
            } else {
                isValidResult = false;
                validResultVisibility = 0;
                dateViewVisibility = 0;
                hasInput = false;
                memoryRecallText = null;
                canCalculate = false;
                displayText = null;
                memoryEnabled = false;
                amountContainerVisibility = 0;
                memoryButtonVisibility = 0;
                saveButtonVisibility = 0;
            }
            // These values are read straight from the view model, not from LiveData, so they
            // refresh only when the view model is replaced or on a full rebind.
            long viewModelDirty = dirtyFlags & 0xc0L;
            if (viewModelDirty != 0L) {
                boolean cashOut;
                if (viewModel != null) {
                    switchState = viewModel.getSwitchState();
                    showBack = viewModel.getShowSpeech();
                    cashOut = viewModel.isOut();
                    category = viewModel.getCategory();
                } else {
                    cashOut = false;
                    category = null;
                    switchState = null;
                    showBack = false;
                }
                if (viewModelDirty != 0L) {
                    dirtyFlags |= cashOut ? 0x200L : 0x100L;
                }
                MaterialButton tintedButton;
                int tintColor;
                // Both branches resolve the colour against cashOutButton's context; only the
                // resource differs, transactionOut for a cash-out entry and transactionIn
                // otherwise.
                if (cashOut) {
                    tintedButton = this.cashOutButton;
                    tintColor = R.color.transactionOut;
                } else {
                    tintedButton = this.cashOutButton;
                    tintColor = R.color.transactionIn;
                }
                saveButtonTint = getColorFromResource(tintedButton, tintColor);
            } else {
                saveButtonTint = 0;
                category = null;
                switchState = null;
                showBack = false;
            }
            // Slot 1, the attachment count; safeUnbox turns a null value into 0.
            long selectedCountDirty = dirtyFlags & 0xc2L;
            if (selectedCountDirty != 0L) {
                LiveData selectedCountData;
                if (viewModel != null) {
                    selectedCountData = viewModel.getAttachmentCount();
                } else {
                    selectedCountData = null;
                }
                updateLiveDataRegistration(1, selectedCountData);
                int selectedCount = safeUnbox(selectedCountData != null ? (Integer) selectedCountData.getValue() : null);
                boolean moreThanThree = selectedCount > 3;
                boolean belowZero = selectedCount < 0;
                boolean aboveZero = selectedCount > 0;
                if (selectedCountDirty != 0L) {
                    dirtyFlags |= moreThanThree ? 0x80000000L : 0x40000000L;
                }
                if ((dirtyFlags & 0xc2L) != 0L) {
                    dirtyFlags |= belowZero ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0xc2L) != 0L) {
                    dirtyFlags |= aboveZero ? 0x800000L : 0x400000L;
                }
                // Example: a count of 5 hides headerLayout and titleView and shows tagList, while
                // a count of 0 shows all three.
                cashInHeaderVisibility = moreThanThree ? View.GONE : View.VISIBLE;
                balanceVisibility = belowZero ? View.GONE : View.VISIBLE;
                titleVisibility = aboveZero ? View.GONE : View.VISIBLE;
            } else {
                titleVisibility = 0;
                cashInHeaderVisibility = 0;
                balanceVisibility = 0;
            }
            // Slot 2, the description text, which is written back by amountTextWatcher.
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData noteTextData;
                if (viewModel != null) {
                    noteTextData = viewModel.getDescription();
                } else {
                    noteTextData = null;
                }
                updateLiveDataRegistration(2, noteTextData);
                if (noteTextData != null) {
                    noteText = (String) noteTextData.getValue();
                } else {
                    noteText = null;
                }
            } else {
                noteText = null;
            }
            // Slot 3 reads getDate again, as slot 0 does, but its value goes only to dateText.
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData timeTextData;
                if (viewModel != null) {
                    timeTextData = viewModel.getDate();
                } else {
                    timeTextData = null;
                }
                updateLiveDataRegistration(3, timeTextData);
                if (timeTextData != null) {
                    timeText = (String) timeTextData.getValue();
                } else {
                    timeText = null;
                }
            } else {
                timeText = null;
            }
            // Slot 5 holds a colour resource id, which is resolved to a colour int with the root
            // view's context.
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData amountColorData;
                if (viewModel != null) {
                    amountColorData = viewModel.getAmountColor();
                } else {
                    amountColorData = null;
                }
                updateLiveDataRegistration(5, amountColorData);
                int amountColorRes = safeUnbox(amountColorData != null ? (Integer) amountColorData.getValue() : null);
                amountColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), amountColorRes);
            } else {
                amountColor = 0;
            }
        } else {
            // Nothing here is dirty, so the locals get defaults only to be definitely assigned;
            // the view updates below are skipped by their own masks.
            titleVisibility = 0;
            cashInHeaderVisibility = 0;
            dateViewVisibility = 0;
            memoryRecallText = null;
            displayText = null;
            entryTitle = null;
            saveButtonTint = 0;
            isCashOut = false;
            canCalculate = false;
            timeText = null;
            noteText = null;
            category = null;
            switchState = null;
            saveButtonVisibility = 0;
            memoryEnabled = false;
            memoryButtonVisibility = 0;
            isValidResult = false;
            validResultVisibility = 0;
            amountContainerVisibility = 0;
            hasInput = false;
            amountColor = 0;
            showBack = false;
            balanceVisibility = 0;
        }

        long noteDirty = dirtyFlags & 0xd0L;
        int noteContainerVisibility;
        // The note container shows when the calculator has input or can calculate, because
        // hasInput forces canCalculate to true here.
        if (noteDirty != 0L) {
            if (hasInput) {
                canCalculate = true;
            }
            if (noteDirty != 0L) {
                dirtyFlags |= canCalculate ? 0x800L : 0x400L;
            }
            noteContainerVisibility = canCalculate ? View.VISIBLE : View.GONE;
        } else {
            noteContainerVisibility = 0;
        }
        boolean saveEnabled;
        // saveEnabled ends as isValidResult and not memoryEnabled, since 0x2000000 was set only
        // for a valid result and an invalid one clears it again below. Example: a valid result
        // with memory off gives enabled and alpha 1.0, while memory on or an invalid amount gives
        // disabled and alpha 0.3.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            saveEnabled = !memoryEnabled;
        } else {
            saveEnabled = false;
        }
        long saveDirty = dirtyFlags & 0xd0L;
        float saveAlpha;
        if (saveDirty != 0L) {
            if (!isValidResult) {
                saveEnabled = false;
            }
            if (saveDirty != 0L) {
                dirtyFlags |= saveEnabled ? 0x8000000L : 0x4000000L;
            }
            saveAlpha = saveEnabled ? 1.0F : 0.3F;
        } else {
            saveAlpha = 0.0F;
            saveEnabled = false;
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            this.categoryContainer.setVisibility(amountContainerVisibility);
            EditText editText = this.amountInput;
            String shownText = displayText == null ? "" : displayText;
            // The text is replaced only when it differs, which keeps the cursor where it is during
            // ordinary passes. After a change the cursor goes to the end; for example, "12+3" puts
            // it at 4.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(editText.getText().toString(), shownText)) {
                editText.setText(shownText);
                editText.setSelection(shownText.length());
            }
            this.cancelText.setVisibility(validResultVisibility);
            ViewBindings.setVisibleOrGone(this.calculatorContainer, isValidResult);
            this.bottomContainer.setVisibility(validResultVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashInButton, memoryRecallText);
            this.cashInButton.setVisibility(memoryButtonVisibility);
            this.cashOutButton.setEnabled(saveEnabled);
            this.cashOutButton.setVisibility(saveButtonVisibility);
            this.noteContainer.setVisibility(noteContainerVisibility);
            this.itemList.setVisibility(dateViewVisibility);
            // Alpha is applied only on API 11 and later, and it dims the save button to 0.3
            // whenever it is disabled.
            if (getBuildSdkInt() >= 11) {
                this.cashOutButton.setAlpha(saveAlpha);
            }
        }
        // Views driven by the attachment count.
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.headerLayout.setVisibility(cashInHeaderVisibility);
            this.titleView.setVisibility(titleVisibility);
            this.tagList.setVisibility(balanceVisibility);
        }
        // Listeners and the description watcher do not depend on data, so they are attached only
        // on a full rebind and not on each change.
        if ((dirtyFlags & 0x80L) != 0L) {
            ViewBindings.setDebouncedClickListener(this.headerLayout, this.cashInClickListener);
            ViewBindings.setDebouncedClickListener(this.backButton, this.speechClickListener);
            ViewBindings.setDebouncedClickListener(this.calculatorContainer, this.calculatorClickListener);
            ViewBindings.setDebouncedClickListener(this.cashInButton, this.saveClickListener);
            ViewBindings.setDebouncedClickListener(this.cashOutButton, this.cashOutClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, this.amountTextWatcher);
            com.taltarix.cashbook.ui.custom.CashbookToolbarKt.setOnBackClicked(this.toolbar, this.toolbarClickListener);
        }
        // Tint lists need API 21; closeButton, doneButton and iconView all take the amount colour.
        if ((dirtyFlags & 0xe0L) != 0L && getBuildSdkInt() >= 21) {
            this.closeButton.setImageTintList(ColorStateList.valueOf(amountColor));
            this.doneButton.setImageTintList(ColorStateList.valueOf(amountColor));
            this.iconView.setImageTintList(ColorStateList.valueOf(amountColor));
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            ViewBindings.setVisibleOrGone(this.backButton, showBack);
            includedSwitchBinding.setItem(switchState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, category);
            if (getBuildSdkInt() >= 21) {
                this.cashOutButton.setBackgroundTintList(ColorStateList.valueOf(saveButtonTint));
            }
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, noteText);
        }
        // The title TextView is found inside the toolbar by R.id.tvTitle and filled from
        // out_entry_of or in_entry_of with the date, or with an empty string when the date is
        // unset.
        if ((dirtyFlags & 0xc1L) != 0L) {
            ViewGroup viewGroup = this.toolbar;
            TextView titleTv = (TextView) viewGroup.findViewById(R.id.tvTitle);
            titleTv.setText(viewGroup.getContext().getString(isCashOut ? R.string.out_entry_of : R.string.in_entry_of, entryTitle == null ? "" : entryTitle));
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, timeText);
        }
        // The included switch binding runs last, so it picks up the item set above in the same
        // pass.
        executeBindingsOn(includedSwitchBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (includedSwitchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x80 is assigned rather than OR-ed, discarding single bits, since a full rebind covers
        // them all; the included binding is invalidated too.
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        includedSwitchBinding.invalidateAll();
        requestRebind();
    }

}
