/*
 * Abstract binding for one passbook transaction row. It holds the row's check box, left and right
 * icons, title, date, amount, balance and note texts and divider, plus fields for the transaction
 * entry and the passbook view model. A subclass implements the two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.passbook.transaction.TransactionEntry;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;

public abstract class PassbookEntryBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final TextView amountText, balanceText,noteText;
    public final MaterialCheckBox checkBox;
    public final AppCompatImageView leftIcon, rightIcon;
    public final TextView titleText, dateText;

    public final View divider;
    public TransactionEntry mFilterItem;
    public PassbookViewModel mViewModel;

    /**
     * Only stores the view references handed in. mFilterItem and mViewModel stay null until
     * assigned elsewhere.
     */
    public PassbookEntryBinding(Object bindingComponent, View view, int localFieldCount, MaterialCheckBox checkBox, AppCompatImageView leftIcon, AppCompatImageView rightIcon, TextView titleText, View divider, TextView amountText, TextView dateText, TextView balanceText, TextView noteText) {
        super(bindingComponent, view, localFieldCount);
        this.checkBox = checkBox;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.divider = divider;
        this.amountText = amountText;
        this.dateText = dateText;
        this.balanceText = balanceText;
        this.noteText = noteText;
    }

    public abstract void setFilter(TransactionEntry transactionEntry);

    public abstract void setViewModel(PassbookViewModel passbookViewModel);
}
