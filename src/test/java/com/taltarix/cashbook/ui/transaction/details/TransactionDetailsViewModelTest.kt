package com.taltarix.cashbook.ui.transaction.details

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.component.AmountFormatter
import app.component.AnalyticsTraits
import app.transaction.details.ConfirmDeleteAction
import app.transaction.details.TransactionDetailsNavigation
import app.tracking.AnalyticsHelper
import com.taltarix.cashbook.data.ApiClient
import com.taltarix.cashbook.data.CashbookDatabase
import com.taltarix.cashbook.data.ab.repository.ABRepositoryImpl
import com.taltarix.cashbook.data.book.repository.BookRepositoryImpl
import com.taltarix.cashbook.data.imageupload.SaveImageRemote
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.data.models.db.transaction.Notes
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.data.models.responses.DeviceModel
import com.taltarix.cashbook.data.sharedpref.PassbookConfigImpl
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelperImpl
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.testWorkManager
import com.taltarix.cashbook.data.transaction.repository.TransactionRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class TransactionDetailsViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, CashbookDatabase::class.java).allowMainThreadQueries()
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
    private val prefs = context.getSharedPreferences("details", Context.MODE_PRIVATE)
    private val helper = SharedPreferencesHelperImpl(prefs).apply {
        saveLoginData(DeviceModel().apply { deviceId = "d1"; token = "tok" }, User("u1", "9876543210", "+91", false), "b1")
    }
    private val apiClient = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ApiClient::class.java)
    private val sync = SyncWorkManager(testWorkManager(context), helper)
    private val entries = TransactionRepositoryImpl(database.transactionDao(), apiClient, helper, sync, SaveImageRemote(context, apiClient, helper), context)

    @After
    fun close() = database.close()

    /** The details screen of an entry of 42 made on 2 March, as the fragment opens it. */
    private fun details(): Pair<TransactionDetailsViewModel, String> {
        val id = runBlocking {
            entries.addEntry(Transaction().apply { amount = 42.0; date = "2024-03-02"; notes = Notes("tea", emptyList()) })
        }
        val books = BookRepositoryImpl(database.bookDao(), helper, sync, apiClient, SaveImageRemote(context, apiClient, helper))
        val analytics = AnalyticsHelper(context, books, entries, AnalyticsTraits(context), helper,
            ABRepositoryImpl(apiClient, database.abDao(), helper, PassbookConfigImpl(prefs)))
        val vm = TransactionDetailsViewModel(entries, AmountFormatter(helper), helper, analytics)
        vm.entryId = id
        vm.transaction = entries.getEntry(id)
        vm.successMessage.observeForever {}
        vm.errorMessage.observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        return vm to id
    }

    @Test
    fun detailsShowTheEntrysAmountAndDay() {
        val (vm, _) = details()
        assertEquals("₹ 42", vm.successMessage.value)
        assertEquals("02 Mar 2024", vm.errorMessage.value)
        assertEquals("tea", vm.transaction.value!!.notes.description)
    }

    @Test
    fun deleteThenUndoBringsTheEntryBack() {
        val (vm, id) = details()
        ConfirmDeleteAction(vm).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(entries.getEntriesWithDateNonLive("2024-03-02").isEmpty())
        val deleted = vm.navigation.value as TransactionDetailsNavigation.EntryDeleted
        assertEquals(id, deleted.entryId)

        // the toast's undo, as MainViewModel runs it
        runBlocking { entries.updateEntry(deleted.entryId, 0) }
        assertEquals(42.0, entries.getEntriesWithDateNonLive("2024-03-02").single().amount, 0.0)
    }
}
