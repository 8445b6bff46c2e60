/*
 * Declares the abstract binding for a passbook transaction details layout with a title and a
 * description text, keeping the description view in a field; subclasses implement setViewModel to
 * bind a PassbookTransactionDetailsViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.ui.maintabs.passbook.details.PassbookTransactionDetailsViewModel;

public abstract class PassbookDetailsBinding extends ViewDataBinding {
    public final TextView descriptionView;
    public PassbookTransactionDetailsViewModel passbookDetailsViewModel;

    public PassbookDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView descriptionView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
    }

    public abstract void setViewModel(PassbookTransactionDetailsViewModel passbookDetailsViewModel);

}
