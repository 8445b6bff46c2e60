package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.ui.maintabs.reports.filterReport.ReportFilterViewModel;

public abstract class ReportFilterBinding extends ViewDataBinding {

    public ReportFilterViewModel viewModel;

    // Views
    public final MaterialButton applyButton;
    public final RadioButton selectedRadio;

    /**
     * radioGroup is accepted but not stored. Only applyButton and selectedRadio are kept as
     * fields.
     */
    public ReportFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton applyButton
            , RadioButton selectedRadio
            , RadioGroup radioGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.selectedRadio = selectedRadio;
    }

    public abstract void setViewModel(ReportFilterViewModel viewModel);
}
