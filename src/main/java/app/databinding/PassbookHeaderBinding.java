/*
 * Abstract data-binding base for the passbook header that exposes its MaterialCheckBox and a
 * PassbookViewModel field, which PassbookHeaderBindingImpl assigns and binds in setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;

public abstract class PassbookHeaderBinding extends ViewDataBinding {

  public PassbookHeaderBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      MaterialCheckBox checkBox,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public final MaterialCheckBox checkBox;

  /**
   * Null until setViewModel runs; every read in the implementing subclass checks it for null
   * first.
   */
  public PassbookViewModel viewModel;

  public abstract void setViewModel(PassbookViewModel viewModel);

}
