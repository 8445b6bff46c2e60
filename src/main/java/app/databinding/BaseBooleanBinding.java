/*
 * Abstract data-binding base that forwards the binding component, root view and observed-field
 * count to ViewDataBinding, and leaves setting the nullable Boolean flag to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBooleanBinding extends ViewDataBinding {
  public Boolean mEnabledFlag;

  public BaseBooleanBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View viewCard, View llBaseView, View startIconGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    }

  public abstract void setEnabledFlag(Boolean enabledFlag);

}
