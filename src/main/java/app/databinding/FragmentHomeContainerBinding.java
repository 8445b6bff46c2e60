/*
 * Binds the home header layout to a MainViewModel and a HomeContainerViewModel through a dirty-bit
 * mask. The two setters and the LiveData change callbacks in onFieldChange set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears the mask, re-reads only the values
 * whose bits are set, and pushes them into the header views. Each pass also re-registers the four
 * observed LiveData fields under local ids 0 to 3, which is how their later changes come back
 * through onFieldChange. Clicks reach numbered listeners built once in the constructor and are
 * routed by source id to view-model actions; each is ignored while no HomeContainerViewModel is
 * set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.main.MainViewModel;
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerViewModel;

import app.ui.alarm.fullscreen.listeners.ClickListener;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.tracking.AnalyticsEvent;
import app.tracking.AnalyticsHelper;
import app.ui.avatar.ViewBindings;
import app.hilt.container.HomeEvent;

public class FragmentHomeContainerBinding extends HomeContainerBinding implements ViewClickListener.ViewClickHandler, ClickListener.ClickHandler {

    /**
     * Maps the tab layout and pager IDs to slots 6 and 7 of the array that mapBindings fills, so
     * the private constructor can read those views by index alongside the tagged views in slots 0
     * to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.pager, 7);
    }

    // dirty flag bits: 0x1 isEditing, 0x2 businessName, 0x4 leftButtonVisible,
    // 0x8 tabsEnabled, 0x10 mainViewModel, 0x20 homeViewModel, 0x40 invalidate all
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    /**
     * Each listener carries a fixed source id that the click handlers switch on: icon 1, title 2,
     * menu 3 and settings 4. The left button uses id 5, and its ClickListener ends in
     * onItemClicked instead of onViewClicked.
     */
    public final ViewBindings.DebouncedClickListener iconClickListener;
    public final View.OnClickListener leftButtonClickListener;
    public final ViewBindings.DebouncedClickListener menuClickListener;
    public final ViewBindings.DebouncedClickListener titleClickListener;
    public final ViewBindings.DebouncedClickListener settingsClickListener;

    public FragmentHomeContainerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns an 8-slot array of views, indexed
        // by their binding tags or by sViewsWithIds; the private constructor casts that array slot
        // by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentHomeContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up sizes the observer slots for local ids 0 to 3, the ids that
        // onFieldChange and updateLiveDataRegistration use.
        super(bindingComponent, root, 4, (AppCompatImageButton) bindings[5], (AppCompatImageButton) bindings[4], (AppCompatImageView) bindings[1], (AppCompatImageButton) bindings[3], (ViewPager2) bindings[7], (TabLayout) bindings[6], (TextView) bindings[2]);
        // The tags that mapBindings used to locate these views are cleared once the views are
        // captured.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.iconView.setTag(null);
        this.menuButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view under the library's dataBinding id, so the binding
        // can later be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.iconClickListener = new ViewClickListener(this, 1);
        this.leftButtonClickListener = new ClickListener(this, 5);
        this.menuClickListener = new ViewClickListener(this, 3);
        this.titleClickListener = new ViewClickListener(this, 2);
        this.settingsClickListener = new ViewClickListener(this, 4);
        // invalidateAll sets only bit 0x40, but 0x40 is part of every mask tested in
        // executeBindings, so the first pass computes every value and attaches all click
        // listeners.
        invalidateAll();
    }

    /**
     * localFieldId is the id that was given to updateLiveDataRegistration for that LiveData. A
     * true result tells the framework the change matters, and a rebind is scheduled; an unknown id
     * returns false and is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHomeViewModelIsEditing((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeHomeViewModelBusinessName((LiveData<String>) object, fieldId);
            case 2:
                return onChangeHomeViewModelLeftButtonVisible((LiveData<Boolean>) object, fieldId);
            case 3:
                // tabsEnabled is held as a raw LiveData, so its value is cast to Boolean when it
                // is read in executeBindings.
                return onChangeMainViewModelTabsEnabled((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeViewModelIsEditing(LiveData<Boolean> HomeViewModelIsEditing, int fieldId) {
        // LiveData observers report fieldId 0, so only that id marks the isEditing bit; the same
        // holds for the three handlers below.
        if (fieldId == 0) {
            // The lock keeps this update from interleaving with executeBindings, which reads and
            // clears mDirtyFlags under the same monitor.
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHomeViewModelBusinessName(LiveData<String> HomeViewModelBusinessName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHomeViewModelLeftButtonVisible(LiveData<Boolean> HomeViewModelLeftButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainViewModelTabsEnabled(androidx.lifecycle.LiveData MainViewModelTabsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMainViewModel(MainViewModel MainViewModel) {
        // Only the reference is stored here. The model's tabsEnabled LiveData is read and observed
        // on the next executeBindings, which bit 0x10 (part of mask 0x58) triggers.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding that property id 12 changed; requestRebind then
        // schedules the pass that applies the new model.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void setHomeViewModel(HomeContainerViewModel HomeViewModel) {
        // Bit 0x20 lies in masks 0x61, 0x62 and 0x64, so replacing the home model re-reads
        // isEditing, businessName and leftButtonVisible together. Property id 17 is notified
        // before the rebind is requested.
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /**
     * Only the left button's ClickListener (source id 5) lands here, so sourceId is not checked.
     * With a home model set, it logs DailyAlarmHomeIconClick and then posts an OpenDailyAlarm
     * event for observers of homeEvent.
     */
    @Override
    public final void onItemClicked(int sourceId, View view) {
        // localize variables for thread safety
        HomeContainerViewModel homeViewModel = mHomeViewModel;
        boolean homeViewModelJavaLangObjectNull = false;

        // A null view model, which is the state before setHomeViewModel is called, turns the click
        // into a no-op rather than a crash.
        homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
        if (homeViewModelJavaLangObjectNull) {
            homeViewModel.analytics.trackEvent(AnalyticsEvent.DailyAlarmHomeIconClick, new AnalyticsHelper.EventDataBuilder(), null);
            homeViewModel.homeEvent.setValue(new HomeEvent.OpenDailyAlarm());
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Ids 1, 2 and 3 (icon, title, menu) all call onEditTabChanged. Id 4 (settings) logs
        // HomeSettingsIconClick and posts OpenSettings. Any other id falls through and does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                HomeContainerViewModel homeViewModel = mHomeViewModel;
                boolean homeViewModelJavaLangObjectNull = false;

                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                if (homeViewModelJavaLangObjectNull) {
                    homeViewModel.onEditTabChanged();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                HomeContainerViewModel homeViewModel = mHomeViewModel;
                boolean homeViewModelJavaLangObjectNull = false;

                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                if (homeViewModelJavaLangObjectNull) {
                    homeViewModel.onEditTabChanged();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                HomeContainerViewModel homeViewModel = mHomeViewModel;
                boolean homeViewModelJavaLangObjectNull = false;

                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                if (homeViewModelJavaLangObjectNull) {
                    homeViewModel.onEditTabChanged();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                HomeContainerViewModel homeViewModel = mHomeViewModel;
                boolean homeViewModelJavaLangObjectNull = false;

                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                if (homeViewModelJavaLangObjectNull) {
                    homeViewModel.analytics.trackEvent(AnalyticsEvent.HomeSettingsIconClick, new AnalyticsHelper.EventDataBuilder(), null);
                    homeViewModel.homeEvent.setValue(new HomeEvent.OpenSettings());
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed under the lock, so a change that arrives during this pass
        // sets a fresh bit and gets its own rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainViewModel mainViewModel = mMainViewModel;
        HomeContainerViewModel homeViewModel = mHomeViewModel;
        boolean mainViewModelTabsEnabledValue;
        // 0x58 combines 0x40 invalidate, 0x10 main model and 0x08 tabsEnabled; tabsEnabled is
        // re-read only when one of those three bits is dirty.
        if ((dirtyFlags & 0x58L) != 0L) {
            LiveData mainViewModelTabsEnabled;
            if (mainViewModel != null) {
                // read mainViewModel.tabsEnabled
                mainViewModelTabsEnabled = mainViewModel.tabsEnabled;
            } else {
                mainViewModelTabsEnabled = null;
            }
            // Moves the local-id 3 observer onto the current tabsEnabled LiveData, or drops it
            // when there is none, so only the live instance reports changes.
            updateLiveDataRegistration(3, mainViewModelTabsEnabled);
            // safeUnbox turns a null Boolean into false, so a missing model, a missing LiveData or
            // an unset value all leave the icon, menu and title disabled.
            mainViewModelTabsEnabledValue = ViewDataBinding.safeUnbox(mainViewModelTabsEnabled != null ? (Boolean) mainViewModelTabsEnabled.getValue() : null);
        } else {
            // This false is never applied, because the view updates below are guarded by the same
            // 0x58 mask.
            mainViewModelTabsEnabledValue = false;
        }
        Drawable homeViewModelIsEditingDrawable;
        boolean homeViewModelLeftButtonVisibleValue;
        String homeViewModelBusinessNameValue;
        boolean homeViewModelBusinessNameIsEmpty;
        // 0x67 combines 0x40, the 0x20 home model, and the isEditing 0x1, businessName 0x2 and
        // leftButtonVisible 0x4 bits; each of the three values below narrows it to its own mask.
        if ((dirtyFlags & 0x67L) != 0L) {
            long isEditingFlags = dirtyFlags & 0x61L;
            if (isEditingFlags != 0L) {
                LiveData<Boolean> homeViewModelIsEditing;
                if (homeViewModel != null) {
                    // read homeViewModel.isEditing
                    homeViewModelIsEditing = homeViewModel.isEditing;
                } else {
                    homeViewModelIsEditing = null;
                }
                updateLiveDataRegistration(0, homeViewModelIsEditing);
                // A null or unset isEditing unboxes to false, which selects the drop-down icon.
                boolean homeViewModelIsEditingValue = ViewDataBinding.safeUnbox(homeViewModelIsEditing != null ? homeViewModelIsEditing.getValue() : null);
                if (isEditingFlags != 0L) {
                    if (homeViewModelIsEditingValue) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Example: isEditing true gives ic_home_edit, and false gives ic_home_drop_down.
                // The drawable is resolved with the menu button's context, so its theme applies.
                if (homeViewModelIsEditingValue) {
                    homeViewModelIsEditingDrawable = AppCompatResources.getDrawable(this.menuButton.getContext(), R.drawable.ic_home_edit);
                }
                else {
                    homeViewModelIsEditingDrawable = AppCompatResources.getDrawable(this.menuButton.getContext(), R.drawable.ic_home_drop_down);
                }
            } else {
                // This null drawable is never applied, because the setImageDrawable call below
                // uses the same 0x61 test.
                homeViewModelIsEditingDrawable = null;
            }

            long businessNameFlags = dirtyFlags & 0x62L;
            if (businessNameFlags != 0L) {
                LiveData<String> homeViewModelBusinessName;
                if (homeViewModel != null) {
                    // read homeViewModel.businessName
                    homeViewModelBusinessName = homeViewModel.businessName;
                } else {
                    homeViewModelBusinessName = null;
                }
                updateLiveDataRegistration(1, homeViewModelBusinessName);
                if (homeViewModelBusinessName != null) {
                    homeViewModelBusinessNameValue = homeViewModelBusinessName.getValue();
                } else {
                    homeViewModelBusinessNameValue = null;
                }
                // A null name counts as not empty, so the my_business fallback applies only to an
                // empty string, and a null name reaches setText as null.
                if (homeViewModelBusinessNameValue != null) {
                    homeViewModelBusinessNameIsEmpty = homeViewModelBusinessNameValue.isEmpty();
                } else {
                    homeViewModelBusinessNameIsEmpty = false;
                }
                if (businessNameFlags != 0L) {
                    if (homeViewModelBusinessNameIsEmpty) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                homeViewModelBusinessNameValue = null;
                homeViewModelBusinessNameIsEmpty = false;
            }

            // 0x64 combines invalidate, the home model and leftButtonVisible.
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<Boolean> homeViewModelLeftButtonVisible;
                if (homeViewModel != null) {
                    // read homeViewModel.leftButtonVisible
                    homeViewModelLeftButtonVisible = homeViewModel.leftButtonVisible;
                } else {
                    homeViewModelLeftButtonVisible = null;
                }
                updateLiveDataRegistration(2, homeViewModelLeftButtonVisible);
                // A null or unset leftButtonVisible becomes false before it reaches
                // setVisibleOrGone.
                homeViewModelLeftButtonVisibleValue = ViewDataBinding.safeUnbox(homeViewModelLeftButtonVisible != null ? homeViewModelLeftButtonVisible.getValue() : null);
            } else {
                homeViewModelLeftButtonVisibleValue = false;
            }
        } else {
            homeViewModelBusinessNameValue = null;
            homeViewModelIsEditingDrawable = null;
            homeViewModelLeftButtonVisibleValue = false;
            homeViewModelBusinessNameIsEmpty = false;
        }
        // titleFlags uses the businessName mask 0x62. Example: with bit 0x2 set, a name of ""
        // makes the title show the my_business string, while a name of "Shop" is shown as is.
        long titleFlags = dirtyFlags & 0x62L;
        if (titleFlags != 0L) {
            // an empty business name falls back to the default title
            if (homeViewModelBusinessNameIsEmpty) {
                homeViewModelBusinessNameValue = this.titleView.getResources().getString(R.string.my_business);
            }
        } else {
            // Outside that mask the value is dropped, and the setText call at the end is skipped
            // by the same test.
            homeViewModelBusinessNameValue = null;
        }

        // The listener objects are final, so they are attached only on a full invalidation (bit
        // 0x40), not on every data change.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.leftButton.setOnClickListener(this.leftButtonClickListener);
            ViewBindings.setDebouncedClickListener(this.rightButton, this.settingsClickListener);
            ViewBindings.setDebouncedClickListener(this.iconView, this.iconClickListener);
            ViewBindings.setDebouncedClickListener(this.menuButton, this.menuClickListener);
            ViewBindings.setDebouncedClickListener(this.titleView, this.titleClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            ViewBindings.setVisibleOrGone(this.leftButton, homeViewModelLeftButtonVisibleValue);
        }
        // tabsEnabled sets the enabled state of the icon, and both the enabled state and the
        // visibility of the menu button and the title.
        if ((dirtyFlags & 0x58L) != 0L) {
            this.iconView.setEnabled(mainViewModelTabsEnabledValue);
            this.menuButton.setEnabled(mainViewModelTabsEnabledValue);
            ViewBindings.setVisibleOrGone(this.menuButton, mainViewModelTabsEnabledValue);
            this.titleView.setEnabled(mainViewModelTabsEnabledValue);
            ViewBindings.setVisibleOrGone(this.titleView, mainViewModelTabsEnabledValue);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            this.menuButton.setImageDrawable(homeViewModelIsEditingDrawable);
        }
        if (titleFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, homeViewModelBusinessNameValue);
        }
    }

    /**
     * Returns true from invalidateAll until executeBindings takes the mask, and again as soon as
     * any setter or LiveData change sets a bit.
     */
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
            // Assigning 0x40 rather than OR-ing it discards other pending bits. This loses
            // nothing, because 0x40 is part of every mask that executeBindings tests.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
