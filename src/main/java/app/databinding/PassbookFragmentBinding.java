/*
 * Binds the passbook screen to a PassbookViewModel, turning sixteen LiveData registrations on the
 * model, its TransactionSelection and its PassbookFilterViewModel into view visibility, refresh
 * state, filter and entry lists and a selected-count subtitle. Each registration owns one bit of
 * dirtyFlags (0x1 to 0x8000), setViewModel sets 0x10000 and invalidateAll sets 0x20000. These only
 * mark bits and schedule a rebind, and executeBindings then snapshots the bits and updates only
 * the views whose masks match. Click and refresh listeners call back by id into the view model.
 * Two included layouts share the model and lifecycle owner and rebind at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.passbook.filter.PassbookFilterViewModel;
import app.passbook.filter.TransactionSelection;
import app.passbook.filter2.Filter;
import app.passbook.transaction.TransactionEntry;
import app.passbook.transaction.TransactionEntryAdapter;
import app.ui.alarm.fullscreen.listeners.ClickListener;
import app.ui.alarm.fullscreen.listeners.RefreshListener;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.avatar.ViewBindings;

/**
 * Implements the three handler interfaces so the listener fields can call back into this object,
 * each carrying its own id.
 */
public class PassbookFragmentBinding extends PassbookBinding5 implements ViewClickListener.ViewClickHandler, RefreshListener.RefreshHandler, ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    /**
     * Binding of the included selection footer layout, taken from slot 16; it receives the view
     * model and lifecycle owner from this binding.
     */
    public final PassbookHeaderBinding footerBinding;

    /**
     * Binding of the included empty-state layout, taken from slot 15; it is rebound alongside this
     * binding at the end of each pass.
     */
    public final PassbookBaseBinding emptyBinding;

    public final AppCompatImageButton filterButton;

    /**
     * Bit set of pending updates. It is set by the onChange handlers, setViewModel and
     * invalidateAll, and is read and cleared under synchronized(this) in executeBindings.
     */
    public long dirtyFlags;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout emptyContainer;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatImageView arrowIcon;

    /**
     * Created once in the constructor and attached only on a full rebind (bit 0x20000); each
     * carries the id that onViewClicked, onRefresh or onItemClicked receives.
     */
    public final ViewBindings.DebouncedClickListener footerClickListener;
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;
    public final View.OnClickListener clickListener;
    public final ViewBindings.DebouncedClickListener filterClickListener;
    public final ViewBindings.DebouncedClickListener backClickListener;

    static {
        // Slot layout for mapBindings has 19 slots: index 1, the content layout, includes the
        // selection footer at slot 16, and index 2, the empty container, includes the empty view
        // at slot 15.
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        INCLUDES.setIncludes(1, new String[]{"view_passbook_select_footer"}, new int[]{16}, new int[]{R.layout.view_passbook_select_footer});
        INCLUDES.setIncludes(2, new String[]{"view_passbook_empty"}, new int[]{15}, new int[]{R.layout.view_passbook_empty});
        // These views are found by id rather than by tag: the scroll view goes to slot 17 and the
        // middle guideline to slot 18.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.sv, 17);
        VIEW_IDS.put(R.id.guideMiddle, 18);
    }

    public PassbookFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills a 19-slot array matching INCLUDES, so
        // each cast below reads a fixed slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, INCLUDES, VIEW_IDS));
    }

    private PassbookFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 16 passed up matches the LiveData ids 0 to 15 dispatched in onFieldChange; the other
        // views are handed to the superclass by slot.
        super(bindingComponent, view, 16, (ExtendedFloatingActionButton) objects[14], (MaterialButton) objects[5], (Guideline) objects[18],
                (AppCompatImageButton) objects[10], (AppCompatImageView) objects[4], (RecyclerView) objects[7], (RecyclerView) objects[8],
                (RecyclerView) objects[13], (RecyclerView) objects[9], (NestedScrollView) objects[17], (TextView) objects[3],
                (TextView) objects[11]);
        // This value does not survive the constructor: invalidateAll at its end overwrites it,
        // leaving only 0x20000 set.
        this.dirtyFlags = -1L;

        // Tags were needed only to locate views during mapBindings, so each captured view has its
        // tag cleared.
        super.addButton.setTag(null);
        super.backButton.setTag(null);
        super.actionButton.setTag(null);
        super.profileImage.setTag(null);

        this.swipeRefresh = (SwipeRefreshLayout) objects[0];
        this.swipeRefresh.setTag(null);
        this.contentLayout = (ConstraintLayout) objects[1];
        this.contentLayout.setTag(null);
        this.footerBinding = (PassbookHeaderBinding) objects[16];
        // Registers the include as a child binding of this one.
        if (this.footerBinding != null) {
            setContainedBinding(this.footerBinding);
        }

        this.filterButton = (AppCompatImageButton) objects[12];
        this.filterButton.setTag(null);
        this.emptyContainer = (ConstraintLayout) objects[2];
        this.emptyContainer.setTag(null);
        this.emptyBinding = (PassbookBaseBinding) objects[15];
        if (this.emptyBinding != null) {
            setContainedBinding(this.emptyBinding);
        }

        this.arrowIcon = (AppCompatImageView) objects[6];
        this.arrowIcon.setTag(null);
        this.recyclerOne.setTag(null);
        this.recyclerTwo.setTag(null);
        this.recyclerThree.setTag(null);
        this.recyclerFour.setTag(null);
        super.titleText.setTag(null);
        super.subtitleText.setTag(null);

        // Lets the data binding library find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Ids 2, 3 and 4 select the branch in onViewClicked; id 1 is the refresh listener and id 5
        // the plain click listener.
        this.footerClickListener = new ViewClickListener(this, 3);
        this.refreshListener = new RefreshListener(this, 1);
        this.clickListener = new ClickListener(this, 5);
        this.filterClickListener = new ViewClickListener(this, 4);
        this.backClickListener = new ViewClickListener(this, 2);

        // Schedules the first full pass so every view is bound once before any LiveData change
        // arrives.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Each local field id is the one given to updateLiveDataRegistration in executeBindings,
        // so case n must stay paired with that id; for example, a change to isSyncing arrives as
        // id 2 and sets bit 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeSelectionIsSelecting((androidx.lifecycle.MutableLiveData<Boolean>) observable, fieldId);
            case 1:
                return onChangeFilteredEntries((LiveData<List<TransactionEntry>>) observable, fieldId);
            case 2:
                return onChangeViewModelIsSyncing((LiveData<Boolean>) observable, fieldId);
            case 3:
                return onChangeViewModelSmsLoaded((androidx.lifecycle.MutableLiveData<Boolean>) observable, fieldId);
            case 4:
                return onChangeViewModelShowSetupBanner((LiveData<Boolean>) observable, fieldId);
            case 5:
                return onChangeViewModelShowAddButton((LiveData<Boolean>) observable, fieldId);
            case 6:
                return onChangeIsExpanded((LiveData<Boolean>) observable, fieldId);
            case 7:
                return onChangeBankFilters((LiveData<ArrayList<Filter.TypedFilter>>) observable, fieldId);
            case 8:
                return onChangeDateFilters((LiveData<List<Filter.LabeledFilter>>) observable, fieldId);
            case 9:
                return onChangeFilterApplied((LiveData<Boolean>) observable, fieldId);
            case 10:
                return onChangeViewModelAddedTransactions((LiveData<List<String>>) observable, fieldId);
            case 11:
                return onChangeSelectedTransactionIds((LiveData<HashSet<String>>) observable, fieldId);
            case 12:
                return onChangeTypeFilters((LiveData<List<Filter.DirectionFilter>>) observable, fieldId);
            case 13:
                return onChangeSelectionIsSelectingForFilterButton((androidx.lifecycle.MutableLiveData<Boolean>) observable, fieldId);
            case 14:
                return onChangeDistinctBanks((LiveData<List<Filter.TypedFilter>>) observable, fieldId);
            case 15:
                return onChangeViewModelIsEmpty((LiveData<Boolean>) observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(PassbookViewModel model) {
        // Bit 0x10000 is part of every block mask in executeBindings, so a new model makes the
        // next pass re-read and re-register every LiveData; requestRebind defers that pass instead
        // of binding now.
        super.viewModel = model;
        synchronized (this) {
            this.dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(17);

        requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        PassbookViewModel viewModel = super.viewModel;
        boolean isViewModelNotNull = viewModel != null;
        if (isViewModelNotNull) {
            TransactionSelection transactionSelection = viewModel.getSummaryHelper();
            boolean isSelectedNotNull = transactionSelection != null;
            if (isSelectedNotNull) {
                transactionSelection.isSelectingEntriesOn().setValue(Boolean.TRUE);
                androidx.lifecycle.MutableLiveData<Boolean> selectedTransactionsFilterMutable = transactionSelection.getFilterChange();
                Boolean bool = selectedTransactionsFilterMutable.getValue();
                selectedTransactionsFilterMutable.setValue(!(bool != null ? bool : Boolean.TRUE));
            }
        }
    }

    /** Pull to refresh reads the SMS inbox again. */
    @Override
    public final void onRefresh() {
        PassbookViewModel viewModel = super.viewModel;
        if (viewModel != null) {
            viewModel.refreshSms();
        }
    }

    @Override
    public final void onViewClicked(int viewId, View view) {
        if (viewId != 2) {
            if (viewId != 3) {
                if (viewId == 4) {
                    PassbookViewModel viewModel = super.viewModel;
                    boolean isViewModelNotNull = viewModel != null;
                    if (isViewModelNotNull) {
                        TransactionSelection transactionSelection = viewModel.getSummaryHelper();
                        boolean isSelectedNotNull = transactionSelection != null;
                        if (isSelectedNotNull) {
                            transactionSelection.isSelectingEntriesOn().setValue(Boolean.FALSE);
                            transactionSelection.setAllSelected(null, false);
                        }
                    }
                }
            } else {
                PassbookViewModel viewModel = super.viewModel;
                boolean isViewModelNotNull = viewModel != null;
                if (isViewModelNotNull) {
                    PassbookFilterViewModel passbookFilterViewModel = viewModel.getPassbookActions();
                    boolean isFilterNotNull = passbookFilterViewModel != null;
                    if (isFilterNotNull) {
                        passbookFilterViewModel.toggleExpanded(true);
                    }
                }
            }
        } else {
            PassbookViewModel viewModel = super.viewModel;
            boolean isViewModelNotNull = viewModel != null;
            if (isViewModelNotNull) {
                PassbookFilterViewModel passbookFilterViewModel = viewModel.getPassbookActions();
                boolean isFilterNotNull = passbookFilterViewModel != null;
                if (isFilterNotNull) {
                    passbookFilterViewModel.toggleExpanded(false);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PassbookViewModel viewModel = super.viewModel;

        // These are the defaults when a source is null; safeUnbox maps a null Boolean to false.
        boolean isSelectingEntries = false;
        String selectedCountText = null;
        boolean isSyncing = false;
        boolean isSetupBannerVisible = false;
        boolean isAddButtonVisible = false;
        boolean isFilterButtonVisible = false;
        boolean isGoneExpandedLabelVisible = false;
        boolean isVisibleExpandedLabelVisible = false;

        List<Filter.LabeledFilter> dateFilters = null;
        List<Filter.TypedFilter> bankFilters = null;
        boolean isFilterApplied = false;
        List<Filter.DirectionFilter> typeFilters = null;
        List<TransactionEntry> entries = null;
        boolean hasEntries = false;

        // 0x3ffff covers all eighteen bits. Every inner mask also contains 0x30000, so after
        // setViewModel or invalidateAll every block runs; for example, 0x30408 & 0x20000 is
        // non-zero.
        if ((0x3ffffL & localDirtyFlags) != 0L) {
            // 0x32801 is the union of the three selection masks below (0x1, 0x800, 0x2000 plus
            // 0x30000), so the TransactionSelection is fetched once for all of them.
            if ((0x32801L & localDirtyFlags) != 0L) {
                TransactionSelection transactionSelection = viewModel != null ? viewModel.getSummaryHelper() : null;
                if ((localDirtyFlags & 0x30001L) != 0L) {
                    LiveData<Boolean> isSelectingEntriesLiveData = transactionSelection != null ? transactionSelection.isSelectingEntriesOn() : null;
                    // Registering under id 0 routes later changes of this LiveData to
                    // onChangeSelectionIsSelecting and bit 0x1.
                    updateLiveDataRegistration(0, isSelectingEntriesLiveData);
                    isSelectingEntries = ViewDataBinding.safeUnbox(isSelectingEntriesLiveData != null ? isSelectingEntriesLiveData.getValue() : null);
                }
                if ((localDirtyFlags & 0x30800L) != 0L) {
                    LiveData<HashSet<String>> selectedTransactionIdsMutable = transactionSelection != null ? transactionSelection.getSelectedIdsLive() : null;
                    updateLiveDataRegistration(11, selectedTransactionIdsMutable);
                    HashSet<String> selectedTransactionIds = selectedTransactionIdsMutable != null ? selectedTransactionIdsMutable.getValue() : null;
                    // A missing or null id set counts as 0, so the subtitle still gets a formatted
                    // string.
                    int selectedCount = selectedTransactionIds != null ? selectedTransactionIds.size() : 0;
                    selectedCountText = super.subtitleText.getResources().getString(R.string.passbook_selected_count, selectedCount);
                }
                if ((localDirtyFlags & 0x32000L) != 0L) {
                    // This is the same isSelectingEntriesOn LiveData as above, registered again
                    // under id 13 so the filter button's visibility has its own bit, 0x2000.
                    LiveData<Boolean> isSelectingEntriesForFilter = transactionSelection != null ? transactionSelection.isSelectingEntriesOn() : null;
                    updateLiveDataRegistration(13, isSelectingEntriesForFilter);
                    isFilterButtonVisible = ViewDataBinding.safeUnbox(isSelectingEntriesForFilter != null ? isSelectingEntriesForFilter.getValue() : null);
                }
            }
            if ((localDirtyFlags & 0x30004L) != 0L) {
                LiveData<Boolean> isSyncingLiveData = viewModel != null ? viewModel.isSyncing() : null;
                updateLiveDataRegistration(2, isSyncingLiveData);
                isSyncing = ViewDataBinding.safeUnbox(isSyncingLiveData != null ? isSyncingLiveData.getValue() : null);
            }
            if ((localDirtyFlags & 0x30408L) != 0L) {
                LiveData<Boolean> smsLoadedMutable = null;
                LiveData<List<String>> addedTransactions = null;
                if (viewModel != null) {
                    smsLoadedMutable = viewModel.getSmsLoadedMutable();
                    addedTransactions = viewModel.getAddedTransactions();
                }
                updateLiveDataRegistration(3, smsLoadedMutable);
                updateLiveDataRegistration(10, addedTransactions);

                // the values are only read here; a change refreshes the entries list below
                if (smsLoadedMutable != null) {
                    Boolean smsLoaded = smsLoadedMutable.getValue();
                }
                if (addedTransactions != null) {
                    List<String> addedTransactionsValue = addedTransactions.getValue();
                }
            }
            if ((localDirtyFlags & 0x30010L) != 0L) {
                LiveData<Boolean> showSetupBanner = viewModel != null ? viewModel.getShowSetupBanner() : null;
                updateLiveDataRegistration(4, showSetupBanner);
                isSetupBannerVisible = ViewDataBinding.safeUnbox(showSetupBanner != null ? showSetupBanner.getValue() : null);
            }
            if ((localDirtyFlags & 0x30020L) != 0L) {
                LiveData<Boolean> showAddButton = viewModel != null ? viewModel.getShowAddButton() : null;
                updateLiveDataRegistration(5, showAddButton);
                isAddButtonVisible = ViewDataBinding.safeUnbox(showAddButton != null ? showAddButton.getValue() : null);
            }
            // 0x353c2 is the union of the filter masks below (0x2, 0x40, 0x80, 0x100, 0x200,
            // 0x1000, 0x4000 plus 0x30000), so getPassbookActions is called once when any of them
            // is dirty.
            if ((localDirtyFlags & 0x353c2L) != 0L) {
                PassbookFilterViewModel passbookFilterViewModel = viewModel != null ? viewModel.getPassbookActions() : null;
                if ((localDirtyFlags & 0x30002L) != 0L) {
                    LiveData<List<TransactionEntry>> viewModelEntries = passbookFilterViewModel != null ? passbookFilterViewModel.getFilteredEntries() : null;
                    updateLiveDataRegistration(1, viewModelEntries);
                    entries = viewModelEntries != null ? viewModelEntries.getValue() : null;
                }
                if ((localDirtyFlags & 0x30040L) != 0L) {
                    LiveData<Boolean> isExpanded = passbookFilterViewModel != null ? passbookFilterViewModel.isExpanded() : null;
                    updateLiveDataRegistration(6, isExpanded);
                    // isExpanded chooses between two view groups. True shows the action button and
                    // the filter lists recyclerOne, recyclerTwo and recyclerFour; false shows the
                    // back button, profile image and title instead. A null value counts as
                    // collapsed.
                    isVisibleExpandedLabelVisible = ViewDataBinding.safeUnbox(isExpanded != null ? isExpanded.getValue() : null);
                    isGoneExpandedLabelVisible = ViewDataBinding.safeUnbox(!isVisibleExpandedLabelVisible);
                }
                // Bank filters (id 7) and distinct banks (id 14) share this block, so a change to
                // either re-reads the distinct bank list, which is what recyclerTwo receives.
                if ((localDirtyFlags & 0x34080L) != 0L) {
                    LiveData<ArrayList<Filter.TypedFilter>> bankFilters2 = null;
                    LiveData<List<Filter.TypedFilter>> distinctBanksLive = null;
                    if (passbookFilterViewModel != null) {
                        bankFilters2 = passbookFilterViewModel.getBankFilters();
                        distinctBanksLive = passbookFilterViewModel.getDistinctBanksLive();
                    }
                    updateLiveDataRegistration(7, bankFilters2);
                    updateLiveDataRegistration(14, distinctBanksLive);
                    bankFilters = distinctBanksLive != null ? distinctBanksLive.getValue() : null;
                }
                if ((localDirtyFlags & 0x30100L) != 0L) {
                    LiveData<List<Filter.LabeledFilter>> viewModelDateFilters = passbookFilterViewModel != null ? passbookFilterViewModel.getDateFilters() : null;
                    updateLiveDataRegistration(8, viewModelDateFilters);
                    dateFilters = viewModelDateFilters != null ? viewModelDateFilters.getValue() : null;
                }
                if ((localDirtyFlags & 0x30200L) != 0L) {
                    LiveData<Boolean> filterApplied = passbookFilterViewModel != null ? passbookFilterViewModel.getFilterApplied() : null;
                    updateLiveDataRegistration(9, filterApplied);
                    isFilterApplied = ViewDataBinding.safeUnbox(filterApplied != null ? filterApplied.getValue() : null);
                }
                if ((localDirtyFlags & 0x31000L) != 0L) {
                    LiveData<List<Filter.DirectionFilter>> viewModelTypeFilters = passbookFilterViewModel != null ? passbookFilterViewModel.getTypeFilters() : null;
                    updateLiveDataRegistration(12, viewModelTypeFilters);
                    typeFilters = viewModelTypeFilters != null ? viewModelTypeFilters.getValue() : null;
                }
            }
            if ((localDirtyFlags & 0x38000L) != 0L) {
                LiveData<Boolean> isEmptyTemp = viewModel != null ? viewModel.isEmpty() : null;
                updateLiveDataRegistration(15, isEmptyTemp);
                // hasEntries is the inverse of isEmpty; a null isEmpty unboxes to false, so the
                // entries list is shown.
                hasEntries = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isEmptyTemp != null ? isEmptyTemp.getValue() : null));
            }
        }

        if ((localDirtyFlags & 0x20000L) != 0) {
            // Listeners are attached only on a full rebind. A later setViewModel does not reattach
            // them, but they read super.viewModel at click time and so follow the current model
            // anyway.
            this.addButton.setOnClickListener(this.clickListener);
            ViewBindings.setDebouncedClickListener(this.backButton, this.backClickListener);
            ViewBindings.setDebouncedClickListener(this.actionButton, this.footerClickListener);
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
            ViewBindings.setDebouncedClickListener(this.filterButton, this.filterClickListener);
        }
        if ((localDirtyFlags & 0x30010L) != 0) {
            ViewBindings.setVisibleOrGone(this.addButton, isSetupBannerVisible);
        }
        if ((localDirtyFlags & 0x30040L) != 0) {
            // recyclerThree, the entries list, is not part of this toggle; its visibility comes
            // only from isEmpty.
            ViewBindings.setVisibleOrGone(this.backButton, isGoneExpandedLabelVisible);
            ViewBindings.setVisibleOrGone(this.actionButton, isVisibleExpandedLabelVisible);
            ViewBindings.setVisibleOrGone(this.profileImage, isGoneExpandedLabelVisible);
            ViewBindings.setVisibleOrGone(this.recyclerOne, isVisibleExpandedLabelVisible);
            ViewBindings.setVisibleOrGone(this.recyclerTwo, isVisibleExpandedLabelVisible);
            ViewBindings.setVisibleOrGone(this.recyclerFour, isVisibleExpandedLabelVisible);
            ViewBindings.setVisibleOrGone(super.titleText, isGoneExpandedLabelVisible);
        }
        if ((localDirtyFlags & 0x30004L) != 0) {
            this.swipeRefresh.setRefreshing(isSyncing);
        }
        if ((localDirtyFlags & 0x30020L) != 0) {
            // The swipe-refresh layout from slot 0 is hidden when showAddButton is false or null,
            // because safeUnbox turns null into false.
            ViewBindings.setVisibleOrGone(this.swipeRefresh, isAddButtonVisible);
        }
        if ((localDirtyFlags & 0x30000L) != 0) {
            // Both includes get the model here on a view-model change or full rebind, before
            // executeBindingsOn rebinds them at the end of this same pass.
            this.footerBinding.setViewModel(viewModel);
            this.emptyBinding.setPassbookViewModel(viewModel);
        }
        if ((localDirtyFlags & 0x32000L) != 0) {
            ViewBindings.setVisibleOrGone(this.filterButton, isFilterButtonVisible);
        }
        if ((localDirtyFlags & 0x30200L) != 0) {
            ViewBindings.setVisibleOrGone(this.arrowIcon, isFilterApplied);
        }
        if ((localDirtyFlags & 0x30100L) != 0) {
            // Each filter list receives its latest list, which is null when its source or the view
            // model is null.
            ViewBindings.onFilterChange(this.recyclerOne, dateFilters);
        }
        if ((localDirtyFlags & 0x34080L) != 0) {
            ViewBindings.onFilterChange(this.recyclerTwo, bankFilters);
        }
        if ((localDirtyFlags & 0x30002L) != 0) {
            // hands the entries to the list's adapter, if it is the entry adapter
            RecyclerView recyclerView = this.recyclerThree;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // If no TransactionEntryAdapter is attached yet, the entries are not kept. The list
            // then fills only on the next 0x2 change or full rebind, so the adapter must be set
            // before the first pass.
            ListAdapter listAdapter = !(adapter instanceof TransactionEntryAdapter) ? null : (TransactionEntryAdapter) adapter;
            if (listAdapter != null) {
                listAdapter.submitList(entries);
            }
        }
        if ((localDirtyFlags & 0x38000L) != 0) {
            ViewBindings.setVisibleOrGone(this.recyclerThree, hasEntries);
        }
        // Runs after submitList in the same pass, so an SMS reload or added transaction redraws
        // the rows even when the entry list itself did not change.
        if ((localDirtyFlags & 0x30408L) != 0) {
            RecyclerView recyclerView = this.recyclerThree;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if ((localDirtyFlags & 0x31000L) != 0) {
            ViewBindings.onFilterChange(this.recyclerFour, typeFilters);
        }
        if ((localDirtyFlags & 0x30800L) != 0) {
            // The text is kept current even while the subtitle is hidden, so it is already correct
            // when selection mode makes the subtitle visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.subtitleText, selectedCountText);
        }
        if ((localDirtyFlags & 0x30001L) != 0) {
            ViewBindings.setVisibleOrGone(super.subtitleText, isSelectingEntries);
        }
        // Includes are rebound last so they see the view model set above in this pass.
        executeBindingsOn(this.emptyBinding);
        executeBindingsOn(this.footerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards this read against a handler setting a bit concurrently; the binding is
        // pending if any bit is set here or either include has work of its own.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.emptyBinding.hasPendingBindings() ||
                this.footerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 131072;
        }
        this.emptyBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Each onChange handler reacts only to fieldId 0: it sets its own bit and returns true so the
     * base class schedules a rebind. Any other fieldId returns false and changes nothing. Here,
     * bit 0x1 drives the subtitle's visibility.
     */
    private boolean onChangeSelectionIsSelecting(androidx.lifecycle.MutableLiveData<Boolean> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 re-reads the filtered entries and resubmits them to the entries adapter.
     */
    private boolean onChangeFilteredEntries(LiveData<List<TransactionEntry>> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 updates the swipe-refresh spinner.
     */
    private boolean onChangeViewModelIsSyncing(LiveData<Boolean> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 only triggers notifyDataSetChanged on the entries list.
     */
    private boolean onChangeViewModelSmsLoaded(androidx.lifecycle.MutableLiveData<Boolean> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 updates the add button's visibility.
     */
    private boolean onChangeViewModelShowSetupBanner(LiveData<Boolean> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 updates the swipe-refresh layout's visibility.
     */
    private boolean onChangeViewModelShowAddButton(LiveData<Boolean> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 swaps the expanded and collapsed view groups.
     */
    private boolean onChangeIsExpanded(LiveData<Boolean> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 shares a block with 0x4000; either way, recyclerTwo is refreshed from the distinct
     * bank list.
     */
    private boolean onChangeBankFilters(LiveData<ArrayList<Filter.TypedFilter>> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 refreshes recyclerOne with the date filters.
     */
    private boolean onChangeDateFilters(LiveData<List<Filter.LabeledFilter>> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 shows or hides the arrow icon.
     */
    private boolean onChangeFilterApplied(LiveData<Boolean> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400, like 0x8, only triggers notifyDataSetChanged on the entries list.
     */
    private boolean onChangeViewModelAddedTransactions(LiveData<List<String>> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x800 recomputes the selected-count subtitle text.
     */
    private boolean onChangeSelectedTransactionIds(LiveData<HashSet<String>> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1000 refreshes recyclerFour with the type filters.
     */
    private boolean onChangeTypeFilters(LiveData<List<Filter.DirectionFilter>> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2000 updates the filter button's visibility from the selection mode.
     */
    private boolean onChangeSelectionIsSelectingForFilterButton(androidx.lifecycle.MutableLiveData<Boolean> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4000 reloads the distinct banks into recyclerTwo.
     */
    private boolean onChangeDistinctBanks(LiveData<List<Filter.TypedFilter>> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8000 shows or hides the entries list.
     */
    private boolean onChangeViewModelIsEmpty(LiveData<Boolean> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

}
