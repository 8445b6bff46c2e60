package com.taltarix.cashbook.ui.authentication.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.country.LanguageManager
import app.tracking.AnalyticsHelper
import app.ui.language.selection.LanguageSelectionEvent
import com.taltarix.cashbook.data.models.db.Language
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.user.repository.UserRepository

/**
 * The language picker: the languages of the user's country, the one in use, and the choice of a
 * new one, after which the fragment restarts the screens in that language.
 */
class LanguageSelectionViewModel(
    val userRepository: UserRepository,
    private val preferences: SharedPreferencesHelper,
    val analytics: AnalyticsHelper,
    languageManager: LanguageManager
) : ViewModel() {

    @JvmField
    val languages: List<Language> = languageManager.languagesFor(preferences.getCountryCode())

    private val selected = MutableLiveData(preferences.getLanguage())
    @JvmField
    val selectedLanguage: LiveData<Language> = selected
    @JvmField
    val selectedLanguageLiveData: LiveData<Language> = selected

    private val mutableEvents = MutableLiveData<LanguageSelectionEvent>()
    val events: LiveData<LanguageSelectionEvent> = mutableEvents

    /** Picking the language in use only closes the picker; another one is saved and applied. */
    fun selectLanguage(language: Language) {
        if (language == selected.value) {
            mutableEvents.value = LanguageSelectionEvent.Dismiss()
            return
        }
        selected.value = language
        preferences.setLanguage(language.index)
        mutableEvents.value = LanguageSelectionEvent.Complete()
    }
}
