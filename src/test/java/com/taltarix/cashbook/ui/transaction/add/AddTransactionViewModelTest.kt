package com.taltarix.cashbook.ui.transaction.add

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.component.AmountFormatter
import app.component.AnalyticsTraits
import app.hilt.transaction.add.SaveNewEntryCoroutine
import app.imageselection.ImageProcessor
import app.imageselection.ImageUtils
import android.net.Uri
import java.io.File
import app.tracking.AnalyticsHelper
import app.util.NetworkLiveData
import com.taltarix.cashbook.data.ApiClient
import com.taltarix.cashbook.data.CashbookDatabase
import com.taltarix.cashbook.data.ab.repository.ABRepositoryImpl
import com.taltarix.cashbook.data.book.repository.BookRepositoryImpl
import com.taltarix.cashbook.data.imageupload.SaveImageRemote
import com.taltarix.cashbook.data.inAppReviewShowings.repository.InAppReviewsShowingsRepoImpl
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.data.models.responses.DeviceModel
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelperImpl
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.testWorkManager
import com.taltarix.cashbook.data.transaction.repository.TransactionRepositoryImpl
import com.taltarix.cashbook.data.user.repository.UserRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class AddTransactionViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, CashbookDatabase::class.java).allowMainThreadQueries().build()
    private val helper = SharedPreferencesHelperImpl(context.getSharedPreferences("entries", Context.MODE_PRIVATE)).apply {
        saveLoginData(DeviceModel().apply { deviceId = "d1"; token = "tok" }, User("u1", "9876543210", "+91", false), "b1")
    }
    private val apiClient = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ApiClient::class.java)
    private val sync = SyncWorkManager(testWorkManager(context), helper)
    private val entries = TransactionRepositoryImpl(database.transactionDao(), apiClient, helper, sync, SaveImageRemote(context, apiClient, helper), context)

    @After
    fun close() = database.close()

    private fun viewModel(): AddTransactionViewModel {
        val books = BookRepositoryImpl(database.bookDao(), helper, sync, apiClient, SaveImageRemote(context, apiClient, helper))
        val analytics = AnalyticsHelper(context, books, entries, AnalyticsTraits(context), helper,
            ABRepositoryImpl(apiClient, database.abDao(), helper, com.taltarix.cashbook.data.sharedpref.PassbookConfigImpl(context.getSharedPreferences("entries", Context.MODE_PRIVATE))))
        val users = UserRepositoryImpl(context, apiClient, helper, books, analytics, database, sync)
        return AddTransactionViewModel(entries, AmountFormatter(helper), helper, analytics, NetworkLiveData(context),
            InAppReviewsShowingsRepoImpl(database.inAppReviewShowingsDao()), users, context).apply { date.value = "2024-03-02" }
    }

    private fun AddTransactionViewModel.type(vararg keys: String) = keys.forEach { calculatorViewModel.onButtonPressed(it, it) }

    @Test
    fun pickedPhotoIsCopiedIntoTheAppAndKeptWithTheEntry() = runBlocking {
        val picked = File(context.cacheDir, "gallery.jpg").apply { writeBytes(byteArrayOf(-1, -40, 1, 2, 3)) }
        val local = ImageProcessor(context, ImageUtils(context)).saveImage(Uri.fromFile(picked))!!
        picked.delete()

        // as the add screen takes the chooser's result
        val vm = viewModel().apply { type("9", "9") }
        vm.attachmentState.list?.add(local)
        vm.attachmentsUploadPending = 1
        SaveNewEntryCoroutine(vm).run()

        val saved = entries.getEntriesWithDateNonLive("2024-03-02").single()
        assertEquals(listOf(local), saved.notes.attachments)
        assertEquals(1, saved.attachmentsUploadPending)
        assertEquals(5L, File(Uri.parse(local).path!!).length())
    }
}
