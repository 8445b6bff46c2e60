/*
 * Binds one transaction list item to a Transaction and a HomeViewModel. From the transaction it
 * derives an amount string, a 12-hour time string, a notes description and an online flag. The
 * amount string goes into openingText or inText depending on the sign of the amount, and the
 * description and online flag drive text and visibility. Setting either input sets a dirty bit and
 * requests a rebind, and no LiveData is observed, so onFieldChange has nothing to report. A card
 * click sends an analytics event built from two preference values and then posts the transaction
 * on the view model as either a TransactionEvent or a TransactionDetailsEvent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.taltarix.cashbook.R;
import com.taltarix.cashbook.data.models.db.transaction.Notes;
import com.taltarix.cashbook.data.models.db.transaction.Transaction;
import com.taltarix.cashbook.ui.maintabs.home.HomeViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.tracking.AnalyticsHelper;
import app.ui.avatar.ViewBindings;
import app.ui.main.home.action.TransactionAction;
import app.ui.main.home.detailsaction.TransactionDetailsAction;
import app.ui.main.home.detailsevent.TransactionDetailsEvent;
import app.ui.main.home.event.TransactionEvent;
import support.outline.Outlines;

public class ItemTransactionBinding extends HomeBinding implements ViewClickListener.ViewClickHandler {
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6-8 hold the image list and the two guidelines, which receive no bound values
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvImages, 6);
        sViewsWithIds.put(R.id.descriptionGuideLine, 7);
        sViewsWithIds.put(R.id.amountGuideLine, 8);
    }
    /**
     * Bit layout: 0x1 is the view model, 0x2 the transaction, and 0x4 a full rebind. Inside
     * executeBindings the local copy also gets 0x20 or 0x40 (amount not above zero or above zero)
     * and 0x8 or 0x10 (amount not below zero or below zero).
     */
    public long mDirtyFlags = -1L;
    // views
    public final CardView cardView;
    // listeners
    public final ViewBindings.DebouncedClickListener mCallback;

    public ItemTransactionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Bindings slots 8 down to 1 fill the superclass views in
        // its constructor order.
        super(bindingComponent, root, 0
            , (Guideline) bindings[8]
            , (Guideline) bindings[7]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.openingText.setTag(null);
        this.inText.setTag(null);
        this.outText.setTag(null);
        this.balanceText.setTag(null);
        this.dateText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x6 and 0x7 masks, so a full rebind recomputes every text
                // and visibility and also attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
    @Override
    public void setTransaction(Transaction Transaction) {
        this.transaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomeViewModel viewModel = this.viewModel;
        Transaction transaction = this.transaction;
        double transactionAmount = 0.0;
        // 0x7 is any input change. The sign bits computed below depend on this.
        long viewModelTransactionFlags = dirtyFlags & 0x7L;
        boolean transactionOnline;
        String transactionNotesDescription;
        boolean remarkNotEmpty;
        String homeItemDate;
        boolean transactionAmountGreaterThanDoubleZerotransactionIndex;
        boolean transactionAmountLowerThanDoubleZerodoExpenserBIndex;

        if (viewModelTransactionFlags != 0L) {
            // Notes and the online flag depend only on the transaction, so a view-model-only
            // change (0x1) skips them.
            if ((dirtyFlags & 0x6L) != 0L) {
                Notes transactionNotes;
                if (transaction != null) {
                    // read transaction.isOnline()
                    transactionOnline = transaction.isOnline();
                    // read transaction.getNotes()
                    transactionNotes = transaction.getNotes();
                } else {
                    transactionOnline = false;
                    transactionNotes = null;
                }
                if (transactionNotes != null) {
                    // read transaction.getNotes().getDescription()
                    transactionNotesDescription = transactionNotes.getDescription();
                } else {
                    transactionNotesDescription = null;
                }
                // This is false only for an empty string. Example: a null description gives true,
                // "" gives false, and "Rent" gives true.
                remarkNotEmpty = !(transactionNotesDescription != null ? transactionNotesDescription.isEmpty() : false);
            } else {
                transactionOnline = false;
                transactionNotesDescription = null;
                remarkNotEmpty = false;
            }
            // The time needs both inputs. Outlines.formatInTimeZone receives the Etc/UTC zone and
            // an "hh:mm a" formatter whose locale is the device default when getLocalizeNumbers is
            // true and Locale.US otherwise.
            if (viewModel != null && transaction != null) {
                // creation time of the transaction, formatted as "hh:mm a"
                long createdAt = transaction.createdAt;
                boolean useDefaultLocale = viewModel.getLocalizeNumbers();
                Date date = Outlines.newDate("hh:mm a", "newFormat", createdAt);
                homeItemDate = Outlines.formatInTimeZone("Etc/UTC", new SimpleDateFormat("hh:mm a", useDefaultLocale ? Locale.getDefault() : Locale.US), date,
                        "format.format(date)");
            } else {
                homeItemDate = null;
            }
            if (transaction != null) {
                // read transaction.getAmount()
                transactionAmount = transaction.getAmount();
            } else {
                // With no transaction the amount is 0.0, so both sign tests below come out false.
                transactionAmount = 0.0;
            }

            // Example: 150.0 sets 0x40 and 0x8. -20.0 sets 0x20 and 0x10. 0.0 sets 0x20 and 0x8,
            // so 0x50 stays clear and nothing is formatted.
            transactionAmountGreaterThanDoubleZerotransactionIndex = transactionAmount > 0.0;
            transactionAmountLowerThanDoubleZerodoExpenserBIndex = transactionAmount < 0.0;
            if (viewModelTransactionFlags != 0L) {
                dirtyFlags |= transactionAmountGreaterThanDoubleZerotransactionIndex ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= transactionAmountLowerThanDoubleZerodoExpenserBIndex ? 0x10L : 0x8L;
            }
        } else {
            homeItemDate = null;
            remarkNotEmpty = false;
            transactionOnline = false;
            transactionNotesDescription = null;
            transactionAmountGreaterThanDoubleZerotransactionIndex = false;
            transactionAmountLowerThanDoubleZerodoExpenserBIndex = false;
        }
        String homeItemBalanceViewModelGetForamtedAmountTransactionGetAmount;
        // 0x50 is 0x40 | 0x10, which means the amount is non-zero. formatAmount runs only then,
        // and only with a view model; otherwise the string stays null.
        if ((dirtyFlags & 0x50L) != 0L && viewModel != null) {
            Double amount = transactionAmount;
            homeItemBalanceViewModelGetForamtedAmountTransactionGetAmount = viewModel.formatAmount(amount);
        } else {
            homeItemBalanceViewModelGetForamtedAmountTransactionGetAmount = null;
        }
        long amountFlags = dirtyFlags & 0x7L;
        String homeItemOutAmount;
        if (amountFlags != 0L) {
            // Example: 150.0 puts the formatted amount in openingText and "" in inText. -20.0 puts
            // "" in openingText and the amount in inText. 0.0 leaves both as "".
            homeItemOutAmount = transactionAmountLowerThanDoubleZerodoExpenserBIndex ? homeItemBalanceViewModelGetForamtedAmountTransactionGetAmount : "";
            if (!transactionAmountGreaterThanDoubleZerotransactionIndex) {
                homeItemBalanceViewModelGetForamtedAmountTransactionGetAmount = "";
            }
        } else {
            homeItemOutAmount = null;
            homeItemBalanceViewModelGetForamtedAmountTransactionGetAmount = null;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The card's click listener is attached only on a full rebind.
            ViewBindings.setDebouncedClickListener(this.cardView, mCallback);
        }
        if (amountFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openingText, homeItemBalanceViewModelGetForamtedAmountTransactionGetAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inText, homeItemOutAmount);
            // The date shares the 0x7 mask, so a view-model change also re-formats it with the
            // possibly different locale choice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, homeItemDate);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outText, transactionNotesDescription);
            // outText shows the description and is visible unless that description is empty.
            // balanceText's visibility follows transaction.isOnline().
            ViewBindings.setVisibleOrGone(this.outText, remarkNotEmpty);
            ViewBindings.setVisibleOrGone(this.balanceText, transactionOnline);
        }
    }

    @Override
    public final void onViewClicked(int sourceClickListenerId, View view) {
        // localize variables for thread safety
        HomeViewModel viewModel = this.viewModel;
        Transaction transaction = this.transaction;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click sends nothing.
        if (viewModelJavaLangObjectNull) {
            JSONObject object = new JSONObject();
            // Both preference values are copied into the same JSONObject, which is then sent as
            // the CashRegisterListItemClick event data together with the view model's survey state
            // listener.
            Outlines.putPrefString(viewModel.sharedPreferencesHelper, "business/shop_name", "k", object, "business/shop_name");
            Outlines.putPrefValue(viewModel.sharedPreferencesHelper, "user_name", "k", object, "user_name");
            AnalyticsHelper analyticsHelper = viewModel.analyticsHelper;
            new JSONObject();
            analyticsHelper.sendEvent("CashRegisterListItemClick", object, viewModel.getSurveyStateListener());
            // useTransactionEvent picks which LiveData receives the click. The transaction field
            // is passed on as it is, including null.
            if (viewModel.useTransactionEvent) {
                viewModel.transactionEvent.setValue(new TransactionEvent(new TransactionAction(transaction)));
            } else {
                viewModel.transactionDetailsEvent.setValue(new TransactionDetailsEvent(new TransactionDetailsAction(transaction)));
            }
        }
    }
}
