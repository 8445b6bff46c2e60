/*
 * Abstract data-binding base for the passbook screen. It passes the binding component, root and
 * local-field count up to ViewDataBinding and keeps none of the empty-state or title views it
 * receives. A subclass implements setViewModel for the public PassbookViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;

public abstract class PassbookBinding4 extends ViewDataBinding {
    public PassbookViewModel viewModel;

    public PassbookBinding4(Object bindingComponent, View root, int localFieldCount, ConstraintLayout emptyState, AppCompatImageView emptyStateImage, ProgressBar emptyStateProgress,
                              TextView emptyStateText, TextView emptyTitle, TextView passbookTitle) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(PassbookViewModel PassbookViewModel);

}
