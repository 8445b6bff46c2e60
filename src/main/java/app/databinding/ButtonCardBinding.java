/*
 * Abstract binding that keeps a Button and a CardView passed in by its subclass, along with an
 * AlarmDismissListener item field that subclasses fill through the abstract setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import ui.alarm.dialog.AlarmDismissListener;

public abstract class ButtonCardBinding extends ViewDataBinding {
  public final Button button;

  public final CardView cardView;

  public AlarmDismissListener item;

  public ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.cardView = cardView;
  }

  public abstract void setItem(AlarmDismissListener item);
}
