/*
 * Abstract base whose final fields give callers direct access to the walkthrough views. A
 * generated subclass implements setWalkThroughViewModel to store the model in walkThroughViewModel
 * and refresh the views bound to it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughContainerViewModel;

/**
 * Binding base for the walkthrough layout: next button, language icon, page indicator, title,
 * subtitle, footer and the ViewPager2 pager, driven by WalkThroughContainerViewModel.
 */
public abstract class WalkThroughContainerBinding extends ViewDataBinding {

  /**
   * Hands the binding component, root and observed-field count to ViewDataBinding first, as Java
   * requires, then copies the view arguments into the final fields, which can only be assigned
   * here.
   */
  public WalkThroughContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton nextButton, ConstraintLayout bottomSheet,
      AppCompatImageView languageIcon, AppCompatImageView pageIndicator,
      AppCompatImageView logo, TextView titleView, ViewPager2 pager,
      TextView subtitleView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.languageIcon = languageIcon;
    this.pageIndicator = pageIndicator;
    this.titleView = titleView;
    this.pager = pager;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  public final MaterialButton nextButton;

  public final AppCompatImageView languageIcon;

  public final AppCompatImageView pageIndicator;

  public final TextView titleView;

  public final ViewPager2 pager;

  public final TextView subtitleView;

  public final TextView footerView;

  /**
   * Null until the subclass setter runs; the field is public and mutable, so callers can read the
   * bound model directly.
   */
  public WalkThroughContainerViewModel walkThroughViewModel;

  public abstract void setWalkThroughViewModel(WalkThroughContainerViewModel walkThroughViewModel);
}
