/*
 * Keeps a transaction details layout in step with a TransactionDetailsViewModel. Three LiveData
 * fields (error message, success message, transaction) own bits 0x1-0x4 of mDirtyFlags; the view
 * model owns 0x8 and invalidateAll owns 0x10. Change callbacks and setViewModel only set bits and
 * request a rebind. executeBindings swaps the flags out, re-reads the selected LiveData, derives
 * icon, colors, backup state and section visibility from the transaction, and writes the views.
 * The binding is also the handler for its header, toolbar back and toolbar action listeners.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.taltarix.cashbook.R;
import com.taltarix.cashbook.data.models.db.transaction.Notes;
import com.taltarix.cashbook.data.models.db.transaction.Transaction;
import com.taltarix.cashbook.ui.custom.CashbookToolbar;
import com.taltarix.cashbook.ui.transaction.details.TransactionDetailsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.alarm.fullscreen.listeners.ItemStateListener;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.alarm.fullscreen.listeners.ViewModelLambda;
import app.ui.avatar.ViewBindings;
import app.ui.click.SettingsAction;
import app.ui.click.TransactionDeleteListener;
import com.taltarix.cashbook.ui.custom.CashbookToolbarKt;
import app.transaction.details.TransactionDetailsNavigation;
import app.transaction.details.TransactionDetailsDestination;

public class TransactionDetailsBinding2 extends TransactionDetailsBinding implements ItemStateListener.ItemStateHandler,
        ViewClickListener.ViewClickHandler, ViewModelLambda.ModelProvider {

    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // These three views are found by id into slots 13-15 of the 16-slot array; the other slots
        // come from the layout's binding tags, and the constructor casts each slot to its view
        // type.
        viewIndexes.put(R.id.receipt, 13);
        viewIndexes.put(R.id.rv_photo_attachments, 14);
        viewIndexes.put(R.id.vg_see_older_entries, 15);
    }

    // views
    public final ConstraintLayout rootLayout;
    public final TextView amountText;
    public final Function0<Unit> mCallback7;
    public final SettingsAction iconClickListener;
    public final ViewBindings.DebouncedClickListener headerClickListener;
    public final TextView backupLabel;
    public final AppCompatImageView typeIcon;
    public final TextView titleView;
    public final TextView noteText;
    public final TextView onlineLabel;
    public final LinearLayout descriptionLayout;
    public final TextView descriptionText;
    public final LinearLayout attachmentsLayout;
    public final ImageView backupIcon;
    /**
     * Starts with all bits set and is overwritten with 0x10 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public TransactionDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIndexes));
    }

    private TransactionDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields, local ids 0-2 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3,
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[13],
                (RecyclerView) bindings[14],
                (CashbookToolbar) bindings[1],
                (TextView) bindings[15]
        );
        this.header.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.backupIcon = (ImageView) bindings[11];
        backupIcon.setTag(null);
        this.backupLabel = (TextView) bindings[12];
        backupLabel.setTag(null);
        this.typeIcon = (AppCompatImageView) bindings[2];
        typeIcon.setTag(null);
        this.titleView = (TextView) bindings[3];
        titleView.setTag(null);
        this.amountText = (TextView) bindings[4];
        amountText.setTag(null);
        this.noteText = (TextView) bindings[5];
        noteText.setTag(null);
        this.onlineLabel = (TextView) bindings[6];
        onlineLabel.setTag(null);
        this.descriptionLayout = (LinearLayout) bindings[7];
        descriptionLayout.setTag(null);
        this.descriptionText = (TextView) bindings[8];
        descriptionText.setTag(null);
        this.attachmentsLayout = (LinearLayout) bindings[9];
        attachmentsLayout.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // handler objects
        iconClickListener
                = new ItemStateListener(this, 2);
        // Each listener object gets this binding as its handler plus a source id (2, 3 and 1).
        // They must exist before invalidateAll, whose 0x10 pass attaches them.
        headerClickListener
                = new ViewClickListener(this, 3);
        mCallback7 = new ViewModelLambda(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 error message, 1 success message, 2 transaction. An unknown id returns
        // false and sets no bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeViewModelSuccessMessage((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeViewModelTransaction((LiveData<Transaction>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData ViewModelErrorMessage, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 selects the 0x19 blocks, which redraw only noteText.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSuccessMessage(androidx.lifecycle.LiveData ViewModelSuccessMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 selects the 0x1a blocks, which set amountText from the success message.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTransaction(LiveData<Transaction> ViewModelTransaction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 selects the 0x1c blocks, which recompute every view derived from the
                // transaction.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TransactionDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 lies inside 0x19, 0x1a and 0x1c, so a new view model re-reads and
            // re-registers all three LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final Unit createViewModel(int modelId) {
        // viewModel
        final TransactionDetailsViewModel viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

            // With no view model the call is skipped; either way the method returns null.
            viewModel.postRetry();
        }
        return null;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // localize variables for thread safety
        // viewModel
        final TransactionDetailsViewModel viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {
            androidx.lifecycle.MutableLiveData<TransactionDetailsNavigation> navigation = viewModel.getNavigation();
            boolean entryFlag = viewModel.getAllowEdit();
            String entryId = viewModel.getEntryId();
            Transaction transaction = viewModel.getTransaction().getValue();
            String date;
            // The destination carries the edit flag, the entry id and the transaction date. A
            // transaction that is not loaded yet and one with a null date both give an empty date
            // string.
            if (transaction == null || (date = transaction.getDate()) == null) {
                date = "";
            }
            TransactionDetailsDestination destination = new TransactionDetailsDestination(entryFlag, entryId, date);
            // setValue needs the main thread, where click callbacks are delivered; observers
            // receive an Open event wrapping the destination.
            navigation.setValue(new TransactionDetailsNavigation.Open(destination));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a change landing during this pass set new bits
        // and schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TransactionDetailsViewModel viewModel = this.viewModel;
        String viewModelErrorMessageGet = null;
        String viewModelSuccessMessageGet = null;
        boolean online = false;
        Drawable typeDrawable = null;
        String typeText = null;
        int typeColor = 0;
        int amountColor = 0;
        Drawable backupDrawable = null;
        String backupText = null;
        String description = null;
        boolean hasDescription = false;
        boolean hasAttachments = false;

        // 0x1f covers all five bits, and each inner mask pairs one LiveData bit with 0x8 and 0x10.
        // Example: a new transaction value sets 0x4, so only the 0x1c blocks run and both message
        // texts stay untouched.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.errorMessage
                LiveData viewModelErrorMessage = viewModel != null ? viewModel.getErrorMessage() : null;
                // With no view model, null is registered, which stops observing the previous
                // errorMessage.
                updateLiveDataRegistration(0, viewModelErrorMessage);

                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGet = (String) viewModelErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.successMessage
                LiveData viewModelSuccessMessage = viewModel != null ? viewModel.getSuccessMessage() : null;
                updateLiveDataRegistration(1, viewModelSuccessMessage);

                if (viewModelSuccessMessage != null) {
                    // read viewModel.successMessage.getValue()
                    viewModelSuccessMessageGet = (String) viewModelSuccessMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.transaction
                LiveData<Transaction> viewModelTransaction = viewModel != null ? viewModel.getTransaction() : null;
                updateLiveDataRegistration(2, viewModelTransaction);

                Transaction transaction = null;
                if (viewModelTransaction != null) {
                    // read viewModel.transaction.getValue()
                    transaction = viewModelTransaction.getValue();
                }

                Integer dirty = null;
                double amount = 0.0;
                Notes notes = null;
                // A null transaction leaves online false, dirty null and amount 0.0, so the view
                // gets the outgoing style and the backed-up state.
                if (transaction != null) {
                    online = transaction.isOnline();
                    dirty = transaction.dirty;
                    amount = transaction.getAmount();
                    notes = transaction.getNotes();
                }
                int dirtyValue = ViewDataBinding.safeUnbox(dirty);
                // Only a strictly positive amount counts as incoming. 250.0 picks ic_details_in,
                // the in title and creditColor; 0.0 or -40.0 pick ic_details_out, the out title
                // and btnInBg.
                boolean amountPositive = amount > 0.0;
                if (amountPositive) {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x10000L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x8000L;
                }

                List<String> attachments = null;
                if (notes != null) {
                    description = notes.getDescription();
                    attachments = notes.getAttachments();
                }
                // a dirty value of 1 means the entry is not backed up yet
                boolean notBackedUp = dirtyValue == 1;

                typeDrawable = AppCompatResources.getDrawable(typeIcon.getContext(),
                        amountPositive ? R.drawable.ic_details_in : R.drawable.ic_details_out);
                typeText = amountPositive ? titleView.getResources().getString(R.string.transaction_details_in)
                        : titleView.getResources().getString(R.string.transaction_details_out);
                // The icon tint and the amount color come from the same pair of color resources,
                // each read through its own view.
                typeColor = amountPositive ? ViewDataBinding.getColorFromResource(typeIcon, R.color.creditColor)
                        : ViewDataBinding.getColorFromResource(typeIcon, R.color.btnInBg);
                amountColor = amountPositive ? ViewDataBinding.getColorFromResource(amountText, R.color.creditColor)
                        : ViewDataBinding.getColorFromResource(amountText, R.color.btnInBg);
                if (notBackedUp) {
                    dirtyFlags |= 0x1000L | 0x4000L;
                } else {
                    dirtyFlags |= 0x800L | 0x2000L;
                }

                // Only a non-null empty value counts as empty; a null description or attachment
                // list gives false here, so its layout stays visible.
                boolean descriptionEmpty = description != null ? description.isEmpty() : false;
                boolean attachmentsEmpty = attachments != null ? attachments.isEmpty() : false;
                // A dirty value of 1 picks ic_backed_up_not and entry_not_back_up. Any other
                // value, including a null dirty unboxed to 0, picks ic_back_up and entry_back_up.
                backupDrawable = AppCompatResources.getDrawable(backupIcon.getContext(),
                        notBackedUp ? R.drawable.ic_backed_up_not : R.drawable.ic_back_up);
                backupText = notBackedUp ? backupLabel.getResources().getString(R.string.entry_not_back_up)
                        : backupLabel.getResources().getString(R.string.entry_back_up);
                hasDescription = !descriptionEmpty;
                hasAttachments = !attachmentsEmpty;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are set only on the 0x10 pass, because their callbacks read this.viewModel
            // at click time and so need no re-attaching after a view model change.
            ViewBindings.setDebouncedClickListener(this.header, this.headerClickListener);
            CashbookToolbarKt.setOnBackClicked(this.toolbar, mCallback7);
            ViewGroup toolbar = this.toolbar;
            // The action button is looked up by id inside the toolbar and cast to ImageButton, and
            // its listener wraps iconClickListener, built with source id 2.
            SettingsAction iconClickListener = this.iconClickListener;
            ((ImageButton) toolbar.findViewById(R.id.ibToolbarAction))
                    .setOnClickListener(new TransactionDeleteListener(iconClickListener));
        }
        // All transaction-derived values are written together, so each pass that re-reads the
        // transaction refreshes every dependent view at once.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.backupIcon.setImageDrawable(backupDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.backupLabel, backupText);
            ViewBindings.setDrawable(this.typeIcon, typeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, typeText);
            this.amountText.setTextColor(amountColor);
            ViewBindings.setVisibleOrGone(this.onlineLabel, online);
            ViewBindings.setVisibleOrGone(this.descriptionLayout, hasDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
            ViewBindings.setVisibleOrGone(this.attachmentsLayout, hasAttachments);
            // setImageTintList exists only from API 21, so older devices get no tint.
            if (getBuildSdkInt() >= 21) {
                this.typeIcon.setImageTintList(ColorStateList.valueOf(typeColor));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // If bits 0x4 and 0x2 are both set, the amount color is written first and this text
            // after it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelSuccessMessageGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // noteText shows the error message string from the 0x19 read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, viewModelErrorMessageGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are dropped. 0x10 alone passes 0x1f,
            // 0x19, 0x1a, 0x1c and 0x10, so the next pass rebuilds every view and attaches the
            // listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
