/*
 * Declares the binding for the alarm setup dialog. It keeps a typed reference to the close button
 * and a slot for the dismiss listener, and leaves setDismissListener to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ui.alarm.dialog.AlarmDismissListener;

public abstract class AlarmSetupBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Not final and not set by the constructor, so it is null until setDismissListener runs.
   */
  public AlarmDismissListener mDismissListener;

  public AlarmSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView illustration, AppCompatImageView closeButton,
      AppCompatImageView overlayBackground, Guideline overlayGuideline, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  public abstract void setDismissListener(@Nullable AlarmDismissListener dismissListener);
}
