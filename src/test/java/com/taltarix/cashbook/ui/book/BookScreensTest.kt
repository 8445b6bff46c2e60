package com.taltarix.cashbook.ui.book

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.SynchronousExecutor
import android.view.LayoutInflater
import app.book.change.ChangeBookAdapter
import app.book.change.ChangeBookEvent
import app.book.change.ChangeBookViewHolder
import app.component.AmountFormatter
import app.component.AnalyticsTraits
import com.taltarix.cashbook.data.ReceiverTestApp
import e.a.a.widget.AddTransactionWidgetInjector
import org.robolectric.annotation.Config
import app.databinding.CellBookBinding
import app.di.sheet.EditBookEvent
import app.tracking.AnalyticsHelper
import app.ui.base.UiEvent
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.ab.repository.ABRepositoryImpl
import com.taltarix.cashbook.data.sharedpref.PassbookConfigImpl
import com.taltarix.cashbook.data.transaction.repository.TransactionRepositoryImpl
import com.taltarix.cashbook.ui.book.change.ChangeBookViewModel
import com.taltarix.cashbook.ui.book.create.CreateBookViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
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
@Config(application = ReceiverTestApp::class)
class BookScreensTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, CashbookDatabase::class.java)
        .allowMainThreadQueries().build()
    private val helper = SharedPreferencesHelperImpl(
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    )
    private val books: BookRepositoryImpl
    private val analytics: AnalyticsHelper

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
        val sync = SyncWorkManager(WorkManager.getInstance(context), helper)
        val entries = TransactionRepositoryImpl(database.transactionDao(), apiClient, helper, sync, SaveImageRemote(context, apiClient, helper), context)
        analytics = AnalyticsHelper(context, books, entries, AnalyticsTraits(context), helper,
            ABRepositoryImpl(apiClient, database.abDao(), helper, PassbookConfigImpl(context.getSharedPreferences("books", Context.MODE_PRIVATE))))
        // the widget refresh a book change broadcasts
        (context as ReceiverTestApp).component = AddTransactionWidgetInjector {
            it.sharedPreferencesHelper = helper
            it.numberUtils = AmountFormatter(helper)
            it.transactionRepository = entries
            it.analyticsHelper = analytics
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aCreatedSecondBookBecomesCurrentAndTheSwitcherGoesBackToTheFirst() {
        val first = addBook("First book")
        helper.setBookId(first)

        // the create screen's button, with a name typed
        val create = CreateBookViewModel(books, helper, analytics, context)
        create.createBook("Second shop")
        waitFor { helper.bookIdValue != first }
        assertEquals("Second Shop", runBlocking { books.getBookNonLive(helper.bookIdValue) }!!.businessName)
        assertTrue(create.uiEvents.value is UiEvent.Dismiss)

        // the switcher lists both books; tapping the first one makes it current and closes the sheet
        val switcher = ChangeBookViewModel(books, helper, context)
        val adapter = ChangeBookAdapter(switcher)
        val listing = CoroutineScope(Dispatchers.Main).launch { switcher.pagedBooks.collectLatest { adapter.submitData(it) } }
        waitFor { adapter.itemCount == 2 }
        val row = ChangeBookViewHolder(CellBookBinding(null, LayoutInflater.from(context).inflate(R.layout.cell_book, null)))
        val position = (0 until adapter.itemCount).first {
            adapter.onBindViewHolder(row, it)
            row.binding.title.text == "First Book"
        }
        adapter.onBindViewHolder(row, position)
        row.binding.root.performClick()
        listing.cancel()

        assertEquals(first, helper.bookIdValue)
        assertTrue(switcher.event.value is ChangeBookEvent.GoBack)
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
