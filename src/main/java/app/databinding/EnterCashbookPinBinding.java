/*
 * Declares the binding for a PIN entry screen and exposes the button, dot indicator, PIN pad,
 * error text and subtitle views found in the inflated layout. The constructor only stores the
 * views it is given. The view model field is written through the abstract setViewModel, which
 * concrete subclasses implement to push that model into the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.taltarix.cashbook.ui.enterCashbookPin.EnterCashbookPinErrorTextView;
import com.taltarix.cashbook.ui.enterCashbookPin.EnterCashbookPinViewModel;

public abstract class EnterCashbookPinBinding extends ViewDataBinding {

  public final MaterialButton button;

  public final IndicatorDots indicatorDots;

  public final PinLockView pinLockView;

  public final EnterCashbookPinErrorTextView errorText;

  public final MaterialTextView subtitle;

  public EnterCashbookPinViewModel viewModel;

  /**
   * Views arrive in the order button, dots, pad, error text, subtitle and are stored unchanged,
   * with no null checks.
   */
  public EnterCashbookPinBinding(Object obj, View view, int i, MaterialButton materialButton, IndicatorDots indicatorDots2, PinLockView pinLockView2, EnterCashbookPinErrorTextView enterCashbookPinErrorTextView, MaterialTextView materialTextView) {
    super(obj, view, i);
    this.button = materialButton;
    this.indicatorDots = indicatorDots2;
    this.pinLockView = pinLockView2;
    this.errorText = enterCashbookPinErrorTextView;
    this.subtitle = materialTextView;
  }

  public abstract void setViewModel(EnterCashbookPinViewModel enterCashbookPinViewModel);
}
