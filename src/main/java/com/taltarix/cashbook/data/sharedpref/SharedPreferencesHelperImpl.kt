/*
 * Keeps the signed-in user, device, book id, language and a set of one-time UI flags in
 * SharedPreferences, and serves them to the rest of the app. Plain getters read the preferences on
 * every call. The user and device records are stored as Gson JSON and decoded again on each read,
 * and a missing or unreadable record gives "" or null instead of an exception. Six values
 * (language, book id, overlay, first alarm overlay, sticky notification, alarm feature) are also
 * mirrored in MutableLiveData. Their setters write the preference first and then post the new
 * value, so observers change only through this class.
 */
package com.taltarix.cashbook.data.sharedpref

import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.taltarix.cashbook.data.IdGenerator
import com.taltarix.cashbook.data.models.db.Language
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.data.models.responses.DeviceModel
import com.taltarix.cashbook.utils.ExceptionLoggerUtil

import androidx.lifecycle.MutableLiveData

import java.util.Locale

class SharedPreferencesHelperImpl(private val sharedPreferences: SharedPreferences) :
    SharedPreferencesHelper {

    /**
     * Property initializers run in declaration order during construction and seed each LiveData
     * from the stored value. After that they change only when this class's setters post, so a
     * preference edited through another SharedPreferences handle is not reflected here.
     */
    private val languageData = MutableLiveData(getLanguage())
    private val bookIdData = MutableLiveData(bookIdValue)
    private val hasSeenOverlayData = MutableLiveData(hasSeenOverlay())
    private val showStickyNotificationData = MutableLiveData(showStickyNotification())
    private val hasSeenFirstAlarmOverlayData = MutableLiveData(hasSeenFirstAlarmOverlay())
    private val alarmFeatureEnabledData = MutableLiveData(isAlarmFeatureEnabledValue())


    /**
     * Only these keys are constants. Every other key is a string literal repeated in its getter
     * and setter, so a rename has to change both places.
     */
    companion object {
        const val LANGUAGE = "language"
        const val DEFAULT_LANGUAGE = "default_language"
        const val DEFAULT_COUNTRY_ISO = "default_country_iso"
    }

    override fun setHasSeenOverlay(hasSeenOverlay: Boolean) {
        // edit with no arguments defaults to commit = false, so this applies like the other
        // setters. The in-memory value changes at once and the disk write happens in the
        // background.
        sharedPreferences.edit {
            putBoolean("hasSeenOverlay", hasSeenOverlay)
        }
        // postValue hands the value to the main thread, so it can be called from any thread, but
        // observers may see it only after this method has returned.
        hasSeenOverlayData.postValue(hasSeenOverlay)
    }

    override val language: MutableLiveData<Language>
        get() = languageData

    /**
     * Clear Data from Shared preferences
     */
    override fun clearAllData() {
        // Removes every key, including anonymousId, so the next getAnonymousId call generates and
        // stores a new ID. The LiveData fields keep their last posted values.
        sharedPreferences.edit(commit = false) { clear() }
    }

    override fun enableAlarmFeature(enable: Boolean) {
        sharedPreferences.edit {
            putBoolean("enableAlarmFeature", enable)
        }
        alarmFeatureEnabledData.postValue(enable)
    }


    override fun getAnonymousId(): String {
        val anonymousId = sharedPreferences.getString("anonymousId", null)
        // A null or empty stored value is treated as absent. A new ID is generated and saved, and
        // later calls return that same ID until the data is cleared.
        if (anonymousId.isNullOrEmpty()) {
            val id = IdGenerator.khataUUID()
            sharedPreferences.edit { putString("anonymousId", id) }
            return id
        }
        return anonymousId
    }

    /**
     * Get bookId by Observer
     */
    override fun getBookId(): MutableLiveData<String> {
        return bookIdData
    }


    /**
     * getUser Country code
     */
    override fun getCountryCode(): String {
        return try {
            // When no user is stored, getString returns "" and Gson gives null for empty input, so
            // the !! throws and the catch returns "". Malformed JSON also ends up in the catch.
            val user = Gson().fromJson(sharedPreferences.getString("user", ""), User::class.java)
            user!!.countryCode
        } catch (e: Exception) {
            ""
        }
    }

    /**
     *
     * Gets the default country code
     */
    override fun getDefaultCountry(): String? {
        return sharedPreferences.getString(DEFAULT_COUNTRY_ISO, null)
    }

    override fun getDefaultLanguage(): Int {
        // Returns the NOT_SET index until setDefaultLanguage has stored a value.
        return sharedPreferences.getInt(DEFAULT_LANGUAGE, Language.NOT_SET.index)
    }

    /**
     * get DeviceID of user
     */
    override fun getDeviceId(): String {
        return try {
            val deviceModel =
                Gson().fromJson(sharedPreferences.getString("device", ""), DeviceModel::class.java)
            val id = deviceModel!!.deviceId
            // A stored device whose deviceId is null also gives "".
            id ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    override fun getHasSeenFirstAlarmOverlay(): MutableLiveData<Boolean> {
        return hasSeenFirstAlarmOverlayData
    }

    override fun getHasSeenOverlay(): MutableLiveData<Boolean> {
        return hasSeenOverlayData
    }

    override fun getNumbersLocal(): Locale {
        // Always US, whatever localizeNumbers holds.
        return Locale.US
    }

    override fun getPhoneNumber(): String {
        return try {
            val user = Gson().fromJson(sharedPreferences.getString("user", ""), User::class.java)
            user!!.phone
        } catch (e: Exception) {
            ""
        }
    }

    override fun getPin(): String? {
        // The default is "", so after removePin this returns "" rather than null.
        return sharedPreferences.getString("appLockPinCode", "")
    }

    override fun getShowStickyNotification(): MutableLiveData<Boolean> {
        return showStickyNotificationData
    }

    override fun getToken(): String? {
        return try {
            val deviceModel =
                Gson().fromJson(sharedPreferences.getString("device", ""), DeviceModel::class.java)
            val id = deviceModel!!.token
            id
        } catch (e: Exception) {
            // Null means no device is stored or it could not be decoded. A stored device with a
            // null token also returns null.
            null
        }
    }

    /**
     * sharedPrefhelper login getUser
     */
    override fun getUser(): User? {
        return try {
            // There is no !! here, so an absent user (Gson returns null for "") comes back as null
            // instead of going through the catch.
            val user = Gson().fromJson(sharedPreferences.getString("user", ""), User::class.java)
            user
        } catch (e: Exception) {
            null
        }
    }

    /**
     * sharedPrefhelper login getUserId
     */
    override fun getUserId(): String {
        return try {
            val user = Gson().fromJson(sharedPreferences.getString("user", ""), User::class.java)
            val userId = user!!.userId
            userId
        } catch (e: Exception) {
            ""
        }
    }

    override fun hasSeenFirstAlarmOverlay(): Boolean {
        return sharedPreferences.getBoolean("seenFirstAlarmOverlay", false)
    }

    /**
     * set and has SeenOlderEntries
     */
    override fun hasSeenOlderEntries(): Boolean {
        return sharedPreferences.getBoolean("olderEntriesSeen", false)
    }

    override fun hasSeenOverlay(): Boolean {
        return sharedPreferences.getBoolean("hasSeenOverlay", false)
    }

    override fun hasSeenPermission(permission: String): Boolean {
        // The permission name is appended to the key, so "android.permission.CAMERA" is stored as
        // "hasSeenPermissionandroid.permission.CAMERA". Each permission gets its own flag.
        return sharedPreferences.getBoolean("hasSeenPermission$permission", false)
    }

    override fun isCleverTapProfilePushed(): Boolean {
        return sharedPreferences.getBoolean("pushClevertapProfile", false)
    }

    override fun isLanguageOpened(): Boolean {
        return sharedPreferences.getBoolean("languagePopupShown", false)
    }

    override fun isPopupShown(): Boolean {
        return sharedPreferences.getBoolean("popupShown", false)
    }

    override fun isSyncedBefore(): Boolean {
        return sharedPreferences.getBoolean("isSyncedBefore", false)
    }

    override fun isUserLoggedIn(): Boolean {
        val token = getToken()
        // A null or empty token both count as no token.
        val hasToken = token?.isNotEmpty() == true
        val hasBook = bookIdValue.isNotEmpty()

        // apply on a Boolean runs the block for its side effect and returns the same Boolean, so
        // the logging cannot change the result. Only the token-without-book case is logged.
        return (hasToken && hasBook).apply {
            // A token without a book is reported as a non-fatal error
            if (hasToken && !hasBook) {
                val user = getUser()
                FirebaseCrashlytics.getInstance()
                    .recordException(
                        ExceptionLoggerUtil.EmptyBookException(
                            "No Book Exception: ${user?.countryCode} , ${user?.phone} , ${user?.userId}"
                        )
                    )
            }
        }
    }

    override fun isUserOnBoarded(): Boolean {
        return sharedPreferences.getBoolean("onBoarded", false)
    }

    override fun localizeNumbers(): Boolean {
        return sharedPreferences.getBoolean("localizeNumbers", false)
    }


    override fun pushCleverTapProfile() {
        sharedPreferences.edit(commit = false) {
            putBoolean("pushClevertapProfile", true)
        }
    }


    override fun removePin() {
        sharedPreferences.edit(commit = false) {
            remove("appLockPinCode")
        }
    }


    /**
     * set value by editApply
     */
    override fun saveLoginData(deviceModel: DeviceModel, user: User, bookId: String) {
        // All three values go through one editor and are applied together, so a reader never sees
        // the new user with the old device or book.
        sharedPreferences.edit(commit = false) {
            putString("user", Gson().toJson(user))
            putString("device", Gson().toJson(deviceModel))
            putString("book", bookId)
        }
        // apply updates the in-memory map before it returns, so bookIdValue already reads the book
        // id written just above.
        getBookId().postValue(bookIdValue)
    }

    /**
     * set bookId by editApply
     */
    override fun setBookId(bookId: String) {
        sharedPreferences.edit(commit = false) {
            putString("book", bookId)
        }
        getBookId().postValue(bookIdValue)
    }

    override fun setDefaultCountry(countryIso: String?) {
        sharedPreferences.edit(commit = false) {
            putString(DEFAULT_COUNTRY_ISO, countryIso)
        }
    }

    override fun setDefaultLanguage(language: Int) {
        sharedPreferences.edit(commit = false) {
            putInt(DEFAULT_LANGUAGE, language)
        }
    }

    override fun setHasSeenFirstAlarmOverlay(hasSeen: Boolean) {
        sharedPreferences.edit {
            putBoolean("seenFirstAlarmOverlay", hasSeen)
        }
        hasSeenFirstAlarmOverlayData.postValue(hasSeen)
    }

    override fun setHasSeenOlderEntries(hasSeenOlderEntries: Boolean) {
        sharedPreferences.edit(commit = false) {
            putBoolean("olderEntriesSeen", hasSeenOlderEntries)
        }
    }

    override fun setHasSeenPermission(permission: String) {
        sharedPreferences.edit(commit = false) {
            putBoolean("hasSeenPermission$permission", true)
        }
    }

    override fun setIsLanguageOpened(isLanguageOpened: Boolean) {
        sharedPreferences.edit(commit = false) {
            putBoolean("languagePopupShown", isLanguageOpened)
        }
    }

    override fun setIsPopupShown(popupShown: Boolean) {
        sharedPreferences.edit(commit = false) {
            putBoolean("popupShown", popupShown)
        }
    }

    override fun setIsSyncedBefore(isSynced: Boolean) {
        sharedPreferences.edit(commit = false) {
            putBoolean("isSyncedBefore", isSynced)
        }
    }

    override fun setIsUserOnBoarded(isOnBoarded: Boolean) {
        sharedPreferences.edit(commit = false) {
            putBoolean("onBoarded", isOnBoarded)
        }
    }

    override fun setLanguage(type: Int) {
        sharedPreferences.edit(commit = false) {
            putInt(LANGUAGE, type)
        }
        // Posts the Language read back from storage rather than the raw int, so observers get the
        // same mapping that getLanguage applies.
        language.postValue(getLanguage())
    }

    override fun setLocalizeNumbers(localizeNumbers: Boolean) {
        sharedPreferences.edit(commit = false) {
            putBoolean("localizeNumbers", localizeNumbers)
        }
    }


    /**
     * App lock pinCode
     */
    override fun setPin(pinCode: String) {
        sharedPreferences.edit(commit = false) {
            putString("appLockPinCode", pinCode)
        }
    }

    override fun setShowSpeechRecognition(showSpeechRecognition: Boolean) {
        sharedPreferences.edit(commit = false) {
            putBoolean("speechRecognition", showSpeechRecognition)
        }
    }

    override fun setShowStickyNotification(showStickNotification: Boolean) {
        sharedPreferences.edit(commit = false) {
            // This exact key string is also read in showStickyNotification. Changing it in only
            // one place would lose the saved setting.
            putBoolean("showStikcyNotifications", showStickNotification)
        }
        getShowStickyNotification().postValue(showStickNotification)
    }

    override fun showSpeechRecognition(): Boolean {
        return sharedPreferences.getBoolean("speechRecognition", false)
    }

    override fun showStickyNotification(): Boolean {
        // Unlike the other flags, this one defaults to true, so sticky notifications are on until
        // they are turned off.
        return sharedPreferences.getBoolean("showStikcyNotifications", true)
    }

    /**
     * Get bookId
     */
    override val bookIdValue: String
        get() = sharedPreferences.getString("book", "") ?: ""

    /**
     *  Get Language from shared preference
     */
    override fun getLanguage(): Language {
        val type =
            sharedPreferences.getInt(LANGUAGE, Language.NOT_SET.index)
        // The stored int, or the NOT_SET index if absent, is mapped to a Language by
        // Language.getLanguage.
        return Language.getLanguage(type)
    }

    override fun isAlarmFeatureEnabled(): MutableLiveData<Boolean> {
        return alarmFeatureEnabledData
    }

    override fun isAlarmFeatureEnabledValue(): Boolean {
        return sharedPreferences.getBoolean("enableAlarmFeature", false)
    }
}
