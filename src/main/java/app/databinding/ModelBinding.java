/*
 * Base binding with no stored views that holds a CalculatorButtonViewModel in mModel and leaves
 * setModel to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.calculator.CalculatorButtonViewModel;

public abstract class ModelBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE_OFFSET = 0;

  public CalculatorButtonViewModel mModel;

  public ModelBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(CalculatorButtonViewModel model);
}
