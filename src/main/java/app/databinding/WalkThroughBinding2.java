/*
 * Binds the walkthrough screen to a WalkThroughContainerViewModel, observing its language LiveData
 * as local id 0 and its selectedIndex LiveData as local id 1. setWalkThroughViewModel, those two
 * LiveData and invalidateAll set bits in mDirtyFlags. executeBindings takes and clears the mask
 * and writes the language name into the title view. It derives the next-button text, page
 * indicator, subtitle and footer state from whether the selected index is 0. Six click listeners,
 * attached once on a full invalidation, route by source id to language, option, next and skip
 * actions on the view model; each does nothing while no model is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.data.models.db.Language;
import com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughContainerViewModel;

import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.tracking.AnalyticsHelper;
import app.walkthrough.WalkThroughEvent;
import app.ui.avatar.ViewBindings;

public class WalkThroughBinding2 extends WalkThroughContainerBinding implements ViewClickListener.ViewClickHandler {

    /**
     * Maps the logo, pager and bottom-sheet IDs to slots 9, 10 and 11 of the mapBindings array, so
     * the private constructor can pass those views to the base class by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivLogo, 9);
        sViewsWithIds.put(R.id.pager, 10);
        sViewsWithIds.put(R.id.clBottomSheet, 11);
    }

    // dirty flag bits: 0x1 language, 0x2 selectedIndex, 0x4 walkThroughViewModel, 0x8 invalidate all
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * The two option views are held here rather than in the base binding, and they carry the
     * positive and negative option listeners.
     */
    public final TextView positiveOptionView;
    public final TextView negativeOptionView;
    /**
     * Source ids used by onViewClicked: language 1 on the title, language icon 2, positive option
     * 3, negative option 4, next 5, and skip 6 on the footer.
     */
    public final ViewBindings.DebouncedClickListener nextClickListener;
    public final ViewBindings.DebouncedClickListener positiveOptionClickListener;
    public final ViewBindings.DebouncedClickListener languageClickListener;
    public final ViewBindings.DebouncedClickListener skipClickListener;
    public final ViewBindings.DebouncedClickListener negativeOptionClickListener;
    public final ViewBindings.DebouncedClickListener languageIconClickListener;

    public WalkThroughBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 12-slot array; slots 0 to 8 are tagged views, and slots 9 to 11
        // come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private WalkThroughBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2, (MaterialButton) bindings[7], (ConstraintLayout) bindings[11], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[9], (TextView) bindings[1], (ViewPager2) bindings[10], (TextView) bindings[6], (TextView) bindings[8]);
        this.nextButton.setTag(null);
        this.pageIndicator.setTag(null);
        this.languageIcon.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positiveOptionView = (TextView) bindings[4];
        this.positiveOptionView.setTag(null);
        this.negativeOptionView = (TextView) bindings[5];
        this.negativeOptionView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.nextClickListener = new ViewClickListener(this, 5);
        this.positiveOptionClickListener = new ViewClickListener(this, 3);
        this.languageClickListener = new ViewClickListener(this, 1);
        this.skipClickListener = new ViewClickListener(this, 6);
        this.negativeOptionClickListener = new ViewClickListener(this, 4);
        this.languageIconClickListener = new ViewClickListener(this, 2);
        // Bit 0x8 lies in masks 0xf, 0xd, 0xe and 0x8, so the first pass fills every view and
        // attaches all six listeners.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWalkThroughViewModelLanguage((LiveData<Language>) object, fieldId);
            case 1:
                // selectedIndex is handled as a raw MutableLiveData, so its value is cast to
                // Integer when read in executeBindings.
                return onChangeWalkThroughViewModelSelectedIndex((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWalkThroughViewModelLanguage(LiveData<Language> WalkThroughViewModelLanguage, int fieldId) {
        // LiveData observers report fieldId 0. The bit is set under the same lock that
        // executeBindings uses to take and clear the mask.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWalkThroughViewModelSelectedIndex(androidx.lifecycle.MutableLiveData WalkThroughViewModelSelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setWalkThroughViewModel(WalkThroughContainerViewModel WalkThroughViewModel) {
        // Bit 0x4 lies in masks 0xd and 0xe, so a new model re-reads both language and
        // selectedIndex on the next pass. Property id 17 is notified before the rebind is
        // requested.
        this.walkThroughViewModel = WalkThroughViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Ids 1 and 2 (title and language icon) both call onLanguageChanged. Ids 3 and 4 call
        // navigateAfterTruecaller with true and with false. Ids 5 and 6 log analytics and post a
        // navigation event. Any other id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                WalkThroughContainerViewModel walkThroughViewModel = this.walkThroughViewModel;
                boolean walkThroughViewModelJavaLangObjectNull = false;

                walkThroughViewModelJavaLangObjectNull = (walkThroughViewModel) != (null);
                if (walkThroughViewModelJavaLangObjectNull) {
                    walkThroughViewModel.onLanguageChanged();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                WalkThroughContainerViewModel walkThroughViewModel = this.walkThroughViewModel;
                boolean walkThroughViewModelJavaLangObjectNull = false;

                walkThroughViewModelJavaLangObjectNull = (walkThroughViewModel) != (null);
                if (walkThroughViewModelJavaLangObjectNull) {
                    walkThroughViewModel.onLanguageChanged();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                WalkThroughContainerViewModel walkThroughViewModel = this.walkThroughViewModel;
                boolean walkThroughViewModelJavaLangObjectNull = false;

                walkThroughViewModelJavaLangObjectNull = (walkThroughViewModel) != (null);
                if (walkThroughViewModelJavaLangObjectNull) {
                    walkThroughViewModel.navigateAfterTruecaller(true);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                WalkThroughContainerViewModel walkThroughViewModel = this.walkThroughViewModel;
                boolean walkThroughViewModelJavaLangObjectNull = false;

                walkThroughViewModelJavaLangObjectNull = (walkThroughViewModel) != (null);
                if (walkThroughViewModelJavaLangObjectNull) {
                    walkThroughViewModel.navigateAfterTruecaller(false);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                WalkThroughContainerViewModel walkThroughViewModel = this.walkThroughViewModel;
                boolean walkThroughViewModelJavaLangObjectNull = false;

                walkThroughViewModelJavaLangObjectNull = (walkThroughViewModel) != (null);
                if (walkThroughViewModelJavaLangObjectNull) {
                    Integer selectedIndex = walkThroughViewModel.selectedIndex.getValue();
                    // Example: an index of 1 logs CBTutorialSecondStart and posts StateIdle, and
                    // the break leaves the switch. Only an index of exactly 0 falls through to
                    // CBTutorialFirstNext and StateFailure. Here a null index takes the first
                    // branch.
                    if (selectedIndex == null || selectedIndex.intValue() != 0) {
                        walkThroughViewModel.getAnalyticsHelper().sendEvent("CBTutorialSecondStart", new org.json.JSONObject(), null);
                        walkThroughViewModel.getNavigationEvents().setValue(new WalkThroughEvent.StateIdle());
                        break;
                    }
                    walkThroughViewModel.getAnalyticsHelper().sendEvent("CBTutorialFirstNext", new org.json.JSONObject(), null);
                    walkThroughViewModel.getNavigationEvents().setValue(new WalkThroughEvent.StateFailure());
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                WalkThroughContainerViewModel walkThroughViewModel = this.walkThroughViewModel;
                boolean walkThroughViewModelJavaLangObjectNull = false;

                walkThroughViewModelJavaLangObjectNull = (walkThroughViewModel) != (null);
                if (walkThroughViewModelJavaLangObjectNull) {
                    // Skip logs CBTutorialFirstSkip and then posts the same StateIdle event that
                    // Next sends from a later page.
                    walkThroughViewModel.getAnalyticsHelper().sendEvent("CBTutorialFirstSkip", new org.json.JSONObject(), null);
                    walkThroughViewModel.getNavigationEvents().setValue(new WalkThroughEvent.StateIdle());
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed under the lock, so a change during this pass sets a new
        // bit and triggers its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WalkThroughContainerViewModel walkThroughViewModel = this.walkThroughViewModel;
        String nextButtonText = null;
        boolean walkThroughViewModelIsFirstPage = false;
        String walkThroughViewModelLanguageName;
        String descriptionText;
        Drawable indicatorDrawable;
        int footerVisibility;
        // 0xf covers all four bits; the two inner tests narrow it to the language work and the
        // selectedIndex work.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd combines invalidate 0x8, model 0x4 and language 0x1, so a page change alone does
            // not re-read the language.
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<Language> walkThroughViewModelLanguage;
                if (walkThroughViewModel != null) {
                    // read walkThroughViewModel.language
                    walkThroughViewModelLanguage = walkThroughViewModel.language;
                } else {
                    walkThroughViewModelLanguage = null;
                }
                // Re-points the local-id 0 observer at the current language LiveData, or drops it
                // when no model is set.
                updateLiveDataRegistration(0, walkThroughViewModelLanguage);
                Language walkThroughViewModelLanguageGetValue;
                if (walkThroughViewModelLanguage != null) {
                    walkThroughViewModelLanguageGetValue = walkThroughViewModelLanguage.getValue();
                } else {
                    walkThroughViewModelLanguageGetValue = null;
                }
                if (walkThroughViewModelLanguageGetValue != null) {
                    walkThroughViewModelLanguageName = walkThroughViewModelLanguageGetValue.getLanguageName();
                } else {
                    walkThroughViewModelLanguageName = null;
                }
            } else {
                walkThroughViewModelLanguageName = null;
            }

            // 0xe combines invalidate, model and selectedIndex 0x2.
            long selectedIndexFlags = dirtyFlags & 0xeL;
            if (selectedIndexFlags != 0L) {
                LiveData walkThroughViewModelSelectedIndex;
                if (walkThroughViewModel != null) {
                    // read walkThroughViewModel.selectedIndex
                    walkThroughViewModelSelectedIndex = walkThroughViewModel.selectedIndex;
                } else {
                    walkThroughViewModelSelectedIndex = null;
                }
                boolean isFirstPage = true;
                // Registers the observer on the current selectedIndex LiveData as local id 1.
                updateLiveDataRegistration(1, walkThroughViewModelSelectedIndex);
                // safeUnbox maps a null index to 0, so a missing model, a missing LiveData or an
                // unset value all count as the first page. Example: an index of 0 or null keeps
                // isFirstPage true, and 1 sets it false.
                if (ViewDataBinding.safeUnbox(walkThroughViewModelSelectedIndex != null ? (Integer) walkThroughViewModelSelectedIndex.getValue() : null) != 0) {
                    isFirstPage = false;
                }
                if (selectedIndexFlags != 0L) {
                    if (isFirstPage) {
                        dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L;
                    }
                }
                // the skip option is invisible after the first page
                footerVisibility = isFirstPage ? 0 : 4;
                // Picks indicator one on the first page and indicator two otherwise, resolved with
                // the page indicator's context so its theme applies.
                indicatorDrawable = AppCompatResources.getDrawable(this.pageIndicator.getContext(),
                        isFirstPage ? R.drawable.ic_walk_through_indicator_one : R.drawable.ic_walk_through_indicator_two);
                // The first page shows the next string and later pages show login_get_started; the
                // subtitle uses description one or two in the same way.
                nextButtonText = this.nextButton.getResources().getString(isFirstPage ? R.string.next : R.string.login_get_started);
                descriptionText = this.subtitleView.getResources()
                        .getString(isFirstPage ? R.string.walk_through_description_one
                        : R.string.walk_through_description_two);
                // This value is kept separately so the footer can be enabled only on the first
                // page.
                walkThroughViewModelIsFirstPage = isFirstPage;
            } else {
                // When only the language changed, these placeholders are not applied, because the
                // page updates below test the same 0xe mask.
                indicatorDrawable = null;
                descriptionText = null;
                footerVisibility = 0;
            }
        } else {
            walkThroughViewModelLanguageName = null;
            indicatorDrawable = null;
            descriptionText = null;
            footerVisibility = 0;
        }

        // The footer is 0 (VISIBLE) on the first page and 4 (INVISIBLE) after it, so it keeps its
        // layout space; it is also disabled after the first page.
        if ((dirtyFlags & 0xeL) != 0L) {
            // Example: selectedIndex going from 0 to 1 sets 0x2. This block then switches the
            // button to login_get_started, the indicator and subtitle to their second versions,
            // and the footer to disabled and invisible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, nextButtonText);
            ViewBindings.setDrawable(this.pageIndicator, indicatorDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, descriptionText);
            this.footerView.setEnabled(walkThroughViewModelIsFirstPage);
            this.footerView.setVisibility(footerVisibility);
        }
        // The listeners are final, so they are attached only on a full invalidation (bit 0x8).
        if ((dirtyFlags & 0x8L) != 0L) {
            ViewBindings.setDebouncedClickListener(this.nextButton, this.nextClickListener);
            ViewBindings.setDebouncedClickListener(this.languageIcon, this.languageIconClickListener);
            ViewBindings.setDebouncedClickListener(this.titleView, this.languageClickListener);
            ViewBindings.setDebouncedClickListener(this.positiveOptionView, this.positiveOptionClickListener);
            ViewBindings.setDebouncedClickListener(this.negativeOptionView, this.negativeOptionClickListener);
            ViewBindings.setDebouncedClickListener(this.footerView, this.skipClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // The title view shows the language name; it is null when no model, LiveData or value
            // is present.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, walkThroughViewModelLanguageName);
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
            // Assigns 0x8, which lies in every mask that executeBindings tests, so replacing other
            // pending bits loses nothing.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
