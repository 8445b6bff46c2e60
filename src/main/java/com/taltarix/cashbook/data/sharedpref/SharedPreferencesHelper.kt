package com.taltarix.cashbook.data.sharedpref

import androidx.lifecycle.MutableLiveData
import com.taltarix.cashbook.data.models.db.Language
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.data.models.responses.DeviceModel
import java.util.Locale

/**
 * The app's own settings and the logged-in session (user, device token, current book), kept in
 * the default shared preferences file. The LiveData members follow the stored value as the
 * setters change it.
 */
interface SharedPreferencesHelper {
    fun setHasSeenOverlay(hasSeenOverlay: Boolean)
    val language: MutableLiveData<Language>
    fun clearAllData()
    fun enableAlarmFeature(enable: Boolean)
    fun getAnonymousId(): String
    fun getBookId(): MutableLiveData<String>
    fun getCountryCode(): String
    fun getDefaultCountry(): String?
    fun getDefaultLanguage(): Int
    fun getDeviceId(): String
    fun getHasSeenFirstAlarmOverlay(): MutableLiveData<Boolean>
    fun getHasSeenOverlay(): MutableLiveData<Boolean>
    fun getNumbersLocal(): Locale
    fun getPhoneNumber(): String
    fun getPin(): String?
    fun getShowStickyNotification(): MutableLiveData<Boolean>
    fun getToken(): String?
    fun getUser(): User?
    fun getUserId(): String
    fun hasSeenFirstAlarmOverlay(): Boolean
    fun hasSeenOlderEntries(): Boolean
    fun hasSeenOverlay(): Boolean
    fun hasSeenPermission(permission: String): Boolean
    fun isCleverTapProfilePushed(): Boolean
    fun isLanguageOpened(): Boolean
    fun isPopupShown(): Boolean
    fun isSyncedBefore(): Boolean
    fun isUserLoggedIn(): Boolean
    fun isUserOnBoarded(): Boolean
    fun localizeNumbers(): Boolean
    fun pushCleverTapProfile()
    fun removePin()
    fun saveLoginData(deviceModel: DeviceModel, user: User, bookId: String)
    fun setBookId(bookId: String)
    fun setDefaultCountry(countryIso: String?)
    fun setDefaultLanguage(language: Int)
    fun setHasSeenFirstAlarmOverlay(hasSeen: Boolean)
    fun setHasSeenOlderEntries(hasSeenOlderEntries: Boolean)
    fun setHasSeenPermission(permission: String)
    fun setIsLanguageOpened(isLanguageOpened: Boolean)
    fun setIsPopupShown(popupShown: Boolean)
    fun setIsSyncedBefore(isSynced: Boolean)
    fun setIsUserOnBoarded(isOnBoarded: Boolean)
    fun setLanguage(type: Int)
    fun setLocalizeNumbers(localizeNumbers: Boolean)
    fun setPin(pinCode: String)
    fun setShowSpeechRecognition(showSpeechRecognition: Boolean)
    fun setShowStickyNotification(showStickNotification: Boolean)
    fun showSpeechRecognition(): Boolean
    fun showStickyNotification(): Boolean
    val bookIdValue: String
    fun getLanguage(): Language
    fun isAlarmFeatureEnabled(): MutableLiveData<Boolean>
    fun isAlarmFeatureEnabledValue(): Boolean
}
