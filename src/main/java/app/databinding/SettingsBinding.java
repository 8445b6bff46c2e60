/*
 * Abstract data-binding base for the settings screen. The constructor passes the binding
 * component, root and local-field count to ViewDataBinding and keeps references to the four cells,
 * the avatar, the logout button, the toolbar and three text views. Subclasses supply the setters
 * that attach a MainViewModel and a SettingsViewModel to the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.ui.custom.CashbookToolbar;
import com.taltarix.cashbook.ui.custom.MoreCellView;
import com.taltarix.cashbook.ui.main.MainViewModel;
import com.taltarix.cashbook.ui.settings.SettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
  public final MoreCellView accountCell;
  public final ImageView avatarImage;
  public final MoreCellView licencesCell;
  public final MaterialButton logoutButton;
  public final MoreCellView securityCell;
  public final MoreCellView supportCell;
  public final CashbookToolbar toolbar;

  /**
   * Neither view model field is assigned in this class, so both stay null until set from
   * elsewhere.
   */
  public SettingsViewModel settingsViewModel;

  public MainViewModel mainViewModel;

  public final TextView footerText;
  public final TextView subtitleText;
  public final TextView titleText;

  /**
   * logoutLayout, mainLayout and scrollView are accepted but not stored, so they can't be reached
   * through this class.
   */
  public SettingsBinding(Object bindingComponent, View root, int localFieldCount, MoreCellView accountCell,
      MoreCellView licencesCell, ConstraintLayout logoutLayout, ConstraintLayout mainLayout, MaterialButton logoutButton,
      MoreCellView securityCell, MoreCellView supportCell, ImageView avatarImage, NestedScrollView scrollView,
      CashbookToolbar toolbar, TextView titleText, TextView subtitleText, TextView footerText) {
    super(bindingComponent, root, localFieldCount);
    this.accountCell = accountCell;
    this.licencesCell = licencesCell;
    this.logoutButton = logoutButton;
    this.securityCell = securityCell;
    this.supportCell = supportCell;
    this.avatarImage = avatarImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public abstract void setMainViewModel(MainViewModel mainViewModel);

  public abstract void setSettingsViewModel(SettingsViewModel settingsViewModel);

}
