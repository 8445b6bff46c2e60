/*
 * Abstract binding base for a passbook screen. It holds a MainViewModel and a PassbookViewModel,
 * each attached through its abstract setter, and stores the included toolbar binding, a
 * PassbookBinding3, after forwarding the other arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.ui.main.MainViewModel;
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;

public abstract class PassbookBinding extends ViewDataBinding {
  public final PassbookBinding3 toolbarBinding;

  public MainViewModel mMainViewModel;

  public PassbookViewModel mPassbookViewModel;

  public PassbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PassbookBinding3 toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setMainViewModel(MainViewModel mainViewModel);

  public abstract void setPassbookViewModel(PassbookViewModel passbookViewModel);
}
