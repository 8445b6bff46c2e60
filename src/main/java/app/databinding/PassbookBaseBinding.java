/*
 * Abstract data-binding base for the passbook empty-state layout; PassbookEmptyStateBinding
 * implements setPassbookViewModel and performs the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;

public abstract class PassbookBaseBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass setter and read when bindings run.
     */
    public PassbookViewModel passbookViewModel;

    public PassbookBaseBinding(Object component, View root, int variableCount, AppCompatImageView ivEmpty, TextView pickerSubtitle) {
        super(component, root, variableCount);
    }

    public abstract void setPassbookViewModel(PassbookViewModel passbookViewModel);
}
