/*
 * Binds one language row. The title shows the language's name, the image shows its short name, and
 * the row background switches between the selected and normal drawables. The choice comes from
 * comparing the row's language with the value of the view model's selectedLanguage LiveData. A
 * debounced click on the row calls selectLanguage with this row's language. setLanguage,
 * setViewModel and LiveData changes each set a dirty bit and request a rebind; executeBindings
 * then takes and clears the bits under the lock and refreshes the affected views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import com.taltarix.cashbook.data.models.db.Language;
import com.taltarix.cashbook.ui.authentication.language.LanguageSelectionViewModel;
import app.ui.avatar.ViewBindings;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;

public class LanguageCellBinding extends LanguageSelectionBinding3 implements ViewClickListener.ViewClickHandler {

    public final ViewBindings.DebouncedClickListener onClickListener;

    public final ConstraintLayout rootLayout;

    /**
     * Bit 1 means the selectedLanguage LiveData changed, 2 means a view model was set, 4 means a
     * language was set and 8 means a full rebind. It starts at -1 until invalidateAll narrows it
     * to 8.
     */
    public long dirtyFlags = -1L;

    public LanguageCellBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private LanguageCellBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the selectedLanguage LiveData that
        // executeBindings registers.
        super(bindingComponent, view, 1, (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        this.nextButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.onClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int changeId) {
        // Only slot 0 is ever registered, so any other field id is ignored.
        if (fieldId != 0) {
            return false;
        }
        return onChangeViewModelSelectedLanguage((LiveData) object, changeId);
    }

    @Override
    public void setLanguage(Language language) {
        this.language = language;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setViewModel(LanguageSelectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    private boolean onChangeViewModelSelectedLanguage(LiveData<Language> event, int fieldId) {
        // A change id other than 0 leaves the bits unchanged and reports the change as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        Language language = this.language;
        LanguageSelectionViewModel viewModel = this.viewModel;
        // With no view model the click is dropped. The language is passed on as it is, even if it
        // is null.
        if (viewModel != null) {
            viewModel.selectLanguage(language);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageSelectionViewModel viewModel = this.viewModel;
        Language language = this.language;
        boolean viewModelSelectedLanguageIsSameLanguage = false;
        String languageLanguageShortName = null;
        // 0xf covers all four input bits, so any of them triggers a recompute of the selection
        // state and background.
        long changedFlags = dirtyFlags & 0xfL;
        Drawable rootLayoutGetContextDrawableLanguageSelected;
        String languageLanguageName;
        if (changedFlags != 0) {
            LiveData<Language> viewModelSelectedLanguage;
            if (viewModel != null) {
                viewModelSelectedLanguage = viewModel.selectedLanguage;
            } else {
                viewModelSelectedLanguage = null;
            }
            // Registering the current model's LiveData in slot 0 moves the observer whenever the
            // view model changes; passing null drops it. A later value change then reaches
            // onFieldChange and sets bit 1.
            this.updateLiveDataRegistration(0, viewModelSelectedLanguage);
            String shortName = language != null ? language.getLanguageShortName() : null;
            Language viewModelSelectedLanguageGetValue;
            if (viewModelSelectedLanguage != null) {
                viewModelSelectedLanguageGetValue = viewModelSelectedLanguage.getValue();
            } else {
                viewModelSelectedLanguageGetValue = null;
            }
            // When there is no model, no LiveData or no value, the flag stays false and the row
            // renders as not selected.
            if (viewModelSelectedLanguageGetValue != null) {
                viewModelSelectedLanguageIsSameLanguage = viewModelSelectedLanguageGetValue.isSameLanguage(language);
            }
            if (changedFlags != 0) {
                dirtyFlags |= viewModelSelectedLanguageIsSameLanguage ? 32 : 16;
            }
            // For example, if the selected value reports isSameLanguage true for this row, the
            // background is bg_language_cell_selected; otherwise it is bg_language_cell_normal.
            rootLayoutGetContextDrawableLanguageSelected = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rootLayout.getContext(),
                    viewModelSelectedLanguageIsSameLanguage ? com.taltarix.cashbook.R.drawable.bg_language_cell_selected
                    : com.taltarix.cashbook.R.drawable.bg_language_cell_normal);
            // The full name is fetched only when the language changed or on a full rebind (12 = 4
            // | 8), the same mask that gates the title update.
            if ((dirtyFlags & 12) != 0 && language != null) {
                languageLanguageShortName = language.getLanguageName();
            }
            // After these two assignments, languageLanguageName holds getLanguageName() for the
            // title, and languageLanguageShortName holds getLanguageShortName() for the image.
            languageLanguageName = languageLanguageShortName;
            languageLanguageShortName = shortName;
        } else {
            rootLayoutGetContextDrawableLanguageSelected = null;
            languageLanguageName = null;
        }
        if ((0xfL & dirtyFlags) != 0) {
            // The image receives both the selection flag and the short name, so it is redrawn on
            // any input change.
            ViewBindings.setInitialsAvatar(this.nextButton, viewModelSelectedLanguageIsSameLanguage, languageLanguageShortName);
            this.rootLayout.setBackground(rootLayoutGetContextDrawableLanguageSelected);
        }
        if ((8 & dirtyFlags) != 0) {
            // The listener is final, so it is attached only on a full rebind (bit 8).
            ViewBindings.setDebouncedClickListener(this.rootLayout, this.onClickListener);
        }
        if ((dirtyFlags & 12) != 0) {
            // The title changes only with bits 4 or 8; a selection change alone leaves the text
            // untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, languageLanguageName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8. Because every mask in executeBindings includes 8, a full rebind
            // also recomputes the selection, the background and both texts.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
