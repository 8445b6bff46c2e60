/*
 * Base binding for a language selection layout that exposes its card and recycler views and a
 * public view model field. Subclasses implement setLanguageViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltarix.cashbook.ui.authentication.language.LanguageSelectionViewModel;

public abstract class LanguageSelectionBinding extends ViewDataBinding {
  public final CardView cardView;

  public final RecyclerView recyclerView;

  public LanguageSelectionViewModel mLanguageViewModel;

  /**
   * Of the four views passed in, only cardView and recyclerView are stored as fields.
   */
  public LanguageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View languageBottomSheet, CardView cardView, RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.recyclerView = recyclerView;
  }

  public abstract void setLanguageViewModel(LanguageSelectionViewModel languageViewModel);
}
