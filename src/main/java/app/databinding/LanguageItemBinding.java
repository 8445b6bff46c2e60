/*
 * Binds one row of the language list from the row's Language and the LanguageSelectionViewModel,
 * and observes the view model's selected-language LiveData. Each rebind updates the label text,
 * the initials avatar, the second image's visibility and the visibility of viewContainer. Setters
 * and LiveData callbacks OR bits into dirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock and refreshes only the views whose mask matches. A tap on the
 * root layout goes through a debounced listener to onViewClicked, which asks the view model to
 * select this row's language.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import com.taltarix.cashbook.data.models.db.Language;
import com.taltarix.cashbook.ui.authentication.language.LanguageSelectionViewModel;

import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.avatar.ViewBindings;

public class LanguageItemBinding extends LanguageSelectionBinding2 implements ViewClickListener.ViewClickHandler {
    public final ConstraintLayout rootLayout;
    public final ViewBindings.DebouncedClickListener clickListener;
    /**
     * Bits: 0x1 selected-language LiveData changed, 0x2 view model set, 0x4 language set, 0x8 full
     * refresh from invalidateAll. The -1 start value is overwritten by the invalidateAll call in
     * the constructor.
     */
    public long dirtyFlags = -1L;

    public LanguageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // mapBindings collects the five tagged views of the row into an array indexed by tag, with
        // no included layouts and no extra id map.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, null));
    }

    private LanguageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {

        super(bindingComponent, rootView, 1,
                (View) bindings[4],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[3],
                (TextView) bindings[2]);

        viewContainer.setTag(null);
        firstImageView.setTag(null);
        secondImageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        labelText.setTag(null);

        // Stores this binding on the root view under the data-binding tag id, so the binding can
        // be found from the view.
        rootView.setTag(R.id.dataBinding, this);

        clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int i1) {
        switch (localFieldId) {
            case 0 :
                return onChangeLanguageSelectionViewModelSelectedLanguageLiveData((LiveData<Language>) observable, i1);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the row dirty; any other id returns false and requests nothing.
     */
    private boolean onChangeLanguageSelectionViewModelSelectedLanguageLiveData(LiveData<Language> u_languageSelectionViewModelSelectedLanguageLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 alone matches every mask in executeBindings (0xf, 0xe,
            // 0xc, 0x8), so the next pass refreshes all views and attaches the click listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean languageSelectionViewModelSelectedLanguageLiveDataSelectedLanguageIsSameLanguage = false;
        Language languageSelectionViewModelSelectedLanguageLiveData = null;
        boolean languageSelectionViewModelSelectedLanguageLiveDataSelectedLanguageIsLastLanguage = false;
        String languageSelectionViewModelSelectedLanguageLiveDataSelectedLanguageLanguageShortName = null;
        String languageSelectionViewModelSelectedLanguageLiveDataSelectedLanguageLanguageName = null;
        long dirtyFlags;
        synchronized (this) {

            // Copying and clearing the flags inside the lock means bits set during the pass are
            // kept and lead to another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanguageSelectionViewModel languageSelectionViewModel = this.languageSelectionViewModel;
        Language selectedLanguage = this.selectedLanguage;

        if ((dirtyFlags & 0xfL) != 0) {
            LiveData<Language> u_languageSelectionViewModelSelectedLanguageLiveData = null;
            if (languageSelectionViewModel != null) {
                u_languageSelectionViewModelSelectedLanguageLiveData = languageSelectionViewModel.selectedLanguageLiveData;
            }
            // Re-registers field 0 with the LiveData of the view model now bound, or drops the
            // registration when there is no view model.
            updateLiveDataRegistration(0, u_languageSelectionViewModelSelectedLanguageLiveData);
            if (selectedLanguage != null) languageSelectionViewModelSelectedLanguageLiveDataSelectedLanguageLanguageShortName = selectedLanguage.getLanguageShortName();
            if (u_languageSelectionViewModelSelectedLanguageLiveData != null) languageSelectionViewModelSelectedLanguageLiveData = u_languageSelectionViewModelSelectedLanguageLiveData.getValue();
            // When the bound language is null, the same-language flag stays false. A missing
            // LiveData value is passed to isSameLanguage as null.
            if (selectedLanguage != null) languageSelectionViewModelSelectedLanguageLiveDataSelectedLanguageIsSameLanguage = selectedLanguage.isSameLanguage(languageSelectionViewModelSelectedLanguageLiveData);
            if ((dirtyFlags & 0xeL) != 0) {
                // The divider is hidden for the last language in the list.
                boolean isLastLanguage = false;
                if (languageSelectionViewModel != null) {
                    // Example: with four languages and the row's language at index 3, indexOf
                    // gives 3 and size - 1 is 3, so the row counts as last. With no view model,
                    // isLastLanguage stays false and the value passed on is true.
                    isLastLanguage = languageSelectionViewModel.languages.indexOf(selectedLanguage) == languageSelectionViewModel.languages.size() - 1;
                }
                languageSelectionViewModelSelectedLanguageLiveDataSelectedLanguageIsLastLanguage = !isLastLanguage;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (selectedLanguage != null) languageSelectionViewModelSelectedLanguageLiveDataSelectedLanguageLanguageName = selectedLanguage.getLanguageName();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindings.setVisibleOrGone(this.viewContainer, languageSelectionViewModelSelectedLanguageLiveDataSelectedLanguageIsLastLanguage);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            ViewBindings.setInitialsAvatar(this.firstImageView, languageSelectionViewModelSelectedLanguageLiveDataSelectedLanguageIsSameLanguage, languageSelectionViewModelSelectedLanguageLiveDataSelectedLanguageLanguageShortName);
            ViewBindings.setVisibleOrGone(this.secondImageView, languageSelectionViewModelSelectedLanguageLiveDataSelectedLanguageIsSameLanguage);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindings.setDebouncedClickListener(rootLayout, clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, languageSelectionViewModelSelectedLanguageLiveDataSelectedLanguageLanguageName);
        }
    }

    @Override
    public final void onViewClicked(int sourceViewId, View view) {
        Language selectedLanguage = this.selectedLanguage;

        LanguageSelectionViewModel languageSelectionViewModel = this.languageSelectionViewModel;
        if (languageSelectionViewModel != null) {
            // The bound language is passed as it is, even when null; with no view model the tap
            // does nothing.
            languageSelectionViewModel.selectLanguage(selectedLanguage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLanguage(Language language) {
        this.selectedLanguage = language;
        synchronized (this) {
            // Bit 0x4 falls in the 0xf, 0xe and 0xc masks, so a new language refreshes the label,
            // the avatar, the second image and viewContainer.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLanguageSelectionViewModel(LanguageSelectionViewModel LanguageSelectionViewModel) {
        this.languageSelectionViewModel = LanguageSelectionViewModel;
        synchronized (this) {
            // Bit 0x2 misses the 0xc mask, so a new view model leaves the label alone but
            // re-registers the LiveData and recomputes the last-row check.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}
