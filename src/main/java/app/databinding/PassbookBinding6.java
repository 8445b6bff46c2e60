/*
 * Abstract data binding base that keeps the action button out of the views passed to its
 * constructor and offers a PassbookViewModel field. A concrete binding supplies setViewModel, and
 * localFieldCount tells ViewDataBinding how many observable slots it uses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;

public abstract class PassbookBinding6 extends ViewDataBinding {

    public final MaterialButton actionButton;
    // variables
    public PassbookViewModel viewModel;

    public PassbookBinding6(Object bindingComponent, View root, int localFieldCount,
            MaterialButton actionButton, ConstraintLayout accountsHeader,
            AppCompatImageView i1View, AppCompatImageView i3View, TextView t1View,
            TextView t2View) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(PassbookViewModel viewModel);
}
