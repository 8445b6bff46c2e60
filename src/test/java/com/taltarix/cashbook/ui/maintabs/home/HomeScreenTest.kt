package com.taltarix.cashbook.ui.maintabs.home

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.alarm.AlarmSchedulerImpl
import app.component.AmountFormatter
import app.databinding.FragmentAlarmTimePickerBinding
import app.component.AnalyticsTraits
import app.hilt.transaction.add.AddTransactionFragmentArgs
import app.hilt.transaction.add.SaveNewEntryCoroutine
import app.tracking.AnalyticsHelper
import app.util.DateUtils
import app.util.NetworkLiveData
import com.taltarix.cashbook.data.ApiClient
import com.taltarix.cashbook.data.ReceiverTestApp
import e.a.a.widget.AddTransactionWidgetInjector
import com.taltarix.cashbook.data.CashbookDatabase
import com.taltarix.cashbook.data.ab.repository.ABRepositoryImpl
import com.taltarix.cashbook.data.alarm.AlarmRepositoryImpl
import com.taltarix.cashbook.data.book.repository.BookRepositoryImpl
import com.taltarix.cashbook.data.imageupload.SaveImageRemote
import com.taltarix.cashbook.data.inAppReviewShowings.repository.InAppReviewsShowingsRepoImpl
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.data.models.responses.DeviceModel
import com.taltarix.cashbook.data.sharedpref.PassbookConfigImpl
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelperImpl
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.testWorkManager
import com.taltarix.cashbook.data.transaction.repository.TransactionRepositoryImpl
import com.taltarix.cashbook.data.user.repository.UserRepositoryImpl
import com.taltarix.cashbook.ui.transaction.add.AddTransactionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import ui.alarm.timepicker.TimePickerBottomSheet
import java.util.Calendar

/** The cash-book page as a report opens it for one day, and its first-alarm nudge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReceiverTestApp::class)
class HomeScreenTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, CashbookDatabase::class.java).allowMainThreadQueries().build()
    private val helper = SharedPreferencesHelperImpl(context.getSharedPreferences("home", Context.MODE_PRIVATE)).apply {
        saveLoginData(DeviceModel().apply { deviceId = "d1"; token = "tok" }, User("u1", "9876543210", "+91", false), "b1")
    }
    private val apiClient = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ApiClient::class.java)
    private val sync = SyncWorkManager(testWorkManager(context), helper)
    private val entries = TransactionRepositoryImpl(database.transactionDao(), apiClient, helper, sync, SaveImageRemote(context, apiClient, helper), context)
    private val books = BookRepositoryImpl(database.bookDao(), helper, sync, apiClient, SaveImageRemote(context, apiClient, helper))
    private val analytics = AnalyticsHelper(context, books, entries, AnalyticsTraits(context), helper,
        ABRepositoryImpl(apiClient, database.abDao(), helper, PassbookConfigImpl(context.getSharedPreferences("home", Context.MODE_PRIVATE))))
    private val users = UserRepositoryImpl(context, apiClient, helper, books, analytics, database, sync)

    init {
        // the widget refresh a saved entry broadcasts
        (context as ReceiverTestApp).component = AddTransactionWidgetInjector {
            it.sharedPreferencesHelper = helper
            it.numberUtils = AmountFormatter(helper)
            it.transactionRepository = entries
            it.analyticsHelper = analytics
        }
    }

    @After
    fun close() = database.close()

    /** The page as HomeFragment sets it up for [date]. */
    private fun homePage(date: String) = HomeViewModel(entries, helper, AmountFormatter(helper), analytics, sync,
        AlarmRepositoryImpl(database.AlarmDao(), AlarmSchedulerImpl(context))).apply { currentDateStr = date }

    /** Types [keys] on the add-entry screen opened with [args] and saves. */
    private fun addEntry(args: AddTransactionFragmentArgs, vararg keys: String) = runBlocking {
        val screen = AddTransactionViewModel(entries, AmountFormatter(helper), helper, analytics, NetworkLiveData(context),
            InAppReviewsShowingsRepoImpl(database.inAppReviewShowingsDao()), users, context)
        screen.isOut = args.isOut
        screen.date.value = args.date
        keys.forEach { screen.calculatorViewModel.onButtonPressed(it, it) }
        SaveNewEntryCoroutine(screen).run()
    }

    /** Taps the page's cash-in or cash-out button and saves the entry on the screen it opens. */
    private fun HomeViewModel.addThroughFooter(isOut: Boolean, vararg keys: String) {
        onFooterActionClick(isOut)
        addEntry(AddTransactionFragmentArgs.fromBundle(cashOutEvents.value!!.destination.arguments), *keys)
    }

    private fun <T> LiveData<T>.awaitValue(expected: T): T? {
        observeForever {}
        val deadline = System.currentTimeMillis() + 5000
        while (value != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value
    }

    @Test
    fun aDayPageListsThatDaysEntriesOnly() {
        addEntry(AddTransactionFragmentArgs(false, "", "2024-03-01"), "7", "0")
        addEntry(AddTransactionFragmentArgs(true, "", "2024-03-01"), "2", "0")
        addEntry(AddTransactionFragmentArgs(false, "", "2024-03-02"), "9", "9")
        val page = homePage("2024-03-01")

        // the list the page's adapter shows
        val shown = object : PagingDataPresenter<Transaction>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Transaction>) {}
        }
        val collecting = CoroutineScope(Dispatchers.Main).launch { page.pagedEntries.collectLatest { shown.collectFrom(it) } }
        val deadline = System.currentTimeMillis() + 5000
        while (shown.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        collecting.cancel()

        assertEquals(setOf(70.0, -20.0), shown.snapshot().items.map { it.amount }.toSet())
        assertEquals(70.0, page.totalCashIn.awaitValue(70.0))
    }

    @Test
    fun theFirstAlarmNudgeShowsOnceThereAreEntriesAndGoesWhenATimeIsPickedOnIt() {
        val page = homePage(DateUtils.formatCurrentDate())
        page.addThroughFooter(false, "5")
        assertEquals(true, page.shouldShowAlarm.awaitValue(true))

        // the nudge's "Set alarm" opens the time picker with the page's listener
        val sheet = TimePickerBottomSheet.newInstance().apply { listener = page.timePickedListener }
        sheet.show(Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = DataBindingUtil.getBinding<FragmentAlarmTimePickerBinding>(sheet.requireView())!!
        picker.timePicker.hour = 8
        picker.timePicker.minute = 15
        picker.confirmButton.performClick()

        assertEquals(false, page.shouldShowAlarm.awaitValue(false))
        val at = Calendar.getInstance().apply {
            timeInMillis = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.single().triggerAtTime
        }
        assertEquals(listOf(8, 15), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
    }
}
