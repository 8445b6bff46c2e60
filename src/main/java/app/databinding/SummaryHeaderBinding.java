/*
 * Base binding for a summary header layout. Of the five views its constructor receives, only the
 * icon is kept as a field, and it declares no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryHeaderBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public SummaryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView iconBg, AppCompatImageView icon, TextView summaryText,
        ConstraintLayout summaryViewParent, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }
}
