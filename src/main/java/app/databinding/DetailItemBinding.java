/*
 * Abstract data-binding base for a list row with an icon, an action icon, a title and a
 * description. A generated subclass stores a TitleProvider through setItemModel and fills the
 * views from it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.ui.click.TitleProvider;

public abstract class DetailItemBinding extends ViewDataBinding {

  /**
   * Hands the binding component, root view and observed-field count to ViewDataBinding first, then
   * stores each view argument in its final field.
   */
  public DetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconId, AppCompatImageView actionIconId, TextView titleId,
      TextView descriptionId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconId;
    this.actionIcon = actionIconId;
    this.titleView = titleId;
    this.descriptionView = descriptionId;
  }

  public final AppCompatImageView iconView;

  public final AppCompatImageView actionIcon;

  public final TextView titleView;

  public final TextView descriptionView;

  public TitleProvider mItemModel;

  public abstract void setItemModel(TitleProvider itemModel);
}
