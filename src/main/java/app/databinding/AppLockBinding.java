/*
 * Abstract data-binding holder for an app-lock screen. The constructor hands the binding
 * component, root view and observed-field count to ViewDataBinding, and keeps the save button,
 * lock switch and toolbar as final fields. A concrete subclass implements setViewModel, which
 * attaches the AppLockViewModel held in mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.taltarix.cashbook.ui.appLock.AppLockViewModel;
import com.taltarix.cashbook.ui.custom.CashbookToolbar;

public abstract class AppLockBinding extends ViewDataBinding {
  public final MaterialButton saveButton;

  public final SwitchMaterial lockSwitch;

  public final CashbookToolbar toolbar;

  public AppLockViewModel mViewModel;

  /**
   * The first view argument, button1, is exposed as saveButton.
   */
  public AppLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button1, AppCompatImageView imageView6, ConstraintLayout llUserDetail,
      SwitchMaterial lockSwitch, CashbookToolbar toolbar, MaterialTextView tvBusinessName,
      MaterialTextView tvUserPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = button1;
    this.lockSwitch = lockSwitch;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(AppLockViewModel viewModel);
}
