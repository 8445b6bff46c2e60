/*
 * Abstract binding that keeps a next button and a title view passed in by its subclass, plus
 * fields for a LanguageSelectionViewModel and a Language that subclasses fill through the two
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.data.models.db.Language;
import com.taltarix.cashbook.ui.authentication.language.LanguageSelectionViewModel;

public abstract class LanguageSelectionBinding3 extends ViewDataBinding {
  public static final int NO_LANGUAGE_ID = 0;

  public final AppCompatImageView nextButton;

  public final TextView titleView;

  public LanguageSelectionViewModel viewModel;

  public Language language;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding and keeps the two
   * views.
   */
  public LanguageSelectionBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView nextButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.titleView = titleView;
  }

  public abstract void setViewModel(LanguageSelectionViewModel viewModel);

  public abstract void setLanguage(Language language);
}
