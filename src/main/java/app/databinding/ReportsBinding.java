/*
 * Binds a reports screen layout to a ReportsViewModel and an empty-state flag, turning eight
 * observed LiveData fields and two setters into view updates. Each change only sets a bit in
 * mDirtyFlags under the object's lock and asks for a rebind. executeBindings later snapshots and
 * clears those bits and updates just the views whose bits were set. Clicks from five debounced
 * listeners come back through onViewClicked with a source id, which posts ReportsEvent values,
 * starts an export, or sends an analytics event for the filter button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.data.models.db.transaction.TransactionDailyEntity;
import com.taltarix.cashbook.ui.maintabs.reports.ReportsViewModel;

import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.tracking.AnalyticsHelper;
import app.ui.avatar.ViewBindings;
import app.pin.AmountType;
import app.pin.AmountTypeKt;
import app.report.filter.ReportSortFilterSearchData;
import app.report.filter.ReportsAdapter;
import app.report.filter.ReportsEvent;
import app.hilt.componentfragment.alt.ReportFilterType;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class ReportsBinding extends ReportsFragmentBinding implements ViewClickListener.ViewClickHandler {
    /**
     * Maps the layout ids of views found by id rather than by binding tag to their slots, 14 to
     * 27, in the array mapBindings fills. Slots 0 to 13 hold the tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each of the five callbacks carries a fixed source id from 1 to 5, set in the constructor,
     * and onViewClicked switches on that id.
     */
    public final ViewBindings.DebouncedClickListener mCallback36;
    public final ViewBindings.DebouncedClickListener mCallback37;
    public final ViewBindings.DebouncedClickListener mCallback38;
    public final ViewBindings.DebouncedClickListener mCallback39;
    public final ViewBindings.DebouncedClickListener mCallback40;
    /**
     * Bits 0x1 to 0x80 mark changes of the eight LiveData fields in local field order 0 to 7.
     * 0x100 marks a new empty-state flag, 0x200 a new view model and 0x400 a full rebind. Always
     * read and written inside synchronized (this).
     */
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    /**
     * mboundView11 and mboundView13 are shown when the daily list is empty and mboundView12 when
     * it has entries. mboundView12 starts an export and mboundView13 posts Back.
     */
    public final ConstraintLayout mboundView11;
    public final MaterialButton mboundView12;
    public final MaterialButton mboundView13;
    /**
     * Shown or hidden by the dateIconVisible LiveData.
     */
    public final AppCompatImageView mboundView6;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.viewFilter, 14);
        sparseIntArray.put(R.id.cvDateRange, 15);
        sparseIntArray.put(R.id.ivStartDate, 16);
        sparseIntArray.put(R.id.dateVerticalSeparator, 17);
        sparseIntArray.put(R.id.ivEndDate, 18);
        sparseIntArray.put(R.id.cvFilter, 19);
        sparseIntArray.put(R.id.viewSummary, 20);
        sparseIntArray.put(R.id.tvTotalInTitle, 21);
        sparseIntArray.put(R.id.tvTotalOutTitle, 22);
        sparseIntArray.put(R.id.tvTotalNetTitle, 23);
        sparseIntArray.put(R.id.tableHeader, 24);
        sparseIntArray.put(R.id.ivEmpty, 25);
        sparseIntArray.put(R.id.tvEmpty, 26);
        sparseIntArray.put(R.id.cvFooter, 27);
    }

    public ReportsBinding(final DataBindingComponent _bindingComponent, final View root) {
        // Finds all 28 views of the inflated layout in a single pass, by binding tag or by the ids
        // in sViewsWithIds. The resulting array goes to the private constructor so every slot
        // comes from the same lookup.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 28, null, sViewsWithIds));
    }

    // The views are mapped once and handed to the constructor that stores them.
    private ReportsBinding(final DataBindingComponent _bindingComponent, final View root, final Object[] bindings) {
        // Local field count 8 reserves one observer slot for each LiveData tracked in
        // executeBindings. The slot indexes read here must match the layout's tags, so a changed
        // layout needs this mapping changed too.
        super(_bindingComponent, root, 8, (MaterialButton) bindings[4], (MaterialButton) bindings[5], (MaterialButton) bindings[2], (CardView) bindings[15], (CardView) bindings[19], (CardView) bindings[27], (View) bindings[17], (ImageView) bindings[25], (ImageView) bindings[18], (ImageView) bindings[16], (RecyclerView) bindings[10], (ConstraintLayout) bindings[24], (TextView) bindings[26], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[21], (TextView) bindings[7], (TextView) bindings[23], (TextView) bindings[9], (TextView) bindings[22], (TextView) bindings[8], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[20]);
        // All bits are set until invalidateAll below replaces them with 0x400, so
        // hasPendingBindings reports true during construction.
        this.mDirtyFlags = -1L;
        // The tags served only to locate the views in mapBindings, and they are cleared once the
        // views are stored.
        this.btnWhatsAppReports.setTag((Object) null);
        this.btnShareReports.setTag((Object) null);
        this.btnSelectPeriod.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView11 = (ConstraintLayout) bindings[11];
        this.mboundView11.setTag((Object) null);
        this.mboundView12 = (MaterialButton) bindings[12];
        this.mboundView12.setTag((Object) null);
        this.mboundView13 = (MaterialButton) bindings[13];
        this.mboundView13.setTag((Object) null);
        this.mboundView6 = (AppCompatImageView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.entryList.setTag((Object) null);
        this.entryText.setTag((Object) null);
        this.emptyTitle.setTag((Object) null);
        this.entryCount.setTag((Object) null);
        this.totalIn.setTag((Object) null);
        this.totalOut.setTag((Object) null);
        // Storing the binding on the root under the dataBinding id lets DataBindingUtil.getBinding
        // return this object for the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        // Source ids 1 and 2 post SelectDate with 0 and 1, 3 handles the filter click, 4 exports
        // and 5 posts Back. These numbers must match the branches in onViewClicked.
        this.mCallback38 = new ViewClickListener(this, 2);
        this.mCallback40 = new ViewClickListener(this, 5);
        this.mCallback37 = new ViewClickListener(this, 3);
        this.mCallback39 = new ViewClickListener(this, 4);
        this.mCallback36 = new ViewClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first executeBindings.
        this.invalidateAll();
    }

    /**
     * Each onChange handler sets its LiveData's bit only when the property id is 0, the id used
     * for a change of the whole value. It then returns true so a rebind is scheduled, while any
     * other id returns false and changes nothing. Bit 0x80 drives the empty and non-empty views
     * and the adapter's list.
     */
    private boolean onChangeViewModelDailyEntries(final LiveData<List<TransactionDailyEntity>> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Bit 0x40 drives the text of entryCount.
     */
    private boolean onChangeViewModelEntriesCountText(final LiveData<String> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Bit 0x20 drives the visibility of mboundView6.
     */
    private boolean onChangeViewModelDateIconVisible(final LiveData<Boolean> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Bit 0x10 drives the text of totalIn.
     */
    private boolean onChangeViewModelTotalInText(final LiveData<String> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Bit 0x1 drives the text of entryText.
     */
    private boolean onChangeViewModelSummaryTitleText(final LiveData<String> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Bit 0x8 drives the amount type of totalIn.
     */
    private boolean onChangeViewModelTotalInAmountType(final LiveData<AmountType> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Bit 0x4 drives the text of totalOut.
     */
    private boolean onChangeViewModelTotalOutText(final LiveData<String> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Bit 0x2 drives the text of emptyTitle.
     */
    private boolean onChangeViewModelBalanceText(final LiveData<String> liveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still set, meaning executeBindings has not yet consumed the latest
        // change.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any bits already set are replaced by 0x400. Every
            // check in executeBindings includes 0x400, so all views are refreshed and the
            // listeners are reattached.
            this.mDirtyFlags = 1024L;
        }
        this.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the local field index given to updateLiveDataRegistration and n2 is the property
        // id. Indexes 0 to 7 match the registration order in executeBindings, so each change
        // reaches its own handler, and any other index returns false.
        if (n == 0) {
            return this.onChangeViewModelSummaryTitleText((LiveData<String>) o, n2);
        }
        if (n == 1) {
            return this.onChangeViewModelBalanceText((LiveData<String>) o, n2);
        }
        if (n == 2) {
            return this.onChangeViewModelTotalOutText((LiveData<String>) o, n2);
        }
        if (n == 3) {
            return this.onChangeViewModelTotalInAmountType((LiveData<AmountType>) o, n2);
        }
        if (n == 4) {
            return this.onChangeViewModelTotalInText((LiveData<String>) o, n2);
        }
        if (n == 5) {
            return this.onChangeViewModelDateIconVisible((LiveData<Boolean>) o, n2);
        }
        if (n == 6) {
            return this.onChangeViewModelEntriesCountText(
                    (LiveData<String>) o, n2);
        }
        return n == 7 && this.onChangeViewModelDailyEntries(
                (LiveData<List<TransactionDailyEntity>>) o, n2);
    }

    @Override
    public final void onViewClicked(final int sourceId, final View view) {
        // JSONObject.put can throw the checked JSONException. Catching Throwable and passing it to
        // rethrow lets it leave this method unchanged without a throws clause.
        try {
            if (sourceId != 1) {
                if (sourceId != 2) {
                    if (sourceId != 3) {
                        if (sourceId != 4) {
                            // Source 5 posts ReportsEvent.Back. Like every branch here, it does
                            // nothing when no view model is set.
                            if (sourceId == 5) {
                                final ReportsViewModel mViewModel = this.mViewModel;
                                boolean b;
                                if (mViewModel != null) {
                                    b = true;
                                } else {
                                    b = false;
                                }
                                if (b) {
                                    mViewModel.getEvents().setValue(new ReportsEvent.Back());
                                }
                            }
                        } else {
                            // Source 4 starts an export on the view model.
                            final ReportsViewModel mViewModel2 = this.mViewModel;
                            boolean b;
                            if (mViewModel2 != null) {
                                b = true;
                            } else {
                                b = false;
                            }
                            if (b) {
                                mViewModel2.export();
                            }
                        }
                    } else {
                        // Source 3 reads the date range twice, and a null range puts null start
                        // and end dates into the properties.
                        final ReportsViewModel mViewModel3 = this.mViewModel;
                        boolean b;
                        if (mViewModel3 != null) {
                            b = true;
                        } else {
                            b = false;
                        }
                        if (b) {
                            final JSONObject properties = new JSONObject();
                            final ReportSortFilterSearchData startRange = mViewModel3.getDateRange().getValue();
                            final String startDate = startRange != null ? startRange.getStartDate() : null;
                            properties.put("startDate", startDate);
                            final ReportSortFilterSearchData endRange = mViewModel3.getDateRange().getValue();
                            final String endDate = endRange != null ? endRange.getEndDate() : null;
                            properties.put("endDate", endDate);
                            // Passes the view model's preferences and the properties object to the
                            // Outlines helpers with the shop name and user name keys before the
                            // event is sent.
                            support.outline.Outlines.putPrefString(mViewModel3.preferences, "business/shop_name", "k", properties, "business/shop_name");
                            support.outline.Outlines.putPrefValue(mViewModel3.preferences, "user_name", "k", properties, "user_name");
                            final AnalyticsHelper analyticsHelper = mViewModel3.analyticsHelper;
                            new JSONObject();
                            // The analytics event is sent first, then FilterClicked is posted with
                            // the current filter type.
                            analyticsHelper.sendEvent("CashRegisterFilterClick", properties, null);
                            mViewModel3.getEvents().setValue(new ReportsEvent.FilterClicked(mViewModel3.getFilterType()));
                        }
                    }
                } else {
                    // Source 2 posts SelectDate with 1. requireNonNull throws NullPointerException
                    // when the date range LiveData holds no value, and the catch passes it on.
                    final ReportsViewModel mViewModel4 = this.mViewModel;
                    boolean b;
                    if (mViewModel4 != null) {
                        b = true;
                    } else {
                        b = false;
                    }
                    if (b) {
                        mViewModel4.getEvents().setValue(new ReportsEvent.SelectDate(Objects.requireNonNull(mViewModel4.getDateRange().getValue()), 1, false));
                    }
                }
            } else {
                // Source 1 posts SelectDate with 0 under the same non-null rule for the date
                // range.
                final ReportsViewModel mViewModel5 = this.mViewModel;
                boolean b;
                if (mViewModel5 != null) {
                    b = true;
                } else {
                    b = false;
                }
                if (b) {
                    mViewModel5.getEvents().setValue(new ReportsEvent.SelectDate(Objects.requireNonNull(mViewModel5.getDateRange().getValue()), 0, false));
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns, and the throw keeps the compiler's flow analysis satisfied.
            throw rethrow(thrown);
        }
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared under the lock, and the views are updated outside it. A
            // change that arrives meanwhile sets fresh bits and requests another rebind, so it is
            // not lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean mEmptyStateVisible = this.mEmptyStateVisible;
        final ReportsViewModel mViewModel = this.mViewModel;
        // 0x500 is the empty-state bit plus the full-rebind bit. A null flag unboxes to false, so
        // the root is hidden.
        final long emptyStateDirty = 0x500L & mDirtyFlags;
        final boolean rootVisible = emptyStateDirty != 0L ? ViewDataBinding.safeUnbox(mEmptyStateVisible) : false;
        String summaryTitleValue;
        String balanceValue;
        String totalOutValue;
        AmountType totalInAmountTypeValue;
        String totalInValue;
        boolean dateIconVisibleValue;
        String entriesCountValue;
        List<TransactionDailyEntity> dailyEntriesValue;
        boolean hasEntries;
        boolean noEntries;
        // 0x6FF covers the eight LiveData bits, the view model bit and the full-rebind bit. Each
        // block below adds 0x600 to its own bit, so a new view model or a full rebind re-reads
        // every LiveData. Example: after setViewModel the flags are 0x200, 0x200 & 0x601 is
        // nonzero, and the summary text is fetched and re-registered.
        if ((0x6FFL & mDirtyFlags) != 0L) {
            if ((mDirtyFlags & 0x601L) != 0L) {
                final LiveData<String> summaryTitleText;
                if (mViewModel != null) {
                    summaryTitleText = mViewModel.getSummaryTitleText();
                } else {
                    summaryTitleText = null;
                }
                // Registering at index 0 ties this LiveData to onFieldChange index 0. Passing null
                // when there is no view model drops the observer on the previous LiveData.
                this.updateLiveDataRegistration(0, summaryTitleText);
                if (summaryTitleText != null) {
                    summaryTitleValue = summaryTitleText.getValue();
                } else {
                    summaryTitleValue = null;
                }
            } else {
                summaryTitleValue = null;
            }
            if ((mDirtyFlags & 0x602L) != 0L) {
                final LiveData<String> balanceText;
                if (mViewModel != null) {
                    balanceText = mViewModel.getBalanceText();
                } else {
                    balanceText = null;
                }
                this.updateLiveDataRegistration(1, balanceText);
                if (balanceText != null) {
                    balanceValue = balanceText.getValue();
                } else {
                    balanceValue = null;
                }
            } else {
                balanceValue = null;
            }
            if ((mDirtyFlags & 0x604L) != 0L) {
                final LiveData<String> totalOutText;
                if (mViewModel != null) {
                    totalOutText = mViewModel.getTotalOutText();
                } else {
                    totalOutText = null;
                }
                this.updateLiveDataRegistration(2, totalOutText);
                if (totalOutText != null) {
                    totalOutValue = totalOutText.getValue();
                } else {
                    totalOutValue = null;
                }
            } else {
                totalOutValue = null;
            }
            if ((mDirtyFlags & 0x608L) != 0L) {
                final LiveData<AmountType> totalInAmountType;
                if (mViewModel != null) {
                    totalInAmountType = mViewModel.getTotalInAmountType();
                } else {
                    totalInAmountType = null;
                }
                this.updateLiveDataRegistration(3, totalInAmountType);
                if (totalInAmountType != null) {
                    totalInAmountTypeValue = totalInAmountType.getValue();
                } else {
                    totalInAmountTypeValue = null;
                }
            } else {
                totalInAmountTypeValue = null;
            }
            if ((mDirtyFlags & 0x610L) != 0L) {
                final LiveData<String> totalInText;
                if (mViewModel != null) {
                    totalInText = mViewModel.getTotalInText();
                } else {
                    totalInText = null;
                }
                this.updateLiveDataRegistration(4, totalInText);
                if (totalInText != null) {
                    totalInValue = totalInText.getValue();
                } else {
                    totalInValue = null;
                }
            } else {
                totalInValue = null;
            }
            if ((mDirtyFlags & 0x620L) != 0L) {
                final LiveData<Boolean> dateIconVisible;
                if (mViewModel != null) {
                    dateIconVisible = mViewModel.getDateIconVisible();
                } else {
                    dateIconVisible = null;
                }
                this.updateLiveDataRegistration(5, dateIconVisible);
                // A null LiveData or a null value unboxes to false, which hides mboundView6.
                dateIconVisibleValue = ViewDataBinding.safeUnbox(dateIconVisible != null ? dateIconVisible.getValue() : null);
            } else {
                dateIconVisibleValue = false;
            }
            if ((mDirtyFlags & 0x640L) != 0L) {
                final LiveData<String> entriesCountText;
                if (mViewModel != null) {
                    entriesCountText = mViewModel.getEntriesCountText();
                } else {
                    entriesCountText = null;
                }
                this.updateLiveDataRegistration(6, entriesCountText);
                if (entriesCountText != null) {
                    entriesCountValue = entriesCountText.getValue();
                } else {
                    entriesCountValue = null;
                }
            } else {
                entriesCountValue = null;
            }
            if ((mDirtyFlags & 0x680L) != 0L) {
                final LiveData<List<TransactionDailyEntity>> dailyEntries;
                if (mViewModel != null) {
                    dailyEntries = mViewModel.getDailyEntries();
                } else {
                    dailyEntries = null;
                }
                this.updateLiveDataRegistration(7, dailyEntries);
                if (dailyEntries != null) {
                    dailyEntriesValue = dailyEntries.getValue();
                } else {
                    dailyEntriesValue = null;
                }
                // A null list counts as size 0. Example: an empty list gives hasEntries false and
                // noEntries true, so mboundView11 and mboundView13 show and mboundView12 hides,
                // while three entries reverse that.
                final int size;
                if (dailyEntriesValue != null) {
                    size = dailyEntriesValue.size();
                } else {
                    size = 0;
                }
                hasEntries = size != 0;
                noEntries = size == 0;
            } else {
                // When bit 0x80 and the model and full bits are clear, both flags stay false, but
                // the views that use them are only touched under the same 0x680 mask below.
                dailyEntriesValue = null;
                hasEntries = false;
                noEntries = false;
            }
        } else {
            // With none of these bits set, none of the views fed by these values is updated below
            // either, since all their masks fall inside 0x6FF.
            dailyEntriesValue = null;
            summaryTitleValue = null;
            totalOutValue = null;
            balanceValue = null;
            entriesCountValue = null;
            totalInAmountTypeValue = null;
            totalInValue = null;
            noEntries = false;
            hasEntries = false;
            dateIconVisibleValue = false;
        }
        // Listeners and fixed amount types are applied only on a full rebind.
        if ((mDirtyFlags & 0x400L) != 0L) {
            // The five listeners are attached only on a full rebind. mCallback38 sends source 2,
            // mCallback37 source 3, mCallback36 source 1, mCallback39 on mboundView12 source 4 and
            // mCallback40 on mboundView13 source 5.
            ViewBindings.setDebouncedClickListener(this.btnWhatsAppReports, this.mCallback38);
            ViewBindings.setDebouncedClickListener(this.btnShareReports, this.mCallback37);
            ViewBindings.setDebouncedClickListener(this.btnSelectPeriod, this.mCallback36);
            ViewBindings.setDebouncedClickListener(this.mboundView12, this.mCallback39);
            ViewBindings.setDebouncedClickListener(this.mboundView13, this.mCallback40);
            // entryCount and totalOut get fixed IN and OUT amount types, while totalIn's type
            // comes from the view model at the 0x608 check instead.
            AmountTypeKt.setAmountType(this.entryCount, AmountType.IN);
            AmountTypeKt.setAmountType(this.totalOut, AmountType.OUT);
        }
        if (emptyStateDirty != 0L) {
            ViewBindings.setVisibleOrGone(this.mboundView0, rootVisible);
        }
        if ((0x680L & mDirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.mboundView11, noEntries);
            ViewBindings.setVisibleOrGone(this.mboundView12, hasEntries);
            ViewBindings.setVisibleOrGone(this.mboundView13, noEntries);
            final RecyclerView entryList = this.entryList;
            // A null list leaves the adapter's current list as it was. The list is handed over
            // only when entryList's adapter is a ReportsAdapter, so an unset or different adapter
            // never receives it.
            if (dailyEntriesValue != null) {
                final RecyclerView.Adapter adapter = entryList.getAdapter();
                final ReportsAdapter reportsAdapter = adapter instanceof ReportsAdapter ? (ReportsAdapter) adapter : null;
                if (reportsAdapter != null) {
                    reportsAdapter.submitList(dailyEntriesValue);
                }
            }
        }
        if ((0x620L & mDirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.mboundView6, dateIconVisibleValue);
        }
        if ((mDirtyFlags & 0x601L) != 0L) {
            // The summary title goes to entryText and the balance text to emptyTitle. Each text is
            // written only when its own bit, the view model bit or the full-rebind bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entryText, summaryTitleValue);
        }
        if ((mDirtyFlags & 0x602L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyTitle, balanceValue);
        }
        if ((mDirtyFlags & 0x640L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entryCount, entriesCountValue);
        }
        if ((mDirtyFlags & 0x610L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalIn, totalInValue);
        }
        if ((mDirtyFlags & 0x608L) != 0L) {
            AmountTypeKt.setAmountType(this.totalIn, totalInAmountTypeValue);
        }
        if ((mDirtyFlags & 0x604L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalOut, totalOutValue);
        }
    }

    @Override
    public void setEmptyStateVisible(final Boolean mEmptyStateVisible) {
        // The field is written before the bit is set, so a rebind that is already requested reads
        // the new value.
        this.mEmptyStateVisible = mEmptyStateVisible;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged(8) informs observers of this binding's property, and requestRebind
        // then schedules executeBindings.
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    @Override
    public void setViewModel(final ReportsViewModel mViewModel) {
        // Only bit 0x200 is set. executeBindings then fetches every LiveData from the new model
        // and moves each registration to it.
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no handler is required. The
        // erased cast leaves the original exception unchanged at run time.
        throw (T) thrown;
    }
}
