/*
 * Abstract binding base holding a DoubleButtonViewModel in mModel. Subclasses implement setModel,
 * and the constructor only forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.calculator.DoubleButtonViewModel;

public abstract class ItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public DoubleButtonViewModel mModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(DoubleButtonViewModel model);
}
