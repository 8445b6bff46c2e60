/*
 * Binds a language row to a TitleProvider item model. For its language LiveData and its click
 * actions the model is cast to AuthenticationViewModel, so any non-null model must be one or those
 * casts throw ClassCastException. setItemModel and changes to the observed language LiveData
 * (local id 0) set dirty bits. executeBindings clears them, writes the current language name into
 * the title view and the model's title string resource into the description view, and attaches the
 * three click listeners on a full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import com.taltarix.cashbook.data.models.db.Language;

import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import auth.ui.authentication.AuthenticationViewModel;
import app.login.event.LoginEvent;
import app.ui.avatar.ViewBindings;
import app.ui.click.TitleProvider;

public class LanguageItemBinding2 extends DetailItemBinding implements ViewClickListener.ViewClickHandler {

    // dirty flag bits: 0x1 language, 0x2 itemModel, 0x4 invalidate all
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * Source ids routed by onViewClicked: back is 1 on the icon view, language is 2 on the title
     * view, and language icon is 3 on the action icon.
     */
    public final ViewBindings.DebouncedClickListener languageIconClickListener;
    public final ViewBindings.DebouncedClickListener backClickListener;
    public final ViewBindings.DebouncedClickListener languageClickListener;

    public LanguageItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 5-slot array built from the binding tags; no ID-only views are
        // needed, hence the null map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private LanguageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field: id 0, the language LiveData.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.iconView.setTag(null);
        this.actionIcon.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.languageIconClickListener = new ViewClickListener(this, 3);
        this.backClickListener = new ViewClickListener(this, 1);
        this.languageClickListener = new ViewClickListener(this, 2);
        // Bit 0x4 lies in masks 0x7, 0x6 and 0x4, so the first pass sets both texts and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists; any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeAuthenticationViewModelSharedPreferencesHelperLanguage((LiveData<Language>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAuthenticationViewModelSharedPreferencesHelperLanguage(LiveData<Language> AuthenticationViewModelSharedPreferencesHelperLanguage, int fieldId) {
        // The LiveData observer reports fieldId 0. The bit is set under the same lock that
        // executeBindings uses to take and clear the mask.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemModel(TitleProvider ItemModel) {
        // The new model's language LiveData is only looked up and observed on the next
        // executeBindings, which bit 0x2 triggers after property id 17 is notified.
        this.mItemModel = ItemModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Id 1 (back) calls postRetry. Ids 2 and 3 (title and action icon) both post NavigateHome
        // to the model's auth state. Nothing happens while no item model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                TitleProvider itemModel = mItemModel;
                boolean itemModelJavaLangObjectNull = false;

                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {
                    ((AuthenticationViewModel) itemModel).postRetry();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TitleProvider itemModel = mItemModel;
                boolean itemModelJavaLangObjectNull = false;

                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {
                    ((AuthenticationViewModel) itemModel).getAuthState().setValue(new LoginEvent.NavigateHome());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                TitleProvider itemModel = mItemModel;
                boolean itemModelJavaLangObjectNull = false;

                itemModelJavaLangObjectNull = (itemModel) != (null);
                if (itemModelJavaLangObjectNull) {
                    ((AuthenticationViewModel) itemModel).getAuthState().setValue(new LoginEvent.NavigateHome());
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TitleProvider itemModel = mItemModel;
        int itemModelGetTitle = 0;
        String authenticationViewModelSharedPreferencesHelperLanguageName = null;
        // 0x7 covers every bit, so the language name is re-read on any change, including the first
        // pass.
        long languageFlags = dirtyFlags & 0x7L;

        if (languageFlags != 0L) {
            // read itemModel.getTitle()
            itemModelGetTitle = (dirtyFlags & 0x6L) != 0L && itemModel != null ? itemModel.getTitle() : 0;

            LiveData authenticationViewModelSharedPreferencesHelperLanguage;
            if (itemModel != null) {
                // read AuthenticationViewModel.sharedPreferencesHelper language
                authenticationViewModelSharedPreferencesHelperLanguage = ((AuthenticationViewModel) itemModel).getLanguageLiveData();
            } else {
                authenticationViewModelSharedPreferencesHelperLanguage = null;
            }
            // Re-points the local-id 0 observer at the current language LiveData, or removes it
            // when no model is set.
            updateLiveDataRegistration(0, authenticationViewModelSharedPreferencesHelperLanguage);

            Language authenticationViewModelSharedPreferencesHelperLanguageGetValue;
            if (authenticationViewModelSharedPreferencesHelperLanguage != null) {
                authenticationViewModelSharedPreferencesHelperLanguageGetValue = (Language) authenticationViewModelSharedPreferencesHelperLanguage.getValue();
            } else {
                authenticationViewModelSharedPreferencesHelperLanguageGetValue = null;
            }
            // A null model, LiveData or value leaves the name null for the title view.
            if (authenticationViewModelSharedPreferencesHelperLanguageGetValue != null) {
                authenticationViewModelSharedPreferencesHelperLanguageName = authenticationViewModelSharedPreferencesHelperLanguageGetValue.getLanguageName();
            }
        }

        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0L) {
            ViewBindings.setDebouncedClickListener(this.iconView, this.backClickListener);
            ViewBindings.setDebouncedClickListener(this.actionIcon, this.languageIconClickListener);
            ViewBindings.setDebouncedClickListener(this.titleView, this.languageClickListener);
        }
        if (languageFlags != 0L) {
            // Example: a language change sets only 0x1, so the title text is refreshed while the
            // 0x6 description update below is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, authenticationViewModelSharedPreferencesHelperLanguageName);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            ViewBindings.setTextRes(this.descriptionView, itemModelGetTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4, which lies in every mask that executeBindings tests, so dropping other
            // pending bits loses nothing.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
