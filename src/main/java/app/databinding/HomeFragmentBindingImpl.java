/*
 * Binds the home screen layout to a HomeViewModel and a hasItems flag. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags under a lock and then ask for a rebind. executeBindings
 * later takes and clears those bits, re-reads only the LiveData values whose bits are set, and
 * pushes text, visibility and amount colour into the views before running the three included
 * bindings. Clicks come back through ViewClickListener ids to onViewClicked and through
 * ViewModelLambda to createViewModel, and both act on whatever view model is set at click time.
 * invalidateAll, called last in the constructor, forces the first full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.custom.CashbookToolbar;
import com.taltarix.cashbook.ui.maintabs.home.HomeViewModel;

import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.alarm.fullscreen.listeners.ViewModelLambda;
import app.tracking.AnalyticsEvent;
import app.tracking.AnalyticsHelper;
import ui.alarm.dialog.AlarmDismissListener;
import app.ui.avatar.ViewBindings;
import app.ui.base.BaseViewModel;
import support.outline.Outlines;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import unnamed.DialogCallback;

/**
 * Covers the unchecked casts of raw LiveData values and the generic cast inside rethrow.
 */
@SuppressWarnings("unchecked")
public class HomeFragmentBindingImpl extends HomeBinding3

implements ViewClickListener.ViewClickHandler,

ViewModelLambda.ModelProvider {

    /**
     * Tells mapBindings where the three included layouts sit among the binding slots: the slot of
     * the parent view, the slot for the included binding, and the layout to inflate it from.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // 29 is the total slot count and matches the array size passed to mapBindings; slots 0 to
        // 15 hold tagged views and includes, and slots 16 to 28 hold views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The view in slot 0, later cast to emptyStateContainer, holds the view_home_empty_list
        // include, whose binding lands in slot 13.
        sIncludes.setIncludes(0, new String[]{"view_home_empty_list"},
            new int[]{13}, new int[]{R.layout.view_home_empty_list});

        // Slots 8 and 9 are the two overlay containers; their includes land in slots 14 and 15.
        sIncludes.setIncludes(8, new String[]{"view_home_empty_list_overlay"},
            new int[]{14}, new int[]{R.layout.view_home_empty_list_overlay});

        sIncludes.setIncludes(9, new String[]{"view_home_add_frist_alarm_overlay"},
            new int[]{15}, new int[]{R.layout.view_home_add_frist_alarm_overlay});

        // Views that have ids but no bound expressions; mapBindings places each at the given slot
        // so the constructor can hand it to the superclass.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.cvSummary, 16);
        sViewsWithIds.put(R.id.ivCashInHand, 17);
        sViewsWithIds.put(R.id.cashInHandTitle, 18);

        sViewsWithIds.put(R.id.ivTodayBalance, 19);
        sViewsWithIds.put(R.id.tvTodayTitle, 20);
        sViewsWithIds.put(R.id.summaryGuideLine, 21);

        sViewsWithIds.put(R.id.todaySummaryGuideLine, 22);
        sViewsWithIds.put(R.id.todayBalanceGuideLine, 23);

        sViewsWithIds.put(R.id.tvTodayEntriesTitle, 24);
        sViewsWithIds.put(R.id.tvTodayTotalOutTitle, 25);
        sViewsWithIds.put(R.id.tvTodayTotalIn, 26);
        sViewsWithIds.put(R.id.rvHome, 27);
        sViewsWithIds.put(R.id.clFooterContainer, 28);
    }

    /**
     * Shown or hidden from the first-alarm overlay LiveData, and it carries the click that
     * dismisses that overlay.
     */
    @NonNull
    public final ConstraintLayout alarmOverlayContainer;
    /**
     * Binding of the included alarm setup layout. It gets its dismiss listener from the view model
     * during executeBindings and shares this binding's lifecycle owner, invalidations and rebind
     * passes.
     */
    public final AlarmSetupBinding firstAlarmOverlayBinding;
    @NonNull
    public final ConstraintLayout emptyStateContainer;
    @NonNull
    public final ConstraintLayout firstOverlayContainer;
    /**
     * Click listeners built once in the constructor. Each carries the id that onViewClicked
     * switches on, and executeBindings attaches them only on a full-invalidation pass.
     */
    public final ViewBindings.DebouncedClickListener alarmDismissListener;
    public final ViewBindings.DebouncedClickListener enableListener;
    public final ViewBindings.DebouncedClickListener disableListener;
    public final ViewBindings.DebouncedClickListener emptyListListener;
    public final ViewBindings.DebouncedClickListener addEntryListener;
    /**
     * Back-click action for the toolbar, built with this binding as its ModelProvider and id 1.
     */
    public final Function0 toolbarListener;
    @NonNull
    public final TextView dateText;
    /**
     * Bit set of pending changes. Bits 0 to 13 match the local field ids in onFieldChange, with
     * bits 5 and 12 for the included bindings; bit 14 is the view model, bit 15 is hasItems and
     * bit 16 is a full invalidation. It is read and written only while holding this object's
     * monitor, and the initial all-ones value is replaced by bit 16 alone when the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree, guided by sIncludes and sViewsWithIds, into a 29-element
     * array that the private constructor unpacks by slot.
     */
    public HomeFragmentBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 29,
                sIncludes, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(final DataBindingComponent bindingComponent,
                                    final View root,
                                    final Object[] bindings) {
        // 14 is the number of observable local fields, matching ids 0 to 13 in onFieldChange; the
        // other arguments are views and child bindings taken from the array by slot.
        super(bindingComponent, root, 14,
            (MaterialButton) bindings[12], (MaterialButton) bindings[11],
            (MaterialButton) bindings[10], (TextView) bindings[18],
            (ConstraintLayout) bindings[28], (ConstraintLayout) bindings[4],
            (CardView) bindings[16], (SummaryHeaderBinding) bindings[13],
            (HomeSummaryBinding) bindings[14], (AppCompatImageView) bindings[17],
            (AppCompatImageView) bindings[19], (RecyclerView) bindings[27],
            (Guideline) bindings[21], (Guideline) bindings[23],
            (Guideline) bindings[22], (CashbookToolbar) bindings[1],
            (TextView) bindings[2], (TextView) bindings[3],
            (TextView) bindings[24], (TextView) bindings[20],
            (TextView) bindings[26], (TextView) bindings[7],
            (TextView) bindings[25], (TextView) bindings[6]);

        // Clears the tags that mapBindings read to locate each view, so the views' tag slots are
        // free afterwards.
        this.cashInButton.setTag(null);
        this.cashOutButton.setTag(null);
        this.reportButton.setTag(null);

        this.summaryLayout.setTag(null);
        // Marks each child binding as contained in this one, which ties its rebinds to this
        // binding's pass.
        ViewDataBinding listItemBinding = this.listItemBinding;
        if (listItemBinding != null) {
            setContainedBinding(listItemBinding);
        }
        ViewDataBinding summaryBinding = this.summaryBinding;
        if (summaryBinding != null) {
            setContainedBinding(summaryBinding);
        }

        this.emptyStateContainer = (ConstraintLayout) bindings[0];
        this.emptyStateContainer.setTag(null);

        firstOverlayContainer = (ConstraintLayout) bindings[8];
        this.firstOverlayContainer.setTag(null);

        this.alarmOverlayContainer = (ConstraintLayout) bindings[9];
        this.alarmOverlayContainer.setTag(null);

        firstAlarmOverlayBinding = (AlarmSetupBinding) bindings[15];
        ViewDataBinding firstAlarmOverlayBinding = this.firstAlarmOverlayBinding;
        if (firstAlarmOverlayBinding != null) {
            setContainedBinding(firstAlarmOverlayBinding);
        }

        this.toolbar.setTag(null);

        this.balanceView.setTag(null);
        this.incomeView.setTag(null);
        this.expenseView.setTag(null);
        this.emptyView.setTag(null);

        this.dateText = (TextView) bindings[5];
        this.dateText.setTag(null);

        // Lets the binding be found again from the root view through the data binding tag id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Ids 2 to 6 are the cases onViewClicked handles, and id 1 belongs to the toolbar lambda.
        // The listeners are created before invalidateAll so they exist when the first full pass
        // attaches them.
        addEntryListener = new ViewClickListener(this, 6);
        toolbarListener = new ViewModelLambda(this, 1);
        alarmDismissListener = new ViewClickListener(this, 3);
        emptyListListener = new ViewClickListener(this, 2);
        enableListener = new ViewClickListener(this, 4);
        disableListener = new ViewClickListener(this, 5);

        // Runs last, so every final field is assigned before the first rebind is requested.
        invalidateAll();
    }

    /**
     * Dispatches a change notice by local field id, using the same ids that executeBindings passes
     * to updateLiveDataRegistration. Ids 5 and 12 carry the included bindings instead of LiveData.
     * Each handler sets its dirty bit and returns true only for field id 0; an unknown local id
     * returns false and leaves the flags alone.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                final LiveData isValidObservable = (LiveData) object;
                return onChangeViewModelAddEntryButtonText(isValidObservable, fieldId);
            }
            case 1: {
                final LiveData isValidObservable = (LiveData) object;
                return onChangeViewModelShowToolbar(isValidObservable, fieldId);
            }
            case 2: {
                final LiveData isValidObservable = (LiveData) object;
                return onChangeViewModelTodayTotalOut(isValidObservable, fieldId);
            }
            case 3: {
                final LiveData isValidObservable = (LiveData) object;
                return onChangeViewModelCashInHand(isValidObservable, fieldId);
            }
            case 4: {
                final LiveData isValidObservable = (LiveData) object;
                return onChangeViewModelTodayBalance(isValidObservable, fieldId);
            }
            case 5: {
                final SummaryHeaderBinding viewModelBinding = (SummaryHeaderBinding) object;
                return onChangeListItemBinding(viewModelBinding, fieldId);
            }
            case 6: {
                final LiveData isValidObservable = (LiveData) object;
                return onChangeViewModelTodayTotalIn(isValidObservable, fieldId);
            }
            case 7: {
                final LiveData isValidObservable = (LiveData) object;
                return onChangeViewModelShowAddEntryButton(isValidObservable, fieldId);
            }
            case 8: {
                final LiveData isValidObservable = (LiveData) object;
                return onChangeViewModelToolbarTitle(isValidObservable, fieldId);
            }
            case 9: {
                final androidx.lifecycle.LiveData isValidObservable = (androidx.lifecycle.LiveData) object;
                return onChangeViewModelShowEmptyListOverlay(isValidObservable, fieldId);
            }
            case 10: {
                final androidx.lifecycle.LiveData isValidObservable = (androidx.lifecycle.LiveData) object;
                return onChangeViewModelShowFirstAlarmOverlay(isValidObservable, fieldId);
            }
            case 11: {
                final LiveData isValidObservable = (LiveData) object;
                return onChangeViewModelShowSummary(isValidObservable, fieldId);
            }
            case 12: {
                final HomeSummaryBinding viewModelBinding = (HomeSummaryBinding) object;
                return onChangeSummaryBinding(viewModelBinding, fieldId);
            }
            case 13: {
                final androidx.lifecycle.LiveData isValidObservable = (androidx.lifecycle.LiveData) object;
                return onChangeViewModelShowEmptyList(isValidObservable, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Hands the same owner to all three included bindings, so their LiveData observers follow one
     * lifecycle with this binding's.
     */
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.listItemBinding.setLifecycleOwner(lifecycleOwner);
        this.summaryBinding.setLifecycleOwner(lifecycleOwner);
        this.firstAlarmOverlayBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the flag, marks bit 15 and requests a rebind; the next pass uses it only for the
     * empty-state container's visibility.
     */
    @Override
    public void setHasItems(@Nullable final Boolean hasItems) {
        this.mHasItems = hasItems;
        synchronized (this) {
            mDirtyFlags |= 32768L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    /**
     * Bit 14 is part of every LiveData mask in executeBindings, so a new view model makes each
     * block re-read its value and re-register on the new instance's LiveData. Setting the same
     * instance again still triggers that full refresh.
     */
    @Override
    public void setHomeViewModel(@Nullable final HomeViewModel homeViewModel) {
        this.mHomeViewModel = homeViewModel;
        synchronized (this) {
            mDirtyFlags |= 16384L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Nullable
    @Override
    public final Unit createViewModel(final int id) {
        final HomeViewModel viewModel = mHomeViewModel;
        final boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.onNavigationClick();
        }
        return null;
    }

    /**
     * mHomeViewModel is read at click time, so clicks before a view model is set do nothing. The
     * ids match the constructor: 2 is the empty-list overlay container, 3 the alarm overlay
     * container, 4 the report button, 5 the cash-out button and 6 the cash-in button.
     */
    @Override
    public final void onViewClicked(final int id, final View view) {
        switch (id) {
            case 2: {
                final HomeViewModel viewModel = mHomeViewModel;
                final boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    Objects.requireNonNull(viewModel);
                }
                break;
            }

            case 3: {
                final HomeViewModel viewModel = mHomeViewModel;
                final boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    // Records the dismissal with an empty event data builder, then stores in
                    // shared preferences that the first-alarm overlay has been seen.
                    viewModel.analyticsHelper.trackEvent(AnalyticsEvent.DailyAlarmOverlayDismissedInHome,
                        new AnalyticsHelper.EventDataBuilder(), viewModel.getSurveyStateListener());
                    viewModel.sharedPreferencesHelper.setHasSeenFirstAlarmOverlay(true);
                }
                break;
            }
            case 4: {
                final HomeViewModel viewModel = mHomeViewModel;
                final boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    // The report button passes true and the cash-out button passes false to the
                    // same footer handler.
                    viewModel.onFooterActionClick(true);
                }
                break;
            }
            case 5: {
                final HomeViewModel viewModel = mHomeViewModel;
                final boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onFooterActionClick(false);
                }
                break;
            }
            case 6: {
                final HomeViewModel viewModel = mHomeViewModel;
                final boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    Objects.requireNonNull(viewModel);
                    // The Outlines helpers receive the preferences helper, the keys and this
                    // object before sendEvent runs, so anything they add is present when the event
                    // is sent.
                    final JSONObject properties = new JSONObject();
                    Outlines.putPrefString(viewModel.sharedPreferencesHelper, "business/shop_name", "k",
                        properties, "business/shop_name");
                    Outlines.putPrefValue(viewModel.sharedPreferencesHelper, "user_name", "k",
                        properties, "user_name");
                    viewModel.analyticsHelper.sendEvent("CashRegisterFooterAddEntryClick", properties, null);
                    // Asks for confirmation before adding an entry; both DialogCallback objects
                    // wrap the same view model and differ only by index 0 or 1.
                    viewModel.showConfirmationDialog(R.string.add_entry_to_previous_date, "",
                        R.string.changes_made_will_affect_current_balance, R.string.add_now,
                        R.string.cancel, new DialogCallback(0, viewModel), new DialogCallback(1, viewModel));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        try {
            long dirtyFlags;
            // Takes and clears the flags in one locked step. A change that arrives mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }
            // Both variables are read once, so the whole pass works against one view model and one
            // flag value.
            final HomeViewModel homeViewModel = this.mHomeViewModel;
            final Boolean hasItems = this.mHasItems;
            // These defaults stay in place when a block is skipped. Reads and writes use the same
            // mask, so a default reaches a view only when its block ran with a null view model or
            // value.
            double cashInHandRawValue = 0.0;
            double todayBalanceRawValue = 0.0;
            String addEntryButtonText = null;
            boolean showToolbar = false;
            String todayTotalOutText = null;
            String cashInHandText = null;
            String todayBalanceText = null;
            String todayTotalInText = null;
            boolean showAddEntryButton = false;
            boolean showCashButtons = false;
            String toolbarTitle = null;
            boolean showEmptyListOverlay = false;
            boolean showFirstAlarmOverlay = false;
            String dateStr = null;
            AlarmDismissListener alarmSetupViewModel = null;
            boolean showSummary = false;
            boolean showEmptyList = false;
            // 0x16fdf covers bits 0 to 4, 6 to 11, 13, 14 and 16. A pass caused only by an
            // included binding (bits 5 or 12) or by hasItems (bit 15) skips every view-model read.
            if ((dirtyFlags & 0x16fdfL) != 0L) {
                // Example: 0x14001 is bit 16 (full pass) plus bit 14 (new view model) plus bit 0
                // (this LiveData), so any of those three refreshes the add-entry text.
                if ((dirtyFlags & 0x14001L) != 0L) {
                    final LiveData<String> addEntryButtonTextLive =
                        homeViewModel != null ? homeViewModel.addEntryButtonText : null;
                    // Re-points slot 0 at the current LiveData, or drops the observer when there
                    // is no view model, so later posts reach onFieldChange with id 0.
                    updateLiveDataRegistration(0, addEntryButtonTextLive);
                    if (addEntryButtonTextLive != null) {
                        addEntryButtonText = addEntryButtonTextLive.getValue();
                    }
                }

                if ((dirtyFlags & 0x14002L) != 0L) {
                    final LiveData<Boolean> showToolbarLive =
                        homeViewModel != null ? homeViewModel.showToolbar : null;
                    updateLiveDataRegistration(1, showToolbarLive);
                    // safeUnbox turns a missing LiveData or a null value into false, which hides
                    // the toolbar.
                    showToolbar = ViewDataBinding.safeUnbox(showToolbarLive != null ? showToolbarLive.getValue() : null);
                }

                if ((dirtyFlags & 0x14004L) != 0L) {
                    final LiveData<Double> todayTotalOutLive =
                        homeViewModel != null ? homeViewModel.getTotalCashOut() : null;
                    updateLiveDataRegistration(2, todayTotalOutLive);
                    final Double todayTotalOut = todayTotalOutLive != null ? todayTotalOutLive.getValue() : null;
                    if (homeViewModel != null) {
                        // formatAmount receives the Double as it stands, null included when no
                        // value has been posted.
                        todayTotalOutText = homeViewModel.formatAmount(todayTotalOut);
                    }
                }

                if ((dirtyFlags & 0x14008L) != 0L) {
                    final LiveData<Double> cashInHandLive =
                        homeViewModel != null ? homeViewModel.cashInHand : null;
                    updateLiveDataRegistration(3, cashInHandLive);
                    final Double cashInHand;
                    if (cashInHandLive != null) {
                        cashInHand = cashInHandLive.getValue();
                    } else {
                        cashInHand = null;
                    }
                    // The raw number drives setAmountColor below; a missing value becomes 0.0.
                    cashInHandRawValue = cashInHand == null ? 0.0 : cashInHand.doubleValue();
                    if (homeViewModel != null) {
                        cashInHandText = homeViewModel.formatAmount(cashInHand);
                    }
                }

                if ((dirtyFlags & 0x14010L) != 0L) {
                    final LiveData<Double> todayBalanceLive =
                        homeViewModel != null ? homeViewModel.todayBalance : null;
                    updateLiveDataRegistration(4, todayBalanceLive);
                    final Double todayBalance;
                    if (todayBalanceLive != null) {
                        todayBalance = todayBalanceLive.getValue();
                    } else {
                        todayBalance = null;
                    }
                    // Reaches the same 0.0 default as cash in hand by leaving the initial value
                    // untouched when the value is null.
                    if (todayBalance != null) {
                        todayBalanceRawValue = todayBalance;
                    }
                    if (homeViewModel != null) {
                        todayBalanceText = homeViewModel.formatAmount(todayBalance);
                    }
                }

                if ((dirtyFlags & 0x14040L) != 0L) {
                    final LiveData<Double> todayTotalInLive =
                        homeViewModel != null ? homeViewModel.getTotalCashIn() : null;
                    updateLiveDataRegistration(6, todayTotalInLive);
                    final Double todayTotalIn = todayTotalInLive != null ? todayTotalInLive.getValue() : null;
                    if (homeViewModel != null) {
                        todayTotalInText = homeViewModel.formatAmount(todayTotalIn);
                    }
                }

                if ((dirtyFlags & 0x14080L) != 0L) {
                    final LiveData<Boolean> showAddEntryButtonLive =
                        homeViewModel != null ? homeViewModel.showAddEntryButton : null;
                    updateLiveDataRegistration(7, showAddEntryButtonLive);
                    showAddEntryButton = ViewDataBinding.safeUnbox(
                        showAddEntryButtonLive != null ? showAddEntryButtonLive.getValue() : null);
                    // The cash-out and report buttons show exactly when the add-entry button is
                    // hidden. With no value, add-entry is gone and the other two are visible.
                    showCashButtons = ViewDataBinding.safeUnbox(!showAddEntryButton);
                }

                if ((dirtyFlags & 0x14100L) != 0L) {
                    final LiveData<String> toolbarTitleLive =
                        homeViewModel != null ? homeViewModel.toolbarTitle : null;
                    updateLiveDataRegistration(8, toolbarTitleLive);
                    if (toolbarTitleLive != null) {
                        toolbarTitle = toolbarTitleLive.getValue();
                    }
                }

                if ((dirtyFlags & 0x14200L) != 0L) {
                    // The LiveData is raw, so its value is cast to Boolean before unboxing.
                    final LiveData showEmptyListOverlayLive =
                        homeViewModel != null ? homeViewModel.getShowHomeOverlay() : null;
                    updateLiveDataRegistration(9, showEmptyListOverlayLive);
                    showEmptyListOverlay = ViewDataBinding.safeUnbox(
                        showEmptyListOverlayLive != null ? (Boolean) showEmptyListOverlayLive.getValue() : null);
                }

                if ((dirtyFlags & 0x14400L) != 0L) {
                    final LiveData showFirstAlarmOverlayLive =
                        homeViewModel != null ? homeViewModel.getShouldShowAlarm() : null;
                    updateLiveDataRegistration(10, showFirstAlarmOverlayLive);
                    showFirstAlarmOverlay = ViewDataBinding.safeUnbox(
                        showFirstAlarmOverlayLive != null ? (Boolean) showFirstAlarmOverlayLive.getValue() : null);
                }

                // Runs only on a full pass or a view-model swap. getCurrentDateStr and
                // getAlarmListener are read without registering an observer, so their later
                // changes appear only after one of those two events.
                if ((dirtyFlags & 0x14000L) != 0L && homeViewModel != null) {
                    // Reformat the stored yyyy-MM-dd date for display
                    final String tempDate = homeViewModel.getCurrentDateStr();
                    final boolean useDefaultLocale = homeViewModel.getLocalizeNumbers();
                    // The input is always parsed with the US locale, and the output uses the
                    // default locale only when getLocalizeNumbers is true, which changes the month
                    // abbreviation. Malformed input throws ParseException, which the catch below
                    // passes on unchanged.
                    final SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    final SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy",
                        useDefaultLocale ? Locale.getDefault() : Locale.US);
                    final Object date = sourceFormat.parse(tempDate);
                    dateStr = targetFormat.format(date == null ? "" : date);
                    alarmSetupViewModel = homeViewModel.getAlarmListener();
                }

                if ((dirtyFlags & 0x14800L) != 0L) {
                    final LiveData<Boolean> showSummaryLive =
                        homeViewModel != null ? homeViewModel.showSummary : null;
                    updateLiveDataRegistration(11, showSummaryLive);
                    showSummary = ViewDataBinding.safeUnbox(showSummaryLive != null ? showSummaryLive.getValue() : null);
                }

                // 0x16000 is bit 16, bit 14 or bit 13, the last being the showEmptyView LiveData.
                if ((dirtyFlags & 0x16000L) != 0L) {
                    final LiveData showEmptyListLive =
                        homeViewModel != null ? homeViewModel.getShowEmptyView() : null;
                    updateLiveDataRegistration(13, showEmptyListLive);
                    showEmptyList = ViewDataBinding.safeUnbox(
                        showEmptyListLive != null ? (Boolean) showEmptyListLive.getValue() : null);
                }
            }
            // hasItems has its own mask 0x18000 (bit 16 or 15) outside the view-model block, so it
            // is applied even with no view model; without either bit the value is false and
            // unused.
            final long hasItemsFlags = dirtyFlags & 0x18000L;
            final boolean booleanHasItems = hasItemsFlags != 0L ? ViewDataBinding.safeUnbox(hasItems) : false;

            if ((dirtyFlags & 0x14001L) != 0L) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashInButton, addEntryButtonText);
            }
            // The listeners never change after construction, so they are attached only on a full
            // pass.
            if ((dirtyFlags & 0x10000L) != 0L) {
                ViewBindings.setDebouncedClickListener(this.cashInButton, this.addEntryListener);
                ViewBindings.setDebouncedClickListener(this.cashOutButton, this.disableListener);
                ViewBindings.setDebouncedClickListener(this.reportButton, this.enableListener);
                ViewBindings.setDebouncedClickListener(this.firstOverlayContainer, this.emptyListListener);
                ViewBindings.setDebouncedClickListener(this.alarmOverlayContainer, this.alarmDismissListener);
                // Connects the toolbar's back action to the lambda built with id 1.
                com.taltarix.cashbook.ui.custom.CashbookToolbarKt.setOnBackClicked(this.toolbar, this.toolbarListener);
            }
            if ((dirtyFlags & 0x14080L) != 0L) {
                ViewBindings.setVisibleOrGone(this.cashInButton, showAddEntryButton);
                ViewBindings.setVisibleOrGone(this.cashOutButton, showCashButtons);
                ViewBindings.setVisibleOrGone(this.reportButton, showCashButtons);
            }
            if ((dirtyFlags & 0x14800L) != 0L) {
                ViewBindings.setVisibleOrGone(this.summaryLayout, showSummary);
            }
            if ((dirtyFlags & 0x16000L) != 0L) {
                // Shows or hides the root of the included empty-list layout.
                ViewBindings.setVisibleOrGone(this.listItemBinding.getRoot(), showEmptyList);
            }
            if (hasItemsFlags != 0L) {
                // The empty-state container is visible when hasItems is true and gone when it is
                // false or null.
                ViewBindings.setVisibleOrGone(this.emptyStateContainer, booleanHasItems);
            }
            if ((dirtyFlags & 0x14000L) != 0L) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateStr);
                // Hands the view model's alarm listener, or null when there is no view model, to
                // the included alarm setup binding.
                this.firstAlarmOverlayBinding.setDismissListener(alarmSetupViewModel);
            }
            if ((dirtyFlags & 0x14200L) != 0L) {
                ViewBindings.setVisibleOrGone(this.firstOverlayContainer, showEmptyListOverlay);
            }
            if ((dirtyFlags & 0x14400L) != 0L) {
                ViewBindings.setVisibleOrGone(this.alarmOverlayContainer, showFirstAlarmOverlay);
            }
            if ((dirtyFlags & 0x14100L) != 0L) {
                com.taltarix.cashbook.ui.custom.CashbookToolbarKt.setTitle(this.toolbar, toolbarTitle);
            }
            if ((dirtyFlags & 0x14002L) != 0L) {
                ViewBindings.setVisibleOrGone(this.toolbar, showToolbar);
            }
            if ((dirtyFlags & 0x14008L) != 0L) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceView, cashInHandText);
                // The colour is chosen from the raw double, not the formatted string.
                ViewBindings.setAmountColor(this.balanceView, cashInHandRawValue);
            }
            if ((dirtyFlags & 0x14010L) != 0L) {
                // incomeView shows today's balance, in both text and colour.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeView, todayBalanceText);
                ViewBindings.setAmountColor(this.incomeView, todayBalanceRawValue);
            }
            if ((dirtyFlags & 0x14004L) != 0L) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expenseView, todayTotalOutText);
            }
            if ((dirtyFlags & 0x14040L) != 0L) {
                // emptyView shows today's total cash-in text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView, todayTotalInText);
            }
            // The child bindings run after this binding's own views, on every pass whatever the
            // flags are.
            executeBindingsOn(this.listItemBinding);
            executeBindingsOn(this.summaryBinding);
            executeBindingsOn(this.firstAlarmOverlayBinding);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns true if this binding has dirty bits or any included binding has pending work. Only
     * the check of its own flags holds the lock; the children are asked afterwards.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listItemBinding.hasPendingBindings()) {
            return true;
        }
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        if (firstAlarmOverlayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with bit 16 alone. Every mask in executeBindings contains that bit, so
     * the next pass redoes all the work, and the children are invalidated before the rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 65536L;
        }
        listItemBinding.invalidateAll();
        summaryBinding.invalidateAll();
        firstAlarmOverlayBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 4 sets bit 4 (value 16), which the 0x14010 masks check to refresh today's balance.
     */
    private boolean onChangeViewModelTodayBalance(androidx.lifecycle.LiveData<java.lang.Double> ViewModelTodayBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 (value 4) feeds the 0x14004 masks for today's total out.
     */
    private boolean onChangeViewModelTodayTotalOut(androidx.lifecycle.LiveData<java.lang.Double> ViewModelTodayTotalOut, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 7 (value 128) also recomputes showCashButtons, so one post updates all three footer
     * buttons.
     */
    private boolean onChangeViewModelShowAddEntryButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowAddEntryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 12 (value 4096) lies outside 0x16fdf, so a change in the summary binding only reruns the
     * child bindings.
     */
    private boolean onChangeSummaryBinding(HomeSummaryBinding SummaryBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 9 (value 512) refreshes only the empty-list overlay container's visibility.
     */
    private boolean onChangeViewModelShowEmptyListOverlay(androidx.lifecycle.LiveData ViewModelShowEmptyListOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAddEntryButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelAddEntryButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTodayTotalIn(androidx.lifecycle.LiveData<java.lang.Double> ViewModelTodayTotalIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 10 (value 1024) refreshes only the alarm overlay container's visibility.
     */
    private boolean onChangeViewModelShowFirstAlarmOverlay(androidx.lifecycle.LiveData ViewModelShowFirstAlarmOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowToolbar(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCashInHand(androidx.lifecycle.LiveData<java.lang.Double> ViewModelCashInHand, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 13 (value 8192) is checked by the 0x16000 masks.
     */
    private boolean onChangeViewModelShowEmptyList(androidx.lifecycle.LiveData ViewModelShowEmptyList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowSummary(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 5 (value 32) is also outside 0x16fdf, so it leads only to the child bindings being
     * executed.
     */
    private boolean onChangeListItemBinding(SummaryHeaderBinding ListItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    // Rethrows checked exceptions (such as from date parsing) unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable passes through without a
        // ClassCastException; the RuntimeException return type only lets the call site be written
        // as a throw statement.
        throw (T) thrown;
    }
}
