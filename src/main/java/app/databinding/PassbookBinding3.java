/*
 * Abstract binding base that keeps a button and an included PassbookBinding5, along with loading
 * and PassbookViewModel variables that subclasses assign through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;

public abstract class PassbookBinding3 extends ViewDataBinding {

    public abstract void setViewModel(PassbookViewModel viewModel);

    public abstract void setLoading(Boolean loading);

    public Boolean loading;
    public PassbookViewModel viewModel;
    public final MaterialButton button;
    public final PassbookBinding5 contentBinding;

    /**
     * The included binding passed as toolbar is stored as contentBinding, while layoutRoot and
     * textLoading are accepted but not kept.
     */
    public PassbookBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton button
            , ConstraintLayout layoutRoot
            , PassbookBinding5 toolbar
            , TextView textLoading
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.contentBinding = toolbar;
    }
}
