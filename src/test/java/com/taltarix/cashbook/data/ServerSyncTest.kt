package com.taltarix.cashbook.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import app.component.AmountFormatter
import app.component.AnalyticsTraits
import app.tracking.AnalyticsHelper
import com.taltarix.cashbook.BuildConfig
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.ab.local.ABExperiment
import com.taltarix.cashbook.data.ab.repository.ABRepositoryImpl
import com.taltarix.cashbook.data.book.repository.BookRepositoryImpl
import com.taltarix.cashbook.data.di.ApplicationModule
import com.taltarix.cashbook.data.di.AuthorizationInterceptor
import com.taltarix.cashbook.data.imageupload.SaveImageRemote
import com.taltarix.cashbook.data.models.db.Language
import com.taltarix.cashbook.data.models.db.transaction.Notes
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.data.sharedpref.PassbookConfigImpl
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelperImpl
import com.taltarix.cashbook.data.sync.ABSyncWorker_AssistedFactory_Impl
import com.taltarix.cashbook.data.sync.ABSyncWorker_Factory
import com.taltarix.cashbook.data.sync.BookSyncWorker_AssistedFactory_Impl
import com.taltarix.cashbook.data.sync.BookSyncWorker_Factory
import com.taltarix.cashbook.data.sync.SyncType
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.sync.TransactionSyncWorker_AssistedFactory_Impl
import com.taltarix.cashbook.data.sync.TransactionSyncWorker_Factory
import com.taltarix.cashbook.data.transaction.repository.TransactionRepositoryImpl
import com.taltarix.cashbook.data.user.repository.UserRepositoryImpl
import e.a.a.widget.AddTransactionWidgetInjector
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.AppServer
import java.io.File
import javax.inject.Provider

/**
 * The repositories against the REST server stand-in, wired as ApplicationComponent wires them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReceiverTestApp::class)
class ServerSyncTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = AppServer(0).start().also { BuildConfig.MAIN_API_HOST = "http://127.0.0.1:${it.port()}/" }

    init {
        // a validated connection, so the sync workers' network constraint is met
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    @After
    fun stop() = server.stop()

    /** One install of the app: its own preferences, database and WorkManager. */
    private inner class Install(name: String) {
        val database = Room.inMemoryDatabaseBuilder(context, CashbookDatabase::class.java).allowMainThreadQueries().build()
        val preferences = SharedPreferencesHelperImpl(context.getSharedPreferences(name, Context.MODE_PRIVATE))
        val api: ApiClient = ApplicationModule().run { provideApiClient(provideRetrofit(AuthorizationInterceptor(preferences))) }
        val workManager: androidx.work.WorkManager = testWorkManager(context, HiltWorkerFactory(mapOf(
            "com.taltarix.cashbook.data.sync.ABSyncWorker" to factory { ABSyncWorker_AssistedFactory_Impl(ABSyncWorker_Factory { ab }) },
            "com.taltarix.cashbook.data.sync.BookSyncWorker" to factory { BookSyncWorker_AssistedFactory_Impl(BookSyncWorker_Factory { books }) },
            "com.taltarix.cashbook.data.sync.TransactionSyncWorker" to factory { TransactionSyncWorker_AssistedFactory_Impl(TransactionSyncWorker_Factory { entries }) }
        )))
        val sync: SyncWorkManager = SyncWorkManager(workManager, preferences)
        val images = SaveImageRemote(context, api, preferences)
        val books: BookRepositoryImpl = BookRepositoryImpl(database.bookDao(), preferences, sync, api, images)
        val entries: TransactionRepositoryImpl = TransactionRepositoryImpl(database.transactionDao(), api, preferences, sync, images, context)
        val ab: ABRepositoryImpl = ABRepositoryImpl(api, database.abDao(), preferences, PassbookConfigImpl(context.getSharedPreferences(name, Context.MODE_PRIVATE)))
        val analytics = AnalyticsHelper(context, books, entries, AnalyticsTraits(context), preferences, ab)
        val users = UserRepositoryImpl(context, api, preferences, books, analytics, database, sync)

        init {
            // the widget refresh a sync broadcasts gets this install's objects
            (context as ReceiverTestApp).component = AddTransactionWidgetInjector {
                it.sharedPreferencesHelper = preferences
                it.numberUtils = AmountFormatter(preferences)
                it.transactionRepository = entries
                it.analyticsHelper = analytics
            }
        }

        private fun factory(create: () -> WorkerAssistedFactory<*>) =
            Provider { create() as WorkerAssistedFactory<out ListenableWorker> }

        fun logIn(phone: String) = runBlocking {
            assertTrue(users.requestOtp("+91", phone) is Outcome.Success)
            val otp = Regex("OTP is (\\d{6})").findAll(server.log().joinToString("\n")).last().groupValues[1]
            assertTrue(users.verifyOTP("+91$phone", otp) is Outcome.Success)
        }

        fun syncAndWait(type: SyncType = SyncType.CashRegister) {
            runBlocking { sync.enqueueSync(type) }
            val end = System.currentTimeMillis() + 10_000
            while (!workManager.getWorkInfosForUniqueWork(type.type).get().all { it.state == WorkInfo.State.SUCCEEDED }) {
                check(System.currentTimeMillis() < end) { workManager.getWorkInfosForUniqueWork(type.type).get().toString() }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
    }

    private fun entry(amount: Double, description: String, attachment: String? = null) = Transaction().apply {
        this.amount = amount
        date = "2024-03-01"
        notes = Notes(description, listOfNotNull(attachment))
        if (attachment != null) attachmentsUploadPending = 1
    }

    @Test
    fun entriesMadeAfterAnOtpLoginArePushedAndPulledIntoASecondInstallWithTheirPhotoAndItsExperiments() {
        val photo = File(context.filesDir, "bill.jpg").apply { writeBytes(byteArrayOf(-1, -40, 7, 8, 9)) }
        val first = Install("first")
        first.logIn("9876543210")
        assertTrue(first.preferences.isUserLoggedIn())
        runBlocking {
            first.entries.addEntry(entry(250.0, "sales"))
            first.entries.addEntry(entry(-80.0, "bill", Uri.fromFile(photo).toString()))
        }
        first.syncAndWait()
        assertEquals(0, first.entries.getNoOfDirtyEntries())

        // a fresh install of the same user gets the book at login and the entries from the sync
        val second = Install("second")
        second.logIn("9876543210")
        assertEquals(first.preferences.bookIdValue, second.preferences.bookIdValue)
        second.syncAndWait(SyncType.AB)
        assertTrue(runBlocking { second.ab.getExperiments() }.any { it.type == ABExperiment.Passbook.type && it.enabled })
        second.syncAndWait()
        assertEquals(context.getString(R.string.my_business), runBlocking { second.books.getCurrentBook() }!!.businessName)
        val pulled = runBlocking { second.entries.getEntriesWithDateNonLive("2024-03-01") }.sortedBy { it.amount }
        assertEquals(listOf(-80.0, 250.0), pulled.map { it.amount })
        val photoUrl = pulled[0].notes.attachments.single()
        val served = OkHttpClient().newCall(Request.Builder().url(photoUrl).build()).execute().body!!.bytes()
        assertArrayEquals(photo.readBytes(), served)
    }

    @Test
    fun logoutForgetsTheUserAndTheirEntriesButKeepsTheLanguage() {
        val install = Install("logout")
        install.preferences.setLanguage(Language.HINDI.index)
        install.logIn("9123456780")
        runBlocking {
            install.entries.addEntry(entry(90.0, "sales"))
            install.users.logout()
        }
        assertFalse(install.preferences.isUserLoggedIn())
        assertEquals(0, runBlocking { install.entries.getEntriesCount() })
        assertEquals(Language.HINDI, install.preferences.getLanguage())
    }
}
