/*
 * Binds one passbook transaction row to its TransactionEntry and the shared PassbookViewModel.
 * Setters and observers OR bits into mDirtyFlags and request a rebind; executeBindings snapshots
 * and clears the bits, recomputes only the values whose masks match, then updates the matching
 * views. The row shows sender, account number, amount, date and time. It dims and marks entries
 * whose ID is in the model's added list, and shows its checkbox only while showNoAddedTxn is true.
 * A row tap posts an OpenAccount event and logs analytics; a checkbox toggle updates the entry's
 * selection and asks the summary helper to refresh.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.taltarix.cashbook.data.models.db.passbook.PassbookTransaction;
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.ui.alarm.fullscreen.listeners.CheckedChangeListener;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.tracking.AnalyticsEvent;
import app.tracking.AnalyticsHelper;
import app.ui.avatar.ViewBindings;
import app.passbook.filter.TransactionSelection;
import app.passbook.filter.PassbookEvent;
import app.passbook.transaction.TransactionEntry;

public class PassbookTransactionBindingImpl extends PassbookEntryBinding
        implements CheckedChangeListener.CheckedChangeHandler, ViewClickListener.ViewClickHandler {

    // Writes the checkbox state back into the bound entry's selection flag
    public InverseBindingListener checkboxcheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = PassbookTransactionBindingImpl.this.checkBox.isChecked();
            // With no bound entry the checkbox state is not written anywhere.
            TransactionEntry filterItem = PassbookTransactionBindingImpl.this.mFilterItem;
            if (filterItem != null) {
                ObservableField<Boolean> filterItemIsSelected = filterItem.isSelected();
                if (filterItemIsSelected != null) {
                    filterItemIsSelected.set(isChecked);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 is showNoAddedTxn, 0x2 the added-transaction IDs, 0x4 the entry's isSelected
     * field, 0x8 the viewModel, 0x10 the entry and 0x20 a full refresh with listener setup. The
     * constructor's invalidateAll replaces the initial -1 with 0x20.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View root;
    public final TextView tvDate;
    /**
     * Checkbox callback, created with source id 2; onItemChecked does not look at the id.
     */
    public final CompoundButton.OnCheckedChangeListener mCallback3;
    /**
     * Row-click callback, created with source id 1; onViewClicked does not look at the id.
     */
    public final ViewBindings.DebouncedClickListener mCallback4;

    public PassbookTransactionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id lookup table is passed, so mapBindings fills all twelve slots from the root by
        // itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
    }

    private PassbookTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves observer slots 0 to 2, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3,
            (MaterialCheckBox) bindings[10],
            (AppCompatImageView) bindings[5],
            (AppCompatImageView) bindings[2],
            (TextView) bindings[8],
            (View) bindings[9],
            (TextView) bindings[7],
            (TextView) bindings[1],
            (TextView) bindings[4],
            (TextView) bindings[3]);
        this.checkBox.setTag(null);
        this.rightIcon.setTag(null);
        this.leftIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 11 is a separate view kept in the root field, shown only when the entry is not
        // last. Inside this constructor the parameter shadows this field, so the later root.setTag
        // call tags the inflated root, not this view.
        this.root = (View) bindings[11];
        this.root.setTag(null);
        this.tvDate = (TextView) bindings[6];
        this.tvDate.setTag(null);
        this.noteText.setTag(null);
        this.divider.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.balanceText.setTag(null);
        this.titleText.setTag(null);
        // Tags the inflated root with this binding so the library can find the binding from the
        // view.
        root.setTag(R.id.dataBinding, this);
        mCallback3 = new CheckedChangeListener(this, 2);
        mCallback4 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowNoAddedTxn((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelAddedTxnIds((LiveData<List<String>>) object, fieldId);
            case 2:
                return onChangeFilterItemIsSelected((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowNoAddedTxn(LiveData<Boolean> ViewModelShowNoAddedTxn, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to schedule a rebind; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAddedTxnIds(LiveData<List<String>> ViewModelAddedTxnIds, int fieldId) {
        // Same rule for the added-IDs LiveData, setting bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterItemIsSelected(ObservableField<Boolean> FilterItemIsSelected, int fieldId) {
        // Same rule for the entry's isSelected field, setting bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFilter(TransactionEntry Filter) {
        // Bit 0x10 re-reads sender fields, date, time, amount, selection and added state for the
        // new entry. The showNoAddedTxn mask 0x29 does not include it, so changing only the entry
        // leaves checkbox visibility as it was.
        this.mFilterItem = Filter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void setViewModel(PassbookViewModel ViewModel) {
        // Bit 0x8 is part of every mask that reads from the model: 0x29, 0x3a and 0x38, as well as
        // the enclosing 0x3b and 0x3e.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        PassbookViewModel viewModel = mViewModel;
        TransactionEntry filterItem = mFilterItem;
        if (viewModel != null) {
            // Posts an OpenAccount event carrying the bound transaction's ID to the model's
            // UI-state holder, then records a PassbookItemClick event with an empty data builder.
            viewModel.getUiStateMutable().setValue(new PassbookEvent.OpenAccount(filterItem.getTransaction().getId()));
            viewModel.getAnalyticsHelper().trackEvent(AnalyticsEvent.PassbookItemClick, new AnalyticsHelper.EventDataBuilder(), null);
        }
    }

    @Override
    public final void onItemChecked(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        PassbookViewModel viewModel = mViewModel;
        TransactionEntry filterItem = mFilterItem;
        if (viewModel != null) {
            TransactionSelection viewModelSummaryHelper = viewModel.getSummaryHelper();
            if (viewModelSummaryHelper != null) {
                // The entry's flag is set before refreshSelection, so the helper refresh runs
                // after the entry already holds the new state; the inverse listener writes the
                // same value as well.
                filterItem.isSelected().set(callbackArg_1);
                viewModelSummaryHelper.refreshSelection();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the bits under the lock; anything changed afterwards sets new
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PassbookViewModel viewModel = mViewModel;
        TransactionEntry filterItem = mFilterItem;
        boolean showNoAddedTxn;
        List<String> addedTxnIds;
        // 0x29 re-reads showNoAddedTxn, and 0x3a re-reads the added IDs, also when only the entry
        // changes, because isAdded depends on both. For example, setFilter alone gives 0x10, which
        // matches 0x3b and 0x3a but not 0x29.
        if ((dirtyFlags & 0x3bL) != 0L) {
            if ((dirtyFlags & 0x29L) != 0L) {
                LiveData<Boolean> viewModelShowNoAddedTxn;
                if (viewModel != null) {
                    viewModelShowNoAddedTxn = viewModel.getShowNoAddedTxn();
                } else {
                    viewModelShowNoAddedTxn = null;
                }
                // Registering slot 0 moves the observer onto the current LiveData, so changes from
                // a newly set model are followed.
                updateLiveDataRegistration(0, viewModelShowNoAddedTxn);
                showNoAddedTxn = ViewDataBinding.safeUnbox(viewModelShowNoAddedTxn != null ? viewModelShowNoAddedTxn.getValue() : null);
            } else {
                showNoAddedTxn = false;
            }
            if ((dirtyFlags & 0x3aL) != 0L) {
                LiveData<List<String>> viewModelAddedTxnIds;
                if (viewModel != null) {
                    viewModelAddedTxnIds = viewModel.getAddedTransactions();
                } else {
                    viewModelAddedTxnIds = null;
                }
                updateLiveDataRegistration(1, viewModelAddedTxnIds);
                if (viewModelAddedTxnIds != null) {
                    addedTxnIds = viewModelAddedTxnIds.getValue();
                } else {
                    addedTxnIds = null;
                }
            } else {
                addedTxnIds = null;
            }
        } else {
            showNoAddedTxn = false;
            addedTxnIds = null;
        }
        boolean showDate;
        boolean notLast;
        String senderLogo;
        int hasAccountNumber;
        String senderName;
        boolean isAdded;
        boolean noAccountNumber;
        float alpha;
        boolean isSelected;
        String timeText;
        String accountNumberText;
        String dateText;
        String amountText;
        // 0x3e gathers every entry-derived value: 0x30 covers first/last flags and sender fields,
        // 0x38 date, time and amount, 0x34 the selection, and 0x3a the added state.
        if ((dirtyFlags & 0x3eL) != 0L) {
            long filterDirty = dirtyFlags & 0x30L;
            if (filterDirty != 0L) {
                boolean isLast;
                if (filterItem != null) {
                    isLast = filterItem.isLast();
                    // showDate follows isFirst, so the date label appears only on entries flagged
                    // first; notLast later controls the slot-11 view.
                    showDate = filterItem.isFirst();
                } else {
                    isLast = false;
                    showDate = false;
                }
                notLast = !isLast;
            } else {
                notLast = false;
                showDate = false;
            }
            long addedDirty = dirtyFlags & 0x3aL;
            if (addedDirty != 0L) {
                PassbookTransaction transaction;
                if (filterItem != null) {
                    transaction = filterItem.getTransaction();
                } else {
                    transaction = null;
                }
                // Date and time text need both the model, for the locale choice, and a
                // transaction; otherwise both stay null.
                if ((dirtyFlags & 0x38L) != 0L && viewModel != null && transaction != null) {
                    long date = transaction.getDate();
                    boolean localizeDate = viewModel.getLocalizeNumbersAtStart();
                    Date dateValue = support.outline.Outlines.newDate("dd MMM", "newFormat", date);
                    // Uses the device default locale when getLocalizeNumbersAtStart is true and
                    // Locale.US otherwise, so the month abbreviation follows the device language
                    // only in the first case.
                    DateFormat format = new SimpleDateFormat("dd MMM", localizeDate ? Locale.getDefault() : Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
                    // The second setTimeZone call replaces the first, so the date text uses the
                    // device's default zone.
                    format.setTimeZone(TimeZone.getDefault());
                    dateText = format.format(dateValue);
                    long time = transaction.getDate();
                    boolean localizeTime = viewModel.getLocalizeNumbersAtStart();
                    Date timeValue = support.outline.Outlines.newDate("hh:mm a", "newFormat", time);
                    // The time uses the 12-hour "hh:mm a" pattern with the same locale rule and
                    // the default zone's ID; the result ends up in balanceText.
                    timeText = support.outline.Outlines.formatInTimeZone(TimeZone.getDefault().getID(), new SimpleDateFormat("hh:mm a", localizeTime ? Locale.getDefault() : Locale.US),
                            timeValue, "format.format(date)");
                } else {
                    dateText = null;
                    timeText = null;
                }
                if (filterDirty != 0L) {
                    String accountNumber;
                    if (transaction != null) {
                        senderName = transaction.getSenderName();
                        accountNumber = transaction.getAccountNumber();
                        senderLogo = transaction.getSenderLogo();
                    } else {
                        senderName = null;
                        accountNumber = null;
                        senderLogo = null;
                    }
                    // 1 when an account number exists; it later becomes View.VISIBLE (0) or
                    // View.INVISIBLE (4) for noteText, so the text keeps its space when hidden.
                    hasAccountNumber = accountNumber != null ? 1 : 0;
                    // noteText gets the passbook_account_name string with the account number
                    // filled in.
                    accountNumberText = this.noteText.getResources()
                            .getString(com.taltarix.cashbook.R.string.passbook_account_name, accountNumber);
                    if (accountNumber == null) {
                        noAccountNumber = true;
                    } else {
                        noAccountNumber = false;
                    }
                } else {
                    accountNumberText = null;
                    senderName = null;
                    noAccountNumber = false;
                    senderLogo = null;
                    hasAccountNumber = 0;
                }
                String transactionId = transaction != null ? transaction.getId() : null;
                // isAdded is true only when the added list exists and contains this transaction's
                // ID; a null list gives false.
                if (addedTxnIds != null) {
                    isAdded = addedTxnIds.contains(transactionId);
                } else {
                    isAdded = false;
                }
                if (addedDirty != 0L) {
                    dirtyFlags |= isAdded ? 128L : 64L;
                }
                // Entries that were already added are dimmed
                if (isAdded) {
                    alpha = 0.6F;
                } else {
                    alpha = 1.0F;
                }
            } else {
                accountNumberText = null;
                isAdded = false;
                senderName = null;
                noAccountNumber = false;
                senderLogo = null;
                dateText = null;
                timeText = null;
                alpha = 0.0F;
                hasAccountNumber = 0;
            }
            // Registering slot 2 on the entry's isSelected means later toggles set bit 0x4 and
            // re-check the box.
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableField<Boolean> filterItemIsSelected;
                if (filterItem != null) {
                    filterItemIsSelected = filterItem.isSelected();
                } else {
                    filterItemIsSelected = null;
                }
                updateRegistration(2, filterItemIsSelected);
                isSelected = ViewDataBinding.safeUnbox(filterItemIsSelected != null ? filterItemIsSelected.get() : null);
            } else {
                isSelected = false;
            }
            if ((dirtyFlags & 0x38L) != 0L && viewModel != null) {
                // The amount text comes from the model's number utils, format2, applied to the
                // transaction amount.
                amountText = viewModel.getNumberUtils().format2(filterItem.getTransaction().getAmount());
            } else {
                amountText = null;
            }
        } else {
            isSelected = false;
            amountText = null;
            isAdded = false;
            hasAccountNumber = 0;
            alpha = 0.0F;
            notLast = false;
            accountNumberText = null;
            senderName = null;
            noAccountNumber = false;
            showDate = false;
            senderLogo = null;
            timeText = null;
            dateText = null;
        }
        // As in every update below, the view changes only under the mask that computed its value,
        // so the else-branch defaults never reach a view.
        if ((dirtyFlags & 0x34L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, isSelected);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            // The checkbox is visible only while showNoAddedTxn is true.
            ViewBindings.setVisibleOrGone(this.checkBox, showNoAddedTxn);
        }
        // Listeners are attached only on a full refresh; the row tap is routed through a debounced
        // click listener on the root ConstraintLayout.
        if ((dirtyFlags & 0x20L) != 0L) {
            CompoundButton checkBoxView = this.checkBox;
            CompoundButton.OnCheckedChangeListener listener = mCallback3;
            InverseBindingListener attrChanged = checkboxcheckedAttrChanged;
            if (attrChanged == null) {
                checkBoxView.setOnCheckedChangeListener(listener);
            } else {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(checkBoxView, listener, attrChanged);
            }
            ViewBindings.setDebouncedClickListener(this.mboundView0, mCallback4);
        }
        // rightIcon and tvDate show only for added entries, and five views get alpha 0.6 when
        // added or 1.0 otherwise. The 0.0 fallback from the outer else never applies, because that
        // branch runs only when no 0x3a bit is set.
        if ((dirtyFlags & 0x3aL) != 0L) {
            ViewBindings.setVisibleOrGone(this.rightIcon, isAdded);
            ViewBindings.setVisibleOrGone(this.tvDate, isAdded);
            // The alpha calls run only when the build SDK is 11 or higher.
            if (getBuildSdkInt() >= 11) {
                this.leftIcon.setAlpha(alpha);
                this.noteText.setAlpha(alpha);
                this.amountText.setAlpha(alpha);
                this.balanceText.setAlpha(alpha);
                this.titleText.setAlpha(alpha);
            }
        }
        // Entry-dependent views refresh on bit 0x10 or 0x20. Glide loads the sender logo into
        // leftIcon with ic_kb_logo as the placeholder.
        if ((dirtyFlags & 0x30L) != 0L) {
            ImageView logoView = this.leftIcon;
            BaseRequestOptions request = Glide.with(logoView.getContext()).load(senderLogo);
            Context context = logoView.getContext();
            ((RequestBuilder) request.placeholder(context.getDrawable(com.taltarix.cashbook.R.drawable.ic_kb_logo))).into(logoView);
            ViewBindings.setVisibleOrGone(this.root, notLast);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, accountNumberText);
            View accountNumberView = this.noteText;
            accountNumberView.setVisibility(hasAccountNumber != 0 ? 0 : 4);
            // The divider shows only when there is no account number, the opposite of noteText.
            ViewBindings.setVisibleOrGone(this.divider, noAccountNumber);
            TextView amountView = this.amountText;
            // The amount is coloured debitColor for debit entries and creditColor otherwise.
            int colorRes = filterItem.isDebit() ? com.taltarix.cashbook.R.color.debitColor : com.taltarix.cashbook.R.color.creditColor;
            amountView.setTextColor(ContextCompat.getColor(amountView.getContext(), colorRes));
            ViewBindings.setVisibleOrGone(this.dateText, showDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, senderName);
        }
        // Amount, date and time texts refresh with the model, the entry or a full refresh; the
        // time text goes into balanceText.
        if ((dirtyFlags & 0x38L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, timeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any dirty bit remains set.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 instead of OR-ing, replacing any bits already set. That is enough,
            // because every mask in executeBindings includes 0x20.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }
}
