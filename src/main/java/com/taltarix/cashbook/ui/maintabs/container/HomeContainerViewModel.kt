package com.taltarix.cashbook.ui.maintabs.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.hilt.container.BusinessNameMapper
import app.hilt.container.HomeEvent
import app.hilt.container.HomeTab
import app.tracking.AnalyticsHelper
import app.ui.base.UserViewModel
import com.taltarix.cashbook.data.ab.repository.ABRepository
import com.taltarix.cashbook.data.book.repository.BookRepository
import com.taltarix.cashbook.data.models.db.book.Book
import com.taltarix.cashbook.data.sharedpref.PassbookConfig
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.sync.SyncType
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.user.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The home screen's frame: the current book's name in the header, the tabs (passbook when it is
 * switched on, cashbook, reports) and the header's buttons.
 */
class HomeContainerViewModel(
    val bookRepository: BookRepository,
    preferences: SharedPreferencesHelper,
    @JvmField val analytics: AnalyticsHelper,
    userRepository: UserRepository,
    private val abRepository: ABRepository,
    syncWorkManager: SyncWorkManager,
    val passbookConfig: PassbookConfig
) : UserViewModel(userRepository) {

    val analyticsHelper: AnalyticsHelper get() = analytics

    /** The book in use; it follows the book id the preferences hold. */
    val book: LiveData<Book?> = preferences.getBookId().switchMap { bookRepository.getBook(it) }

    @JvmField
    val businessName: LiveData<String> = book.map { BusinessNameMapper<Book?, String>().apply(it) }

    /** True while the book switcher is open; the header shows the edit icon then. */
    @JvmField
    val isEditing = MutableLiveData(false)

    /** The daily-alarm button shows while the alarm feature is on. */
    @JvmField
    val leftButtonVisible: LiveData<Boolean> = preferences.isAlarmFeatureEnabled()

    @JvmField
    val homeEvent = MutableLiveData<HomeEvent>()

    var selectedTab: HomeTab = HomeTab.CashbookTab

    val showPassbook: Boolean get() = passbookConfig.isPassbookSwitchOn

    init {
        // Books and entries are synced each time the home screen opens.
        viewModelScope.launch(Dispatchers.IO) {
            syncWorkManager.enqueueSync(SyncType.CashRegister)
        }
    }

    fun onEditTabChanged() {
        isEditing.value = isEditing.value != true
    }

    fun onPageChanged() {
        isEditing.value = false
    }
}
