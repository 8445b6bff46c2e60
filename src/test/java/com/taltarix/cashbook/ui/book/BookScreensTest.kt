package com.taltarix.cashbook.ui.book

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.SynchronousExecutor
import app.di.sheet.EditBookEvent
import app.di.sheet.saveBookSuspend
import com.taltarix.cashbook.data.ApiClient
import com.taltarix.cashbook.data.CashbookDatabase
import com.taltarix.cashbook.data.book.repository.BookRepositoryImpl
import com.taltarix.cashbook.data.imageupload.SaveImageRemote
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.data.models.responses.DeviceModel
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelperImpl
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.ui.book.edit.EditBookViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class BookScreensTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, CashbookDatabase::class.java)
        .allowMainThreadQueries().build()
    private val helper = SharedPreferencesHelperImpl(
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    )
    private val books: BookRepositoryImpl

    init {
        try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        }
        val apiClient = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ApiClient::class.java)
        books = BookRepositoryImpl(
            database.bookDao(), helper, SyncWorkManager(WorkManager.getInstance(context), helper),
            apiClient, SaveImageRemote(context, apiClient, helper)
        )
    }

    @After
    fun close() = database.close()

    private fun addBook(name: String) = runBlocking {
        books.addBook(name, User("u1", "9876543210", "+91", false), DeviceModel().apply { deviceId = "d1" })
    }

    @Test
    fun renameSavesTheTypedNameOfTheCurrentBookAndClosesTheSheet() {
        val bookId = addBook("First book")
        helper.setBookId(bookId)
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = EditBookViewModel(books, helper)
        viewModel.isSaveEnabled.observeForever {}

        viewModel.bookName.value = ""
        assertFalse(viewModel.isSaveEnabled.value!!)
        viewModel.bookName.value = "Shop ledger"
        assertTrue(viewModel.isSaveEnabled.value!!)

        // as the save button does: launched in the view model's scope on the main thread
        viewModel.viewModelScope.launch { saveBookSuspend(viewModel) }
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.book.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("Shop Ledger", runBlocking { books.getBookNonLive(bookId) }!!.businessName)
        assertTrue(viewModel.book.value is EditBookEvent.SaveBookEvent)
    }
}
