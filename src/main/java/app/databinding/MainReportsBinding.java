/*
 * Abstract data-binding base for a screen that wraps an included reports layout, keeping that
 * layout's own ReportsFragmentBinding as includedBinding and declaring setters for the main and
 * reports view models.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.ui.main.MainViewModel;
import com.taltarix.cashbook.ui.maintabs.reports.ReportsViewModel;

public abstract class MainReportsBinding extends ViewDataBinding {
    public final ReportsFragmentBinding includedBinding;
    public MainViewModel mainViewModel;
    public ReportsViewModel reportsViewModel;

    public MainReportsBinding(Object component, View root, int variableCount, ReportsFragmentBinding content) {
        super(component, root, variableCount);
        // The included layout's views are reached through this nested binding.
        this.includedBinding = content;
    }

    public abstract void setMainViewModel(MainViewModel mainViewModel);

    public abstract void setReportsViewModel(ReportsViewModel reportsViewModel);
}
