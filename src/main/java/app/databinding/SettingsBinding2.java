/*
 * Binds the settings screen to a MainViewModel and a SettingsViewModel. It shows the book's
 * business name, owner name and image, shows or hides sub-cells from the settings model's LiveData
 * flags, sets two switches and a version footer, and enables one button from the main model's edit
 * flag. The two model setters and eight observed LiveData slots each raise a dirty bit.
 * executeBindings copies and clears the bits under the lock, rereads only the inputs whose masks
 * match and writes only the matching views. Handlers are final fields created once in the
 * constructor and attached only on the full rebind that invalidateAll requests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.data.models.db.book.Book;
import com.taltarix.cashbook.ui.custom.CashbookToolbar;
import com.taltarix.cashbook.ui.custom.MoreCellView;
import com.taltarix.cashbook.ui.custom.MoreSubCellSwitchView;
import com.taltarix.cashbook.ui.custom.MoreSubCellView;
import com.taltarix.cashbook.ui.main.MainViewModel;
import com.taltarix.cashbook.ui.settings.SettingsViewModel;
import app.ui.alarm.fullscreen.listeners.ItemActionListener;
import app.ui.alarm.fullscreen.listeners.ItemCallbackListener;
import app.ui.alarm.fullscreen.listeners.ItemValueListener;
import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.alarm.fullscreen.listeners.ViewModelLambda;
import app.ui.base.BaseViewModel;
import app.ui.click.ClickAction;
import app.ui.click.ClickCallback;
import app.ui.avatar.ViewBindings;
import app.tracking.AnalyticsHelper;
import app.tracking.AnalyticsEvent;
import settings.nav.SettingsEvent;
import settings.nav.SettingsDestination;

public class SettingsBinding2 extends SettingsBinding implements ItemCallbackListener.ItemCallbackHandler, ItemValueListener.ItemValueHandler, ViewModelLambda.ModelProvider, ItemActionListener.ItemActionHandler, ViewClickListener.ViewClickHandler {

    /**
     * Maps three layout ids to binding slots 24, 25 and 26, so mapBindings also fills those slots
     * by id.
     */
    public static final SparseIntArray viewIndexMap;

    public final ConstraintLayout rootLayout;

    public final MoreSubCellView cellThree;

    public final MoreSubCellView cellEleven;

    public final MoreSubCellView cellThirteen;

    public final MoreSubCellView cellTwo;

    public final MoreSubCellView cellTen;

    public final MoreSubCellView cellSix;

    public final MoreSubCellView cellNine;

    public final MoreSubCellView cellFifteen;

    public final MoreSubCellView cellFourteen;

    public final MoreSubCellView cellFour;

    public final MoreSubCellSwitchView switchOne;

    public final MoreSubCellSwitchView switchTwo;

    public final MoreSubCellView cellFive;

    /**
     * This and every handler field below are created once in the constructor and are attached to
     * views only when executeBindings sees bit 0x400.
     */
    public final ClickCallback onClickCellOne;

    public final ClickAction onClickCellTwo;

    public final ClickAction onClickCellThree;

    public final ClickAction onClickCellFour;

    public final ClickAction onClickCellFive;

    public final ClickAction onClickCellSix;

    public final ClickCallback onClickCellSeven;

    public final ClickCallback onClickCellEight;

    public final ClickAction onClickCellNine;

    public final ClickAction onClickCellTen;

    public final kotlin.jvm.functions.Function0 onClickToolbar;

    public final ClickAction onClickCellEleven;

    public final ClickCallback onClickCellTwelve;

    public final ViewBindings.ChangeListener onCheckOne;

    public final ViewBindings.DebouncedClickListener onClickProfile;

    public final ClickAction onClickCellThirteen;

    public final ClickAction onClickCellFourteen;

    public final ViewBindings.ChangeListener onCheckTwo;

    public final ClickAction onClickCellFifteen;

    // Bits 0-7: observed LiveData, 0x100: main model, 0x200: settings model, 0x400: full rebind.
    public long dirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.clEditProfile, 24);
        viewIndexMap.put(R.id.sv, 25);
        viewIndexMap.put(R.id.clVersion, 26);
    }

    public SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 27 slots cover binding indices 0 to 26, including the three slots filled through
        // viewIndexMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, null, viewIndexMap));
    }

    private SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count of 8 matches LiveData slots 0 to 7, which executeBindings
        // registers with updateLiveDataRegistration.
        super(bindingComponent, view, 8, (MoreCellView) bindings[19], (MoreCellView) bindings[11], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[26], (MaterialButton) bindings[5], (MoreCellView) bindings[6], (MoreCellView) bindings[15], (ImageView) bindings[2], (NestedScrollView) bindings[25], (CashbookToolbar) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[23]);
        this.accountCell.setTag((Object) null);
        this.securityCell.setTag((Object) null);
        this.logoutButton.setTag((Object) null);
        this.supportCell.setTag((Object) null);
        this.licencesCell.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.cellThree = (MoreSubCellView) bindings[10];
        this.cellThree.setTag((Object) null);
        this.cellEleven = (MoreSubCellView) bindings[12];
        this.cellEleven.setTag((Object) null);
        this.cellThirteen = (MoreSubCellView) bindings[13];
        this.cellThirteen.setTag((Object) null);
        this.cellTwo = (MoreSubCellView) bindings[14];
        this.cellTwo.setTag((Object) null);
        this.cellTen = (MoreSubCellView) bindings[16];
        this.cellTen.setTag((Object) null);
        this.cellSix = (MoreSubCellView) bindings[17];
        this.cellSix.setTag((Object) null);
        this.cellNine = (MoreSubCellView) bindings[18];
        this.cellNine.setTag((Object) null);
        this.cellFifteen = (MoreSubCellView) bindings[20];
        this.cellFifteen.setTag((Object) null);
        this.cellFourteen = (MoreSubCellView) bindings[21];
        this.cellFourteen.setTag((Object) null);
        this.cellFour = (MoreSubCellView) bindings[22];
        this.cellFour.setTag((Object) null);
        this.switchOne = (MoreSubCellSwitchView) bindings[7];
        this.switchOne.setTag((Object) null);
        this.switchTwo = (MoreSubCellSwitchView) bindings[8];
        this.switchTwo.setTag((Object) null);
        this.cellFive = (MoreSubCellView) bindings[9];
        this.cellFive.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.footerText.setTag((Object) null);
        // Stores this binding on the root view under the data binding tag id, so the binding can
        // be looked up from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        // Each listener gets this binding and a numeric id; the 19 ids from 1 to 19 are each used
        // once across the fields below.
        this.onClickCellOne = new ItemCallbackListener(this, 3);
        this.onClickCellTwo = new ItemValueListener(this, 11);
        this.onClickCellThree = new ItemValueListener(this, 7);
        this.onClickCellFour = new ItemValueListener(this, 19);
        this.onClickCellFive = new ItemValueListener(this, 6);
        this.onClickCellSix = new ItemValueListener(this, 14);
        this.onClickCellSeven = new ItemCallbackListener(this, 12);
        this.onClickCellEight = new ItemCallbackListener(this, 8);
        this.onClickCellNine = new ItemValueListener(this, 15);
        this.onClickCellTen = new ItemValueListener(this, 13);
        this.onClickToolbar = new ViewModelLambda(this, 1);
        this.onClickCellEleven = new ItemValueListener(this, 9);
        this.onClickCellTwelve = new ItemCallbackListener(this, 16);
        this.onCheckOne = new ItemActionListener(this, 4);
        this.onClickProfile = new ViewClickListener(this, 2);
        this.onClickCellThirteen = new ItemValueListener(this, 10);
        this.onClickCellFourteen = new ItemValueListener(this, 18);
        this.onCheckTwo = new ItemActionListener(this, 5);
        this.onClickCellFifteen = new ItemValueListener(this, 17);
        // Sets only 0x400 and requests a rebind. Every mask in executeBindings includes 0x400, so
        // the first pass computes and writes every view.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int changeId) {
        boolean handled = true;
        // The field id is the slot that was passed to updateLiveDataRegistration, and slot n sets
        // bit 1 << n. For example, slot 4 (bookLiveData) sets 0x10. Each case handles only change
        // id 0; any other change id returns false and leaves the bits alone.
        switch (fieldId) {
            case 0: {
                LiveData data = (LiveData) object;
                if (changeId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                LiveData data = (LiveData) object;
                if (changeId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData) object;
                if (changeId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (changeId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                LiveData data = (LiveData) object;
                if (changeId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (changeId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                LiveData data = (LiveData) object;
                if (changeId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (changeId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                return false;
        }
    }

    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized (this) {
            // 256 is 0x100, which is read only through mask 0x504, so a new main model rereads
            // just the edit flag.
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void setSettingsViewModel(SettingsViewModel viewModel) {
        this.settingsViewModel = viewModel;
        synchronized (this) {
            // 512 is 0x200, which is part of every settings mask (0x6fb and its sub-masks). A new
            // settings model therefore rereads all its LiveData and plain fields.
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final kotlin.Unit createViewModel(int sourceId) {
        // sourceId is not checked; the only ViewModelLambda this binding creates is onClickToolbar
        // (id 1). With no settings model, nothing is posted.
        BaseViewModel baseViewModel = this.settingsViewModel;
        if (baseViewModel != null) {
            baseViewModel.postRetry();
        }
        return null;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // sourceId is not read; onClickProfile (id 2) is the only ViewClickListener here. If no
        // settings model is set, the click does nothing.
        SettingsViewModel viewModel = this.settingsViewModel;
        if (viewModel != null) {
            // The analytics event is recorded before the navigation event is posted. LiveData
            // setValue must run on the main thread, which holds for view click callbacks.
            viewModel.analyticsHelper.trackEvent(AnalyticsEvent.SettingsEditProfileClick, new AnalyticsHelper.EventDataBuilder(), null);
            viewModel.getEventsMutable().setValue(new SettingsEvent.Navigate(SettingsDestination.EditProfileDestination.INSTANCE));
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainViewModel mainModel = this.mainViewModel;
        SettingsViewModel settingsModel = this.settingsViewModel;
        boolean editEnabled;
        // 0x504 means a full rebind, a new main model, or a change in slot 2 (the edit flag). For
        // example, flags of 0x100 give 0x100 & 0x504 != 0, so the flag is reread.
        if ((flags & 0x504L) != 0L) {
            LiveData editEnabledData;
            if (mainModel != null) {
                editEnabledData = mainModel.getEditEnabled();
            } else {
                editEnabledData = null;
            }
            // Registering the current main model's LiveData moves slot 2's observer when the model
            // changes; null unregisters it.
            updateLiveDataRegistration(2, editEnabledData);
            // safeUnbox turns a null LiveData or a null value into false, so the button stays
            // disabled until a true value arrives.
            editEnabled = ViewDataBinding.safeUnbox(editEnabledData != null ? (Boolean) editEnabledData.getValue() : null);
        } else {
            editEnabled = false;
        }
        boolean passbookSwitchOn;
        boolean passbookEnabled;
        boolean alarmFeatureEnabled;
        String businessName;
        String businessImage;
        boolean businessNameNull;
        boolean ownerNameNull;
        boolean showCellNine;
        boolean showCellFour;
        boolean showCellFive;
        String businessOwnerName;
        boolean switchTwoChecked;
        String versionText;
        // 0x6fb is 0x400 | 0x200 | 0xfb, which covers every settings slot except slot 2, the main
        // model's slot. When this block is skipped every value below keeps its default, but each
        // view write later uses a mask contained in 0x6fb, so none of those defaults reach a view.
        if ((0x6fbL & flags) != 0L) {
            // passbookSwitchOn and appVersion are plain fields, not LiveData. They are reread only
            // on a new settings model or a full rebind (0x600), never because some LiveData
            // changed.
            if ((flags & 0x600L) != 0L) {
                String appVersion;
                if (settingsModel != null) {
                    passbookSwitchOn = settingsModel.passbookSwitchOn;
                    appVersion = settingsModel.appVersion;
                } else {
                    passbookSwitchOn = false;
                    appVersion = null;
                }
                // Formats the version string from the footer's resources, with appVersion as the
                // argument.
                versionText = this.footerText.getResources().getString(R.string.settings_version_name, appVersion);
            } else {
                versionText = null;
                passbookSwitchOn = false;
            }
            if ((flags & 0x601L) != 0L) {
                LiveData<Boolean> passbookEnabledData;
                if (settingsModel != null) {
                    passbookEnabledData = settingsModel.passbookEnabledLiveData;
                } else {
                    passbookEnabledData = null;
                }
                // Slot 0 is the passbook flag; its changes set bit 0x1, which is why the mask here
                // is 0x601.
                updateLiveDataRegistration(0, passbookEnabledData);
                passbookEnabled = ViewDataBinding.safeUnbox(passbookEnabledData != null ? passbookEnabledData.getValue() : null);
            } else {
                passbookEnabled = false;
            }
            if ((flags & 0x602L) != 0L) {
                LiveData<Boolean> alarmFeatureEnabledData;
                if (settingsModel != null) {
                    alarmFeatureEnabledData = settingsModel.alarmFeatureEnabled;
                } else {
                    alarmFeatureEnabledData = null;
                }
                // Slot 1 is the alarm flag, matching bit 0x2 in mask 0x602.
                updateLiveDataRegistration(1, alarmFeatureEnabledData);
                alarmFeatureEnabled = ViewDataBinding.safeUnbox(alarmFeatureEnabledData != null ? alarmFeatureEnabledData.getValue() : null);
            } else {
                alarmFeatureEnabled = false;
            }
            if ((flags & 0x608L) != 0L) {
                LiveData showCellFiveData;
                if (settingsModel != null) {
                    showCellFiveData = settingsModel.getWhatsAppInstalledMutable();
                } else {
                    showCellFiveData = null;
                }
                // Slot 3 holds the value of getWhatsAppInstalledMutable, and its changes set bit
                // 0x8; that value drives cellFive.
                updateLiveDataRegistration(3, showCellFiveData);
                showCellFive = ViewDataBinding.safeUnbox(showCellFiveData != null ? (Boolean) showCellFiveData.getValue() : null);
            } else {
                showCellFive = false;
            }
            // 0x610 means the book LiveData in slot 4 changed, a settings model was set, or a full
            // rebind is due. The name, owner and image are all read from the same Book.
            long bookDirty = flags & 0x610L;
            if (bookDirty != 0L) {
                LiveData<Book> bookData;
                if (settingsModel != null) {
                    bookData = settingsModel.bookLiveData;
                } else {
                    bookData = null;
                }
                updateLiveDataRegistration(4, bookData);
                Book book;
                if (bookData != null) {
                    book = bookData.getValue();
                } else {
                    book = null;
                }
                // A missing LiveData or a null Book leaves all three strings null, which the
                // checks below treat as empty.
                if (book != null) {
                    businessName = book.getBusinessName();
                    businessOwnerName = book.getBusinessOwnerName();
                    businessImage = book.getBusinessImage();
                } else {
                    businessImage = null;
                    businessName = null;
                    businessOwnerName = null;
                }
                businessNameNull = businessName == null;
                ownerNameNull = businessOwnerName == null;
                if (bookDirty != 0L) {
                    if (businessNameNull) {
                        // These bits go only into the local copy of flags. 0x800 allows the
                        // business name's isEmpty check below, and 0x1000 marks it as null.
                        flags |= 0x1000L;
                    } else {
                        flags |= 0x800L;
                    }
                }
                if ((flags & 0x610L) != 0L) {
                    if (ownerNameNull) {
                        // Likewise, 0x8000 allows the owner name's isEmpty check, and 0x10000
                        // marks it as null.
                        flags |= 0x10000L;
                    } else {
                        flags |= 0x8000L;
                    }
                }
            } else {
                businessImage = null;
                businessName = null;
                businessOwnerName = null;
                businessNameNull = false;
                ownerNameNull = false;
            }
            if ((flags & 0x620L) != 0L) {
                LiveData switchTwoCheckedData;
                if (settingsModel != null) {
                    switchTwoCheckedData = settingsModel.stickyNotificationEnabled;
                } else {
                    switchTwoCheckedData = null;
                }
                // Slot 5 is the sticky notification flag for switchTwo, bit 0x20.
                updateLiveDataRegistration(5, switchTwoCheckedData);
                switchTwoChecked = ViewDataBinding.safeUnbox(switchTwoCheckedData != null ? (Boolean) switchTwoCheckedData.getValue() : null);
            } else {
                switchTwoChecked = false;
            }
            if ((flags & 0x640L) != 0L) {
                LiveData<Boolean> showCellNineData;
                if (settingsModel != null) {
                    showCellNineData = settingsModel.getWhatsAppAvailable();
                } else {
                    showCellNineData = null;
                }
                // Slots 6 and 7 each register getWhatsAppAvailable() separately, one to drive
                // cellNine and one to drive cellFour, on bits 0x40 and 0x80.
                updateLiveDataRegistration(6, showCellNineData);
                showCellNine = ViewDataBinding.safeUnbox(showCellNineData != null ? showCellNineData.getValue() : null);
            } else {
                showCellNine = false;
            }
            if ((flags & 0x680L) != 0L) {
                LiveData showCellFourData;
                if (settingsModel != null) {
                    showCellFourData = settingsModel.getWhatsAppAvailable();
                } else {
                    showCellFourData = null;
                }
                updateLiveDataRegistration(7, showCellFourData);
                showCellFour = ViewDataBinding.safeUnbox(showCellFourData != null ? (Boolean) showCellFourData.getValue() : null);
            } else {
                showCellFour = false;
            }
        } else {
            switchTwoChecked = false;
            showCellNine = false;
            showCellFour = false;
            versionText = null;
            passbookEnabled = false;
            passbookSwitchOn = false;
            alarmFeatureEnabled = false;
            businessImage = null;
            businessName = null;
            showCellFive = false;
            businessOwnerName = null;
            businessNameNull = false;
            ownerNameNull = false;
        }
        // isEmpty is consulted only when the owner name was found non-null (bit 0x8000); otherwise
        // the value starts as false.
        boolean ownerNameEmpty = (flags & 0x8000L) != 0L && businessOwnerName != null ? businessOwnerName.isEmpty() : false;
        boolean businessNameEmpty;
        if ((flags & 0x800L) != 0L && businessName != null) {
            businessNameEmpty = businessName.isEmpty();
        } else {
            businessNameEmpty = false;
        }
        long nameDirty = flags & 0x610L;
        // Null counts as empty. For example, a business name of null or "" makes businessNameEmpty
        // true and the title shows R.string.my_business, while "Corner Shop" stays false and is
        // shown as it is.
        if (nameDirty != 0L) {
            if (businessNameNull) {
                businessNameEmpty = true;
            }
            if (ownerNameNull) {
                ownerNameEmpty = true;
            }
            if (nameDirty != 0L) {
                flags |= businessNameEmpty ? 262144L : 131072L;
            }
            if ((flags & 0x610L) != 0L) {
                flags |= ownerNameEmpty ? 16384L : 8192L;
            }
        } else {
            // Outside the 0x610 mask both flags reset to false; nothing reads them then, because
            // the text writes use the same mask.
            businessNameEmpty = false;
            ownerNameEmpty = false;
        }
        long textDirty = flags & 0x610L;
        String businessNameText;
        if (textDirty != 0L) {
            if (ownerNameEmpty) {
                // An owner name that is null or "" is replaced by R.string.edit_profile_your_name
                // for the subtitle.
                businessOwnerName = this.subtitleText.getResources().getString(R.string.edit_profile_your_name);
            }
            businessNameText = businessNameEmpty ? this.titleText.getResources().getString(R.string.my_business) : businessName;
        } else {
            // These nulls never reach the views, because the text writes below are gated by the
            // same textDirty mask.
            businessNameText = null;
            businessOwnerName = null;
        }
        // Handlers are attached only on a full rebind. A new model needs no rewiring, since the
        // shown handlers read the model fields when they fire.
        if ((flags & 0x400L) != 0L) {
            com.taltarix.cashbook.ui.custom.MoreCellViewKt.setOnExpanded(this.accountCell, onClickCellTwelve);
            com.taltarix.cashbook.ui.custom.MoreCellViewKt.setOnExpanded(this.securityCell, onClickCellEight);
            // A click here reaches onViewClicked, which logs SettingsEditProfileClick and posts
            // navigation to EditProfileDestination.
            ViewBindings.setDebouncedClickListener(this.logoutButton, onClickProfile);
            com.taltarix.cashbook.ui.custom.MoreCellViewKt.setOnExpanded(this.supportCell, onClickCellOne);
            com.taltarix.cashbook.ui.custom.MoreCellViewKt.setOnExpanded(this.licencesCell, onClickCellSeven);
            com.taltarix.cashbook.ui.custom.MoreSubCellViewKt.setOnItemClick(this.cellThree, onClickCellThree);
            com.taltarix.cashbook.ui.custom.MoreSubCellViewKt.setOnItemClick(this.cellEleven, onClickCellEleven);
            com.taltarix.cashbook.ui.custom.MoreSubCellViewKt.setOnItemClick(this.cellThirteen, onClickCellThirteen);
            com.taltarix.cashbook.ui.custom.MoreSubCellViewKt.setOnItemClick(this.cellTwo, onClickCellTwo);
            com.taltarix.cashbook.ui.custom.MoreSubCellViewKt.setOnItemClick(this.cellTen, onClickCellTen);
            com.taltarix.cashbook.ui.custom.MoreSubCellViewKt.setOnItemClick(this.cellSix, onClickCellSix);
            com.taltarix.cashbook.ui.custom.MoreSubCellViewKt.setOnItemClick(this.cellNine, onClickCellNine);
            com.taltarix.cashbook.ui.custom.MoreSubCellViewKt.setOnItemClick(this.cellFifteen, onClickCellFifteen);
            com.taltarix.cashbook.ui.custom.MoreSubCellViewKt.setOnItemClick(this.cellFourteen, onClickCellFourteen);
            com.taltarix.cashbook.ui.custom.MoreSubCellViewKt.setOnItemClick(this.cellFour, onClickCellFour);
            com.taltarix.cashbook.ui.custom.MoreSubCellSwitchViewKt.setOnSwitchChange(this.switchOne, onCheckOne);
            com.taltarix.cashbook.ui.custom.MoreSubCellSwitchViewKt.setOnSwitchChange(this.switchTwo, onCheckTwo);
            com.taltarix.cashbook.ui.custom.MoreSubCellViewKt.setOnItemClick(this.cellFive, onClickCellFive);
            // The toolbar's back action is onClickToolbar, which leads to createViewModel and
            // postRetry on the settings model.
            com.taltarix.cashbook.ui.custom.CashbookToolbarKt.setOnBackClicked(this.toolbar, onClickToolbar);
        }
        if ((flags & 0x504L) != 0L) {
            // Enabled only while the main model's edit flag holds true; a missing model or value
            // disables the button.
            this.logoutButton.setEnabled(editEnabled);
        }
        if (textDirty != 0L) {
            // The avatar receives the raw businessName, possibly null or empty, not the title text
            // that may have been replaced by the placeholder.
            ViewBindings.loadImageWithInitials(this.avatarImage, businessImage, businessName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, businessNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, businessOwnerName);
        }
        if ((flags & 0x602L) != 0L) {
            // cellThree follows the alarm flag from slot 1.
            com.taltarix.cashbook.ui.custom.MoreSubCellViewKt.applyCanShow(this.cellThree, alarmFeatureEnabled);
        }
        if ((0x640L & flags) != 0L) {
            ViewBindings.setVisibleOrGone(this.cellNine, showCellNine);
        }
        if ((0x680L & flags) != 0L) {
            com.taltarix.cashbook.ui.custom.MoreSubCellViewKt.applyCanShow(this.cellFour, showCellFour);
        }
        if ((flags & 0x601L) != 0L) {
            // switchOne's visibility follows the passbook LiveData, but its checked state comes
            // from the plain passbookSwitchOn field under mask 0x600.
            this.switchOne.setCanShow(passbookEnabled);
        }
        if ((flags & 0x600L) != 0L) {
            com.taltarix.cashbook.ui.custom.MoreSubCellSwitchViewKt.setChecked(this.switchOne, passbookSwitchOn);
            // The footer and switchOne's checked state change only on a new settings model or a
            // full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, versionText);
        }
        if ((flags & 0x620L) != 0L) {
            com.taltarix.cashbook.ui.custom.MoreSubCellSwitchViewKt.setChecked(this.switchTwo, switchTwoChecked);
        }
        if ((flags & 0x608L) != 0L) {
            // cellFive follows the slot 3 value; with no settings model, safeUnbox gives false.
            com.taltarix.cashbook.ui.custom.MoreSubCellViewKt.applyCanShow(this.cellFive, showCellFive);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops any pending bits. That loses nothing, because
            // 0x400 is in every mask and recomputes every view.
            this.dirtyFlags = 1024;
        }
        requestRebind();
    }
}
