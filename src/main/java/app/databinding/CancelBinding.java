package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.calculator.CalculatorButtonViewModel;

/**
 * Base binding for the calculator's cancel (backspace) button layout; the subclass binds the
 * button model set through setViewModel.
 */
public abstract class CancelBinding extends ViewDataBinding {

  public CalculatorButtonViewModel mViewModel;

  public CancelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(CalculatorButtonViewModel viewModel);
}
