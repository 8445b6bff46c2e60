package com.taltarix.cashbook.ui.maintabs.reports

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.component.AmountFormatter
import app.component.AnalyticsTraits
import app.hilt.componentfragment.DownloadReportType
import app.hilt.componentfragment.alt.ReportFilterType
import app.report.filter.ReportDateSelection
import app.report.filter.ReportsEvent
import app.report.filter.ReportsFragment
import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.component.ApplicationComponent
import app.databinding.MainReportsBinding
import app.databinding.ReportFilterBinding2
import app.hilt.componentfragment.alt.ReportFilterFragment
import app.hilt.container.HomeTab
import com.taltarix.cashbook.CashbookApp
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.data.models.responses.DeviceModel
import com.taltarix.cashbook.ui.main.MainActivity
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment
import org.robolectric.Robolectric
import app.tracking.AnalyticsHelper
import app.util.DateUtils
import com.taltarix.cashbook.BuildConfig
import com.taltarix.cashbook.data.ApiClient
import com.taltarix.cashbook.data.CashbookDatabase
import com.taltarix.cashbook.data.Outcome
import com.taltarix.cashbook.data.ab.repository.ABRepositoryImpl
import com.taltarix.cashbook.data.book.repository.BookRepositoryImpl
import com.taltarix.cashbook.data.di.AuthorizationInterceptor
import com.taltarix.cashbook.data.imageupload.SaveImageRemote
import com.taltarix.cashbook.data.models.db.transaction.Notes
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.data.sharedpref.PassbookConfigImpl
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelperImpl
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.testWorkManager
import com.taltarix.cashbook.data.transaction.repository.TransactionRepositoryImpl
import com.taltarix.cashbook.data.user.repository.UserRepositoryImpl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.AppServer
import java.io.File
import java.util.concurrent.TimeUnit

/** The reports tab: the days of a period with their totals, and the report file of that period. */
@RunWith(RobolectricTestRunner::class)
class ReportsScreenTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = AppServer(0).start().also { BuildConfig.MAIN_API_HOST = "http://127.0.0.1:${it.port()}/" }
    private val database = Room.inMemoryDatabaseBuilder(context, CashbookDatabase::class.java).allowMainThreadQueries().build()
    private val preferences = SharedPreferencesHelperImpl(context.getSharedPreferences("reports", Context.MODE_PRIVATE))
    private val api: ApiClient = Retrofit.Builder().baseUrl(BuildConfig.MAIN_API_HOST)
        .client(OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(preferences)).build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(ApiClient::class.java)
    private val sync = SyncWorkManager(testWorkManager(context), preferences)
    private val images = SaveImageRemote(context, api, preferences)
    private val books = BookRepositoryImpl(database.bookDao(), preferences, sync, api, images)
    private val entries = TransactionRepositoryImpl(database.transactionDao(), api, preferences, sync, images, context)
    private val analytics = AnalyticsHelper(context, books, entries, AnalyticsTraits(context), preferences,
        ABRepositoryImpl(api, database.abDao(), preferences, PassbookConfigImpl(context.getSharedPreferences("reports", Context.MODE_PRIVATE))))
    private val users = UserRepositoryImpl(context, api, preferences, books, analytics, database, sync)

    @After
    fun stop() {
        database.close()
        server.stop()
    }

    private fun logIn() = runBlocking {
        assertTrue(users.requestOtp("+91", "9876543210") is Outcome.Success)
        val otp = Regex("OTP is (\\d{6})").findAll(server.log().joinToString("\n")).last().groupValues[1]
        assertTrue(users.verifyOTP("+919876543210", otp) is Outcome.Success)
    }

    private fun daysAgo(days: Int) = DateUtils.formatUtcDate(System.currentTimeMillis() - days * 86_400_000L)

    private fun add(date: String, amount: Double, description: String) = runBlocking {
        entries.addEntry(Transaction().apply { this.amount = amount; this.date = date; notes = Notes(description, listOf()) })
    }

    private fun <T> LiveData<T>.await(done: (T?) -> Boolean): T? {
        observeForever {}
        val deadline = System.currentTimeMillis() + 5000
        while (!done(value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value
    }

    private fun reportsTab() = ReportsViewModel(books, entries, preferences, analytics, AmountFormatter(preferences), context, users)

    @Test
    fun lastWeekListsEachDayWithItsTotals() {
        logIn()
        add(daysAgo(0), 500.0, "sales")
        add(daysAgo(2), -120.0, "rent")
        add(daysAgo(5), 80.0, "sales")
        add(daysAgo(5), -30.0, "tea")
        add(daysAgo(10), 999.0, "too old")
        val tab = reportsTab()

        // as the period sheet hands its choice to the tab
        tab.updatePosition(ReportFilterType.LastWeekFilter.index)
        val days = tab.dailyEntries.await { it?.size == 7 }!!

        assertEquals((0..6).map { daysAgo(it) }, days.map { it.date })
        assertEquals(listOf(1, 0, 1, 0, 0, 2, 0), days.map { it.numberOfEntries })
        assertEquals(50.0, days[5].dailyBalance, 0.0)
        val money = AmountFormatter(preferences)
        assertEquals(money.format2(580.0), tab.totalInText.await { it == money.format2(580.0) })
        assertEquals(money.format2(430.0), tab.balanceText.await { it == money.format2(430.0) })
    }

    @Test
    fun downloadedReportHoldsTheBooksEntries() {
        logIn()
        add(daysAgo(0), 250.0, "sales")
        add(daysAgo(0), -40.0, "diesel")
        // as on a device: the public Downloads folder lies in the mounted external storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()
        val tab = reportsTab()
        tab.dailyEntries.await { !it.isNullOrEmpty() }

        // the download sheet's "detailed" choice
        tab.downloadReport(DownloadReportType.Details)
        val opened = tab.reportsEvent.await { it is ReportsEvent.OpenUri } as ReportsEvent.OpenUri

        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), opened.uri.lastPathSegment!!)
        val text = String(file.readBytes(), Charsets.ISO_8859_1)
        assertTrue(text, text.contains("sales") && text.contains("diesel") && text.contains("250") && text.contains("-40"))
        // the notification helper's progress ends on "complete"
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(context.getString(R.string.download_complete), shown.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun anEndDateBeforeTheStartKeepsOnlyTheStartDay() {
        logIn()
        add(daysAgo(1), 70.0, "sales")
        add(daysAgo(3), 20.0, "tea")
        val tab = reportsTab()

        // the range picker's second step has no minimum: its end may fall before the start
        tab.updateDateRange(ReportDateSelection.FromDateSelection(daysAgo(1)), ReportDateSelection.ToDateSelection(daysAgo(3)), 5)
        val days = tab.dailyEntries.await { it?.map { day -> day.date } == listOf(daysAgo(1)) }!!

        assertEquals(listOf(daysAgo(1)), days.map { it.date })
        assertEquals(70.0, days[0].dailyBalance, 0.0)
    }

    @Test
    fun thePeriodSheetOpensOnTheCurrentPeriodAndAppliesThePickedOne() {
        val app = ApplicationProvider.getApplicationContext<CashbookApp>()
        val component = app.generatedComponent() as ApplicationComponent
        component.getSharedPreferencesHelper().saveLoginData(DeviceModel().apply { deviceId = "d1"; token = "tok" },
            User("u1", "9876543210", "+91", false), "b1")
        component.getSharedPreferencesHelper().setBookId(runBlocking { component.getBookRepository().addBook("Shop", null, null) })
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val home = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.first() as HomeContainerFragment
        home.selectTab(HomeTab.ReportsTab)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val reports = home.childFragmentManager.fragments.filterIsInstance<ReportsFragment>().single()

        DataBindingUtil.getBinding<MainReportsBinding>(reports.requireView())!!.includedBinding.btnShareReports.performClick() // wired to the period sheet
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val sheet = DataBindingUtil.getBinding<ReportFilterBinding2>(
            (reports.childFragmentManager.findFragmentByTag("ReportFilterBottomSheet") as ReportFilterFragment).requireView())!!
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(sheet.selectedRadio.isChecked) // the current month
        sheet.fourthRadioButton.performClick() // last week
        sheet.applyButton.performClick() // apply
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        assertEquals(ReportFilterType.LastWeekFilter.index, reports.reportsViewModel.dateRange.value!!.position)
    }
}
