/*
 * Abstract data-binding base for a language list row. It holds the row container, two image views
 * and the language name text from the inflated layout, while subclasses implement the setters that
 * take the view model and the Language for the row.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.data.models.db.Language;
import com.taltarix.cashbook.ui.authentication.language.LanguageSelectionViewModel;

public abstract class LanguageSelectionBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    public final AppCompatImageView firstImageView;
    public final TextView labelText;
    public Language selectedLanguage;
    public final AppCompatImageView secondImageView;
    public LanguageSelectionViewModel languageSelectionViewModel;
    public final View viewContainer;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The views arrive in the order container, first image, second image, name text, and each is
     * kept in its matching final field so callers can reach them without a view lookup.
     */
    public LanguageSelectionBinding2(Object component, View root, int variableCount
            , View view
            , AppCompatImageView firstImage
            , AppCompatImageView secondImage
            , TextView languageName
    ) {
        super(component, root, variableCount);
        this.viewContainer = view;
        this.firstImageView = firstImage;
        this.secondImageView = secondImage;
        this.labelText = languageName;
    }

    public abstract void setLanguageSelectionViewModel(LanguageSelectionViewModel languageSelectionViewModel);

    public abstract void setLanguage(Language selectedLanguage);
}
