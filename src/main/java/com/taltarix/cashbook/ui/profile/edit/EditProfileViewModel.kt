/*
 * Drives profile editing for the book stored in preferences. It keeps each name twice: one
 * editable copy bound to the UI and one saved copy. MediatorLiveData compares the two copies to
 * derive the changed flags and a non-empty flag. validateField either saves a changed name through
 * the OnSave helpers or returns focus to the field. saveBusinessImage writes the image to the book
 * and posts an Undo result that can restore the earlier image.
 */
package com.taltarix.cashbook.ui.profile.edit

import android.widget.EditText
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.UserViewModel
import app.di.main.UndoAction.UndoBookImage as UndoBookImageAction
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.book.repository.BookRepository
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.user.repository.UserRepository
import fragment.hilt.editprofile.OnSaveBusinessName
import fragment.hilt.editprofile.OnSaveOwnerName
import fragment.hilt.editprofile.UndoAction
import kotlinx.coroutines.launch

class EditProfileViewModel @ViewModelInject constructor(
    val bookRepository: BookRepository,
    sharedPreferencesHelper: SharedPreferencesHelper,
    userRepository: UserRepository
) : UserViewModel(userRepository) {

    @JvmField val businessName = MutableLiveData("")
    @JvmField val ownerName = MutableLiveData("")
    @JvmField val businessImageUrl = MutableLiveData("")

    /**
     * The last loaded or saved business name; the name counts as changed while businessName
     * differs from it.
     */
    var savedBusinessName = MutableLiveData("")
    var savedOwnerName = MutableLiveData("")
    /**
     * Set to 0 or 1 by saveBusinessImage; after loading it holds whatever value the book stored.
     */
    var imageUploadPending = 0
    var imageUri: String = ""

    /**
     * A MediatorLiveData only recomputes while it is observed, so its value stays null until a
     * source emits during that time.
     */
    @JvmField val businessNameChanged = MediatorLiveData<Boolean>()
    @JvmField val ownerNameChanged = MediatorLiveData<Boolean>()

    @JvmField val businessNameNotEmpty = MediatorLiveData<Boolean>()

    val bookId = sharedPreferencesHelper.bookIdValue
    @JvmField val phoneNumber = sharedPreferencesHelper.getPhoneNumber()
    @JvmField val countryCode = sharedPreferencesHelper.getCountryCode()

    val mutableResult = MutableLiveData<UndoAction>()
    val result: LiveData<UndoAction> get() = mutableResult

    init {
        viewModelScope.launch {
            // If no book is found, every field stays the empty string. Each update sets both the
            // editable and the saved copy, so the changed flags end up false after loading.
            bookRepository.getBookNonLive(bookId)?.apply {
                updateBusinessName(businessName ?: "")
                updateOwnerName(businessOwnerName ?: "")
                updateBusinessImage(businessImage ?: "", businessImageUploadPending)
            }
        }
        // a field counts as changed while it differs from the saved value
        businessNameChanged.addSource(businessName) {
            // Example: saved "Shop" and typed "Shop A" gives true; typing back to "Shop" gives
            // false.
            businessNameChanged.value = savedBusinessName.value != it
        }
        ownerNameChanged.addSource(ownerName) {
            ownerNameChanged.value = savedOwnerName.value != it
        }
        businessNameNotEmpty.addSource(businessName) {
            businessNameNotEmpty.value = it.isNotEmpty()
        }
        // A second source, so the flag recomputes when the saved value changes after a save,
        // without any new typing.
        businessNameChanged.addSource(savedBusinessName) {
            businessNameChanged.value = it != businessName.value
        }
        ownerNameChanged.addSource(savedOwnerName) {
            ownerNameChanged.value = it != ownerName.value
        }
    }

    fun updateBusinessName(businessName: String) {
        this.businessName.value = businessName
        savedBusinessName.value = businessName
    }

    fun updateOwnerName(ownerName: String) {
        this.ownerName.value = ownerName
        savedOwnerName.value = ownerName
    }

    private fun updateBusinessImage(imageUrl: String, pending: Int) {
        businessImageUrl.value = imageUrl
        imageUri = imageUrl
        imageUploadPending = pending
    }

    /**
     * A changed flag that is null, because it was never observed, counts as unchanged.
     */
    fun validateField(editText: EditText, isBusinessName: Boolean) {
        if (!isBusinessName) {
            // validate owner name
            if (ownerNameChanged.value == true) { // owner name changed
                viewModelScope.launch {
                    OnSaveOwnerName(this@EditProfileViewModel)()
                }
            } else { // Owner name unchanged, so just focus to the field
                editText.requestFocus()
                // Puts the cursor after the last character of the current text.
                editText.setSelection(editText.text.toString().length)
            }
        } else {
            // validate business name
            if (businessNameChanged.value == true) { // business name changed
                viewModelScope.launch {
                    OnSaveBusinessName(this@EditProfileViewModel)()
                }
            } else { // Business name unchanged, so just focus to the field
                editText.requestFocus()
                editText.setSelection(editText.text.toString().length)
            }
        }
    }

    fun saveBusinessImage(uri: String) {
        viewModelScope.launch {
            bookRepository.getBookNonLive(bookId)?.apply {
                businessImage = uri
                // an upload is pending only when an image is set
                businessImageUploadPending = if (uri.isEmpty()) 0 else 1
                businessImageUrl.value = uri
                bookRepository.updateBook(this)
                // Read before updateBusinessImage overwrites these fields, so they hold the image
                // state from before this save.
                val previousUri = imageUri
                val previousPending = imageUploadPending
                // Inside apply, businessImage and businessImageUploadPending are the book's fields
                // that were just set.
                updateBusinessImage(this.businessImage ?: "", this.businessImageUploadPending)
                // The undo action carries the book id and the earlier uri and pending flag. Its
                // callback restores the view model's image fields through updateBusinessImage.
                mutableResult.value = UndoAction.Undo(R.string.edit_profile_photo_changed, UndoBookImageAction(bookId, previousUri, previousPending) { imageUrl, pending ->
                    updateBusinessImage(imageUrl, pending)
                })
            }
        }
    }
}
