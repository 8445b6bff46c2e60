/*
 * Base binding for the alarm layout that keeps the included list binding and the toolbar as
 * fields. Setting the view model is left to a subclass through setAlarmViewModel, and
 * mAlarmViewModel is a public field for it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.ui.alarm.AlarmViewModel;
import com.taltarix.cashbook.ui.custom.CashbookToolbar;

public abstract class AlarmBinding extends ViewDataBinding {
  public final AlarmListBinding includedLayout;

  public final CashbookToolbar toolbar;

  public AlarmViewModel mAlarmViewModel;

  public AlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AlarmListBinding includedLayout, CashbookToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.toolbar = toolbar;
  }

  public abstract void setAlarmViewModel(AlarmViewModel alarmViewModel);
}
