package com.taltarix.cashbook.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import com.taltarix.cashbook.BuildConfig
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.ab.local.ABExperiment
import com.taltarix.cashbook.data.models.db.Language
import com.taltarix.cashbook.data.models.db.transaction.Notes
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.data.sync.ABSyncWorker_AssistedFactory_Impl
import com.taltarix.cashbook.data.sync.ABSyncWorker_Factory
import com.taltarix.cashbook.data.sync.BookSyncWorker_AssistedFactory_Impl
import com.taltarix.cashbook.data.sync.BookSyncWorker_Factory
import com.taltarix.cashbook.data.sync.SyncType
import com.taltarix.cashbook.data.sync.TransactionSyncWorker_AssistedFactory_Impl
import com.taltarix.cashbook.data.sync.TransactionSyncWorker_Factory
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
        val graph: TestGraph = TestGraph(context, name, HiltWorkerFactory(mapOf(
            "com.taltarix.cashbook.data.sync.ABSyncWorker" to factory { ABSyncWorker_AssistedFactory_Impl(ABSyncWorker_Factory { graph.ab }) },
            "com.taltarix.cashbook.data.sync.BookSyncWorker" to factory { BookSyncWorker_AssistedFactory_Impl(BookSyncWorker_Factory { graph.books }) },
            "com.taltarix.cashbook.data.sync.TransactionSyncWorker" to factory { TransactionSyncWorker_AssistedFactory_Impl(TransactionSyncWorker_Factory { graph.transactions }) }
        )))
        val preferences = graph.preferences
        val entries = graph.transactions

        init {
            // the widget refresh a sync broadcasts gets this install's objects
            (context as ReceiverTestApp).component = AddTransactionWidgetInjector {
                it.sharedPreferencesHelper = preferences
                it.numberUtils = graph.numberUtils
                it.transactionRepository = entries
                it.analyticsHelper = graph.analytics
            }
        }

        private fun factory(create: () -> WorkerAssistedFactory<*>) =
            Provider { create() as WorkerAssistedFactory<out ListenableWorker> }

        fun logIn(phone: String) = runBlocking {
            assertTrue(graph.users.requestOtp("+91", phone) is Outcome.Success)
            val otp = Regex("OTP is (\\d{6})").findAll(server.log().joinToString("\n")).last().groupValues[1]
            assertTrue(graph.users.verifyOTP("+91$phone", otp) is Outcome.Success)
        }

        fun syncAndWait(type: SyncType = SyncType.CashRegister) {
            runBlocking { graph.sync.enqueueSync(type) }
            val end = System.currentTimeMillis() + 10_000
            while (!graph.workManager.getWorkInfosForUniqueWork(type.type).get().all { it.state == WorkInfo.State.SUCCEEDED }) {
                check(System.currentTimeMillis() < end) { graph.workManager.getWorkInfosForUniqueWork(type.type).get().toString() }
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
        assertTrue(runBlocking { second.graph.ab.getExperiments() }.any { it.type == ABExperiment.Passbook.type && it.enabled })
        second.syncAndWait()
        assertEquals(context.getString(R.string.my_business), runBlocking { second.graph.books.getCurrentBook() }!!.businessName)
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
            install.graph.users.logout()
        }
        assertFalse(install.preferences.isUserLoggedIn())
        assertEquals(0, runBlocking { install.entries.getEntriesCount() })
        assertEquals(Language.HINDI, install.preferences.getLanguage())
    }
}
