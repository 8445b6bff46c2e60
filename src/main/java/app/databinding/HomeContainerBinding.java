/*
 * Abstract data-binding base for the home container screen. It keeps final references to its
 * buttons, icon, pager, tab layout and title, plus two model fields, MainViewModel and
 * HomeContainerViewModel. A generated subclass fills those fields through the two abstract setters
 * and binds the views from them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.taltarix.cashbook.ui.main.MainViewModel;
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerViewModel;

public abstract class HomeContainerBinding extends ViewDataBinding {
  public MainViewModel mMainViewModel;

  public final AppCompatImageButton leftButton;

  public final AppCompatImageButton rightButton;

  public final AppCompatImageView iconView;

  public final AppCompatImageButton menuButton;

  public final ViewPager2 rootView;

  public final TabLayout tabLayout;

  public final TextView titleView;
  public HomeContainerViewModel mHomeViewModel;

  /**
   * Arguments are stored by position: rotate goes into leftButton, settings into rightButton,
   * bookIcon into iconView and menu into menuButton, so callers must pass the views in this order.
   */
  public HomeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton rotate, AppCompatImageButton settings,
      AppCompatImageView bookIcon, AppCompatImageButton menu, ViewPager2 rootView,
      TabLayout tabLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = rotate;
    this.rightButton = settings;
    this.iconView = bookIcon;
    this.menuButton = menu;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
  }

  public abstract void setMainViewModel(MainViewModel mainViewModel);

  public abstract void setHomeViewModel(HomeContainerViewModel homeViewModel);
}
