/*
 * Connects an EditProfileViewModel to the edit profile layout. Six LiveData sources and two plain
 * String fields fill text inputs, a profile image and header and footer labels, while inverse text
 * listeners write two inputs back into their MutableLiveData. Every trigger only sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and refreshes just the views whose masks match. Clicks come back through numbered listeners into
 * onViewClicked and createViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltarix.cashbook.BR;
import com.taltarix.cashbook.R;
import com.taltarix.cashbook.ui.profile.edit.EditProfileViewModel;

import app.ui.alarm.fullscreen.listeners.ViewClickListener;
import app.ui.alarm.fullscreen.listeners.ViewModelLambda;
import app.ui.avatar.ViewBindings;
import fragment.hilt.editprofile.UndoAction;

public class EditProfileBinding2 extends EditProfileBinding implements ViewClickListener.ViewClickHandler, ViewModelLambda.ModelProvider {
  /**
   * Maps ids of views that have no binding expression to their index in the array mapBindings
   * fills; indexes 10 to 17 are views handed to the parent constructor but never updated here.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvUploadPhoto, 10);
    sViewsWithIds.put(R.id.tvBusinessNameTitle, 11);
    sViewsWithIds.put(R.id.containerBusinessName, 12);
    sViewsWithIds.put(R.id.tvOwnerName, 13);
    sViewsWithIds.put(R.id.containerOwnerName, 14);
    sViewsWithIds.put(R.id.tvPhoneNumber, 15);
    sViewsWithIds.put(R.id.ilCountryCode, 16);
    sViewsWithIds.put(R.id.ilPhone, 17);
  }

  public final ConstraintLayout rootLayout;

  public final ImageView photoView;

  /**
   * This and the next three listeners are built once in the constructor with ids 2 to 5 and this
   * binding as handler, so each click ends in onViewClicked with that id.
   */
  public final ViewBindings.DebouncedClickListener photoClickListener;

  public final ViewBindings.DebouncedClickListener ownerClickListener;

  public final ViewBindings.DebouncedClickListener phoneClickListener;

  public final ViewBindings.DebouncedClickListener saveClickListener;

  /**
   * Back action for the toolbar, built with id 1 and this binding as its ModelProvider, so it
   * leads to createViewModel.
   */
  public final kotlin.jvm.functions.Function0 toolbarListener;

  /**
   * Pending-change bits: 0x1 to 0x20 for LiveData slots 0 to 5, 0x40 for a new view model, 0x80
   * for a full invalidation. It starts at -1 (every bit) until the constructor's invalidateAll
   * sets 0x80, and each access shown here is inside synchronized(this).
   */
  public long dirtyFlags = -1;

  public EditProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the 18-view layout, placing tagged views by their tag index and the listed
    // ids by sViewsWithIds, with the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private EditProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 matches LiveData slots 0 to 5 handled by onFieldChange; the casts fix each array index
    // to the view type the parent expects.
    super(bindingComponent, root, 6
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[16]
        , (com.google.android.material.textfield.TextInputLayout) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.taltarix.cashbook.ui.custom.CashbookToolbar) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the marker tags on the views that carry expressions, now that mapBindings has located
    // them.
    this.firstNameInput.setTag(null);
    this.lastNameInput.setTag(null);
    this.emailInput.setTag(null);
    this.mobileInput.setTag(null);
    this.profileImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.photoView = (android.widget.ImageView) bindings[3];
    this.photoView.setTag(null);
    this.toolbar.setTag(null);
    this.headerText.setTag(null);
    this.footerText.setTag(null);
    // Stores this binding on the root so it can be looked up again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Ids 2 to 5 are the cases onViewClicked switches on, so changing one means changing its case
    // too.
    this.photoClickListener = new ViewClickListener(this, 2);
    this.ownerClickListener = new ViewClickListener(this, 3);
    this.phoneClickListener = new ViewClickListener(this, 4);
    this.saveClickListener = new ViewClickListener(this, 5);
    this.toolbarListener = new ViewModelLambda(this, 1);
    // Schedules the first full pass so every view is filled once the binding is ready.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, since 0x80 alone passes every mask in executeBindings; for
        // example 0x80 & 0xd0 is nonzero.
        dirtyFlags = 128;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelOwnerNameChanged((androidx.lifecycle.LiveData) object, fieldId);
        case 1 :
            return onChangeViewModelBusinessImageUrl((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2 :
            return onChangeViewModelBusinessNameChanged((androidx.lifecycle.LiveData) object, fieldId);
        case 3 :
            return onChangeViewModelOwnerName((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 4 :
            return onChangeViewModelBusinessName((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 5 :
            return onChangeViewModelBusinessNameNotEmpty((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOwnerNameChanged(androidx.lifecycle.LiveData ViewModelOwnerNameChanged, int fieldId) {
    // Only a whole-value change (BR._all) counts; returning true tells the base class to schedule
    // a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBusinessImageUrl(androidx.lifecycle.MutableLiveData ViewModelBusinessImageUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBusinessNameChanged(androidx.lifecycle.LiveData ViewModelBusinessNameChanged, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOwnerName(androidx.lifecycle.MutableLiveData ViewModelOwnerName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBusinessName(androidx.lifecycle.MutableLiveData ViewModelBusinessName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBusinessNameNotEmpty(androidx.lifecycle.LiveData ViewModelBusinessNameNotEmpty, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(EditProfileViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x40 is part of every read block's mask, so the next pass re-reads each source and moves
      // all six observers to the new instance.
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public final kotlin.Unit createViewModel(int modelId) {
    EditProfileViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.postRetry();
    }
    return null;
  }

  @Override
  public final void onViewClicked(int viewClickId, View source) {
    switch (viewClickId) {
      case 2: {
        EditProfileViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.getMutableResult().setValue(new UndoAction.PickImage());
        }
        return;
      }
      case 3: {
        EditProfileViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.getMutableResult().setValue(new UndoAction.PickImage());
        }
        return;
      }
      case 4: {
        EditProfileViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.validateField(this.firstNameInput, true);
        }
        return;
      }
      case 5: {
        EditProfileViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.validateField(this.emailInput, false);
        }
        return;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change landing during this pass sets fresh bits
      // and schedules another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Locals start null or false, and any source missing on this pass leaves them so; those values
    // are what the views receive.
    boolean viewModelOwnerNameChangedGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOwnerNameChanged = null;
    java.lang.String viewModelCountryCode = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelBusinessImageUrl = null;
    boolean viewModelBusinessNameChangedGetValue = false;
    boolean viewModelBusinessNameNotEmptyGetValue = false;
    androidx.lifecycle.LiveData<java.lang.String> viewModelBusinessName = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBusinessNameChanged = null;
    com.taltarix.cashbook.ui.profile.edit.EditProfileViewModel viewModel = this.viewModel;
    androidx.lifecycle.LiveData<java.lang.String> viewModelOwnerName = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBusinessNameNotEmpty = null;
    java.lang.String viewModelPhoneNumber = null;
    java.lang.Boolean viewModelOwnerNameChangedGetValue1 = null;
    float headerTextSaveEnabledBooleanTrue10Float1036F = 0f;
    java.lang.Boolean viewModelBusinessNameNotEmptyGetValue1 = null;
    java.lang.String viewModelBusinessImageUrlGetValue = null;
    java.lang.Boolean viewModelBusinessNameChangedGetValue1 = null;
    java.lang.String viewModelOwnerNameGetValue = null;
    java.lang.String viewModelBusinessNameGetValue = null;
    java.lang.String footerTextValue = null;
    java.lang.String headerTextValue = null;

    // 0xff covers bits 0x1 to 0x80. Each block below tests its own bit plus 0xc0, so a new view
    // model or a full invalidation reads every source.
    if ((dirtyFlags & 0xffL) != 0) {


        if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ownerNameChanged
                        viewModelOwnerNameChanged = viewModel.ownerNameChanged;
                    }
            // Moves slot 0's observer to the current LiveData, or drops it when null, so later
            // changes return through onFieldChange as bit 0x1.
            updateLiveDataRegistration(0, viewModelOwnerNameChanged);


                    if (viewModelOwnerNameChanged != null) {
                        // read viewModel.ownerNameChanged.getValue()
                        viewModelOwnerNameChangedGetValue1 = viewModelOwnerNameChanged.getValue();
                    }


            // safeUnbox turns a null value into false, so the footer shows the edit string until
            // ownerNameChanged holds true.
            viewModelOwnerNameChangedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOwnerNameChangedGetValue1);
            if((dirtyFlags & 0xc1L) != 0) {
                if(viewModelOwnerNameChangedGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                    // read viewModelOwnerNameChangedGetValue ? @string/save : @string/edit
                    footerTextValue = viewModelOwnerNameChangedGetValue ? footerText.getResources().getString(R.string.save) : footerText.getResources().getString(R.string.edit);
        }
        // countryCode and phoneNumber are plain values with no observer, so they refresh only on
        // setViewModel or invalidateAll.
        if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countryCode
                        viewModelCountryCode = viewModel.countryCode;
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.phoneNumber;
                    }
        }
        // The image URL and business name are read together because loadImageWithInitials needs
        // both; a change to either bit, 0x2 or 0x10, reloads the image.
        if ((dirtyFlags & 0xd2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.businessImageUrl
                        viewModelBusinessImageUrl = viewModel.businessImageUrl;
                        // read viewModel.businessName
                        viewModelBusinessName = viewModel.businessName;
                    }
            // Both slots are re-registered whenever this block runs, even if only one source
            // changed.
            updateLiveDataRegistration(1, viewModelBusinessImageUrl);
            updateLiveDataRegistration(4, viewModelBusinessName);


                    if (viewModelBusinessImageUrl != null) {
                        // read viewModel.businessImageUrl.getValue()
                        viewModelBusinessImageUrlGetValue = viewModelBusinessImageUrl.getValue();
                    }
                    if (viewModelBusinessName != null) {
                        // read viewModel.businessName.getValue()
                        viewModelBusinessNameGetValue = viewModelBusinessName.getValue();
                    }
        }
        // Same pattern as the footer: businessNameChanged picks the save or edit string for
        // headerText, with null counting as false.
        if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.businessNameChanged
                        viewModelBusinessNameChanged = viewModel.businessNameChanged;
                    }
            updateLiveDataRegistration(2, viewModelBusinessNameChanged);


                    if (viewModelBusinessNameChanged != null) {
                        // read viewModel.businessNameChanged.getValue()
                        viewModelBusinessNameChangedGetValue1 = viewModelBusinessNameChanged.getValue();
                    }


            viewModelBusinessNameChangedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBusinessNameChangedGetValue1);
            if((dirtyFlags & 0xc4L) != 0) {
                if(viewModelBusinessNameChangedGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                    // read viewModelBusinessNameChangedGetValue ? @string/save : @string/edit
                    headerTextValue = viewModelBusinessNameChangedGetValue ? headerText.getResources().getString(R.string.save) : headerText.getResources().getString(R.string.edit);
        }
        // ownerName feeds emailInput's text, and slot 3 keeps it observed.
        if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ownerName
                        viewModelOwnerName = viewModel.ownerName;
                    }
            updateLiveDataRegistration(3, viewModelOwnerName);


                    if (viewModelOwnerName != null) {
                        // read viewModel.ownerName.getValue()
                        viewModelOwnerNameGetValue = viewModelOwnerName.getValue();
                    }
        }
        // businessNameNotEmpty drives headerText: true gives alpha 1.0f and enabled, while false
        // or null gives 0.6f and disabled.
        if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.businessNameNotEmpty
                        viewModelBusinessNameNotEmpty = viewModel.businessNameNotEmpty;
                    }
            updateLiveDataRegistration(5, viewModelBusinessNameNotEmpty);


                    if (viewModelBusinessNameNotEmpty != null) {
                        // read viewModel.businessNameNotEmpty.getValue()
                        viewModelBusinessNameNotEmptyGetValue1 = viewModelBusinessNameNotEmpty.getValue();
                    }


            viewModelBusinessNameNotEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBusinessNameNotEmptyGetValue1);
            if((dirtyFlags & 0xe0L) != 0) {
                if(viewModelBusinessNameNotEmptyGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                    // read viewModelBusinessNameNotEmptyGetValue ? 1.0f : 0.6f
                    headerTextSaveEnabledBooleanTrue10Float1036F = viewModelBusinessNameNotEmptyGetValue ? 1.0f : 0.6f;
        }
    }
    // 0xd0 leaves out 0x2, so a new image URL alone does not call setText on firstNameInput.
    if ((dirtyFlags & 0xd0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, viewModelBusinessNameGetValue);
    }
    // Listeners are attached only on a full invalidation; they read viewModel when they fire, so a
    // later setViewModel needs no re-attach.
    if ((dirtyFlags & 0x80L) != 0) {

      // The inverse listeners copy the text of firstNameInput and emailInput back into
      // businessName and ownerName.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, businessNameListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, ownerNameListener);
      app.ui.avatar.ViewBindings.setDebouncedClickListener(this.profileImage, photoClickListener);
      app.ui.avatar.ViewBindings.setDebouncedClickListener(this.photoView, ownerClickListener);
      com.taltarix.cashbook.ui.custom.CashbookToolbarKt.setOnBackClicked(this.toolbar, toolbarListener);
      app.ui.avatar.ViewBindings.setDebouncedClickListener(this.headerText, phoneClickListener);
      app.ui.avatar.ViewBindings.setDebouncedClickListener(this.footerText, saveClickListener);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelCountryCode);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileInput, viewModelPhoneNumber);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelOwnerNameGetValue);
    }
    if ((dirtyFlags & 0xd2L) != 0) {

      app.ui.avatar.ViewBindings.loadImageWithInitials(this.profileImage, viewModelBusinessImageUrlGetValue, viewModelBusinessNameGetValue);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      // setAlpha needs API 11, hence the check; the enabled state is set on every version.
      if (getBuildSdkInt() >= 11) {
          this.headerText.setAlpha(headerTextSaveEnabledBooleanTrue10Float1036F);
      }
      this.headerText.setEnabled(viewModelBusinessNameNotEmptyGetValue);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, headerTextValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, footerTextValue);
    }
  }
  // callback impls
  public androidx.databinding.InverseBindingListener businessNameListener = new androidx.databinding.InverseBindingListener() {
      // Stores firstNameInput's text in viewModel.businessName, doing nothing if the view model or
      // the LiveData is null. The write fires the slot 4 observer, which sets 0x10 and reruns the
      // blocks that set firstNameInput's text and reload the image.
      @Override
      public void onChange() {
          // Inverse of viewModel.businessName
          java.lang.String viewModelBusinessNameFieldChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel
          com.taltarix.cashbook.ui.profile.edit.EditProfileViewModel viewModel = EditProfileBinding2.this.viewModel;
          // viewModel.businessName
          androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBusinessName = null;
          // viewModel.businessName != null
          boolean viewModelBusinessNameJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              // read viewModel.businessName
              viewModelBusinessName = viewModel.businessName;

              viewModelBusinessNameJavaLangObjectNull = (viewModelBusinessName) != (null);
              if (viewModelBusinessNameJavaLangObjectNull) {



                  viewModelBusinessName.setValue(((java.lang.String) viewModelBusinessNameFieldChanged));
              }
          }
      }
  };
  public androidx.databinding.InverseBindingListener ownerNameListener = new androidx.databinding.InverseBindingListener() {
      // Same as businessNameListener but copies emailInput's text into viewModel.ownerName; the
      // write returns through slot 3 as bit 0x8 and rewrites emailInput.
      @Override
      public void onChange() {
          // Inverse of viewModel.ownerName
          java.lang.String viewModelOwnerNameFieldChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel
          com.taltarix.cashbook.ui.profile.edit.EditProfileViewModel viewModel = EditProfileBinding2.this.viewModel;
          // viewModel.ownerName
          androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOwnerName = null;
          // viewModel.ownerName != null
          boolean viewModelOwnerNameJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              // read viewModel.ownerName
              viewModelOwnerName = viewModel.ownerName;

              viewModelOwnerNameJavaLangObjectNull = (viewModelOwnerName) != (null);
              if (viewModelOwnerNameJavaLangObjectNull) {



                  viewModelOwnerName.setValue(((java.lang.String) viewModelOwnerNameFieldChanged));
              }
          }
      }
  };
}
