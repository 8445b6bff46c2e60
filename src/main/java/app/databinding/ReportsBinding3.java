/*
 * Abstract data-binding base with no view fields, holding a ReportsViewModel and a
 * ReportsAdapter.DailyEntityViewState that a generated subclass stores through the two abstract
 * setters and binds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.ui.maintabs.reports.ReportsViewModel;

import app.report.filter.ReportsAdapter;

public abstract class ReportsBinding3 extends ViewDataBinding {

  public ReportsBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public ReportsViewModel reportsViewModel;

  public ReportsAdapter.DailyEntityViewState reportsItemModel;

  public abstract void setReportsViewModel(ReportsViewModel reportsViewModel);

  public abstract void setReportModel(ReportsAdapter.DailyEntityViewState reportModel);
}
