package com.taltarix.cashbook.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.main.MainEvent
import app.di.main.NavigationEvent
import app.di.main.UndoAction
import app.di.main.WorkStatusObserver
import app.di.main.toastActionClicked
import app.tracking.AnalyticsHelper
import app.ui.avatar.ViewBindings
import app.ui.base.UserViewModel
import app.util.NetworkLiveData
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.taltarix.cashbook.data.book.repository.BookRepository
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.sync.SyncType
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.transaction.repository.TransactionRepository
import com.taltarix.cashbook.data.user.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Activity-scoped view model of MainActivity, shared with every fragment through BaseFragment: the
 * loading and empty states the screens bind to, the toast with its undo action, the app-lock and
 * in-app update events, and the state of the book and entry sync.
 */
class MainViewModel(
    userRepository: UserRepository,
    val pinRepository: BookRepository,
    private val syncWorkManager: SyncWorkManager,
    val preferences: SharedPreferencesHelper,
    val transactionRepository: TransactionRepository,
    val analyticsHelper: AnalyticsHelper,
    networkLiveData: NetworkLiveData,
    workManager: WorkManager
) : UserViewModel(userRepository), ViewBindings.VoidAction {

    val analytics: AnalyticsHelper get() = analyticsHelper

    @JvmField val isEmpty = MutableLiveData(false)
    @JvmField val showRetry = MutableLiveData(false)
    @JvmField val tabsEnabled = MutableLiveData(true)
    @JvmField val showLoading = MutableLiveData(false)
    @JvmField val showDetails = MutableLiveData(true)
    /** The same state as [showDetails]: the passbook screen's binding shows its content by it under this name. */
    @JvmField val hasError = showDetails
    val editEnabled = MutableLiveData(true)

    // The toast at the bottom of the activity and the undo it offers
    val toastVisible = MutableLiveData(false)
    val toastMessage = MutableLiveData<String>()
    val toastActionText = MutableLiveData<String>()
    val showToastAction = MutableLiveData(false)
    var toastAction: UndoAction? = null

    val appLockEvent = MutableLiveData<MainEvent>()
    val navigationEvent = MutableLiveData<NavigationEvent>()
    val navigationEvents: LiveData<NavigationEvent> = navigationEvent

    val syncStatus = MutableLiveData<WorkInfo.State>()
    val isOnline: LiveData<Boolean> = networkLiveData

    private val inAppUpdateMutable = MutableLiveData<MainEvent.UpdateEvent>(MainEvent.UpdateEvent.CheckForUpdates())
    val inAppUpdate: LiveData<MainEvent.UpdateEvent> = inAppUpdateMutable

    /** Follows the flexible update download; a finished download offers the restart toast. */
    val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            inAppUpdateMutable.value = MainEvent.UpdateEvent.ShowUpdateIsReadyToInstall()
        }
    }
    val inAppListener: InstallStateUpdatedListener get() = installStateListener

    private val syncInfos = workManager.getWorkInfosForUniqueWorkLiveData(SyncType.CashRegister.type)
    private val syncObserver = WorkStatusObserver<List<WorkInfo>>(this)

    init {
        syncInfos.observeForever(syncObserver)
    }

    override fun onCleared() {
        syncInfos.removeObserver(syncObserver)
        super.onCleared()
    }

    fun setToastVisible(visible: Boolean) {
        toastVisible.value = visible
    }

    /** The toast's action button: runs the undo kept with the toast, which then hides. */
    fun onToastActionClicked() {
        setToastVisible(false)
        viewModelScope.launch { toastActionClicked(this@MainViewModel) }
    }

    fun toggleLoading(show: Boolean) {
        isLoading.value = show
    }

    /** The retry button of the error and no-connection layouts loads the books again. */
    override fun onAction() = fetchBooks()

    /** Syncs books and their entries with the server again, after a finished sync. */
    fun fetchBooks() {
        viewModelScope.launch(Dispatchers.IO) {
            syncWorkManager.enqueueSync(SyncType.Book)
        }
    }

    suspend fun undoBusinessName(undo: UndoAction.UndoBusinessName) {
        val book = withContext(Dispatchers.IO) { pinRepository.getBookNonLive(undo.bookId) } ?: return
        book.businessName = undo.businessName
        withContext(Dispatchers.IO) { pinRepository.updateBook(book) }
        undo.postAction(undo.businessName)
    }

    suspend fun undoBusinessOwnerName(undo: UndoAction.UndoBusinessOwnerName) {
        val book = withContext(Dispatchers.IO) { pinRepository.getBookNonLive(undo.bookId) } ?: return
        book.businessOwnerName = undo.ownerName
        withContext(Dispatchers.IO) { pinRepository.updateBook(book) }
        undo.postAction(undo.ownerName)
    }

    suspend fun undoBookImage(undo: UndoAction.UndoBookImage) {
        val book = withContext(Dispatchers.IO) { pinRepository.getBookNonLive(undo.bookId) } ?: return
        book.businessImage = undo.imageUrl
        book.businessImageUploadPending = undo.uploadPending
        withContext(Dispatchers.IO) { pinRepository.updateBook(book) }
        undo.postAction(undo.imageUrl, undo.uploadPending)
    }
}
