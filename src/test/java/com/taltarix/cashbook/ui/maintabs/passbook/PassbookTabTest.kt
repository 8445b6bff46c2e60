package com.taltarix.cashbook.ui.maintabs.passbook

import android.Manifest
import android.content.ContentValues
import android.provider.Telephony
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentHomeContainerBinding
import app.databinding.HomeContainerBinding
import app.databinding.PassbookDetailsBinding2
import app.databinding.PassbookFilterItemBinding
import app.databinding.PassbookFragmentBinding
import app.databinding.PassbookHeaderBindingImpl
import app.databinding.PassbookTransactionBindingImpl
import app.passbook.filter.PassbookFragment
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.taltarix.cashbook.R
import com.taltarix.cashbook.RunningApp
import com.taltarix.cashbook.data.idleUntil
import com.taltarix.cashbook.data.models.db.transaction.PaymentMode
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment
import com.taltarix.cashbook.ui.settings.tapInSettings
import com.taltarix.kytesdk.Constants
import com.taltarix.kytesdk.DataProvider
import com.taltarix.kytesdk.KyteSDK
import com.taltarix.kytesdk.SqliteDataLoader
import com.taltarix.kytesdk.domain.PassbookSDKTest
import com.taltarix.kytesdk.sqlite.DatabaseHelper
import com.taltarix.kytesdk.sqlite.MessagesTable
import com.taltarix.kytesdk.sqlite.SessionManager
import com.taltarix.kytesdk.sqlite.SessionManagerHelper
import com.taltarix.kytesdk.sqlite.TemplateTable
import com.taltarix.kytesdk.sqlite.TransactionTable
import com.taltarix.kytesdk.utils.Globals
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import passbookserver.PassbookServer
import ui.passbook.details.PassbookDetailsFragment
import java.nio.file.Paths
import kotlin.concurrent.thread

/** The passbook tab as a logged-in user with the Passbook experiment on opens it, over bank SMS in the inbox. */
@RunWith(RobolectricTestRunner::class)
class PassbookTabTest {

    private val running = RunningApp()
    private val templates = PassbookServer.start(0, Paths.get("stubs/passbookserver/passbook-templates.json"))

    @Before
    fun bankSmsInTheInbox() {
        newSmsEngineProcess()
        // the SMS engine's template server is the stand-in
        Constants.groupsUrl = templates.url() + "api/groups?updatedAt="
        Constants.templateUrl = templates.url() + "api/templates/getTemplates"
        Robolectric.setupContentProvider(PassbookSDKTest.Inbox::class.java, "sms")
        val now = System.currentTimeMillis()
        sms("AX-NWBANK", "Rs. 1,500.00 debited from a/c XX1234 on 12-05-24.\nAvl Bal: Rs 8,200.50", now - 4000)
        sms("+91 98765 43210", "Rs 500 debited from a/c XX1234 on 12-05-24, pay me back", now - 3000)
        sms("AX-NWBANK", "Rs 250.00 credited to a/c XX5678 on 13-05-24 by Ravi.", now - 2000)
        shadowOf(running.app).grantPermissions(Manifest.permission.READ_SMS)
        running.logIn()
        // the A/B sync (the walkthrough queues it) turns the server's Passbook experiment on
        thread { runBlocking { running.component.getAbRepository().sync() } }.join()
    }

    @After
    fun stop() {
        // the SMS loader's run lives in static fields, as in one process: let it end before the next test's app
        idleUntil { running.idle(); !SqliteDataLoader.isOfflineActive() && !SqliteDataLoader.isOnlineActive() }
        KyteSDK.requestQueue?.stop()
        running.close()
        templates.stop()
    }

    /**
     * The legacy SMS engine keeps its database helper, tables, session and caches in static fields, which live as
     * long as the process; this JVM runs every test's app, so each test starts them as a new process does.
     */
    private fun newSmsEngineProcess() {
        DatabaseHelper.instance?.close()
        DatabaseHelper.instance = null
        TransactionTable.instance = null
        MessagesTable.instance = null
        TemplateTable.instance = null
        SessionManager.instance = null
        SessionManagerHelper.instance = null
        DataProvider.sharedInstance = null
        SqliteDataLoader.messageList = null
        SqliteDataLoader.otpMessageList = null
        SqliteDataLoader.processOnlineTask = null
        KyteSDK.requestQueue = null
        Globals.groupMap = null; Globals.templateMap = null; Globals.senderSubIdMap = null; Globals.senderSubIdToGroupMap = null
        Globals.transactionList = null; Globals.expenseMap = null; Globals.bankingItemMap = null; Globals.bankAccountsArray = null
        Globals.transactionalConversationMap = null; Globals.personalConversationMap = null; Globals.promotionalConversationMap = null
        Globals.transactionalChatList = null; Globals.personalChatList = null; Globals.spamChatList = null
        Globals.messageHashMap = HashMap()
        Globals.latestGroupUpdatedAt = "1970-01-01T00:00:00.000Z"
        Globals.lastLoadedSmsUpdatedAt = -1L
    }

    private fun sms(address: String, body: String, date: Long) = running.app.contentResolver.insert(Telephony.Sms.CONTENT_URI,
        ContentValues().apply { put("address", address); put("body", body); put("date", date); put("type", 1) })

    private fun header() = running.binding<HomeContainerBinding>(running.fragment<HomeContainerFragment>().requireView())

    private fun tabs() = header().tabLayout.let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }

    private fun content() = running.fragment<PassbookFragment>().fragmentPassbookBinding.toolbarBinding.contentBinding as PassbookFragmentBinding

    /** Opens the passbook tab and waits for the engine to list [count] rows. */
    private fun openPassbook(count: Int): RecyclerView {
        running.launch()
        // the JVM's HttpURLConnection refuses the chunked GET that the engine's queue sets up (Android's allows it)
        KyteSDK.requestQueue = RequestQueue(NoCache(), BasicNetwork(HurlStack())).apply { start() }
        header().tabLayout.getTabAt(0)!!.select()
        running.idle()
        // the onboarding's Get started
        running.fragment<PassbookFragment>().fragmentPassbookBinding.toolbarBinding.button.performClick()
        // the tab has started the engine, which reads and matches the SMS on its own threads in real time: the
        // looper's clock stands still until that run ends, or the app's 5 s checks for its bank transactions
        // could all pass before it, as they don't on a phone
        idleUntil { SqliteDataLoader.processOnlineTask?.isCompleted == true }
        val rows = content().recyclerThree
        idleUntil { running.idle(); rows.adapter?.itemCount == count }
        running.idle()
        return rows
    }

    private fun row(rows: RecyclerView, index: Int): PassbookTransactionBindingImpl = running.binding(rows.getChildAt(index))

    /** The cash-book entry made from the passbook row of [label]. */
    private fun entryFrom(label: String): Transaction {
        var passbookId = ""
        thread { passbookId = running.component.getPassbookDao().getTransactionsNonLive().single { it.label == label }.id }.join()
        val bookId = running.component.getSharedPreferencesHelper().bookIdValue
        var entryId: String? = null
        idleUntil { entryId = runBlocking { running.component.getPassbookDao().getCashbookTransactionId(bookId, passbookId) }; entryId != null }
        return runBlocking { running.component.getTransactionRepository().getNonLiveEntry(entryId!!) }
    }

    @Test
    fun bankSmsShowAsRowsWithAmountAccountAndTypeAndOtherSmsDoNot() {
        val rows = openPassbook(2)
        assertEquals(listOf("Passbook", "Cashbook", "Reports"), tabs())
        val shown = (0 until 2).map { row(rows, it) }.map {
            listOf(it.titleText.text, it.amountText.text, it.noteText.text, it.amountText.currentTextColor).joinToString()
        }
        val debit = running.app.getColor(R.color.debitColor)
        val credit = running.app.getColor(R.color.creditColor)
        assertEquals(listOf("Northwind Bank, ₹ 250, A/c 5678, $credit", "Northwind Bank, ₹ 1,500, A/c 1234, $debit"), shown)
    }

    @Test
    fun theOutFilterLeavesOnlyTheDebitRows() {
        val rows = openPassbook(2)
        // the collapsed header's button opens the filter rows
        content().backButton.performClick()
        running.idle()
        val types = content().recyclerFour
        val out = (0 until types.childCount).map { running.binding<PassbookFilterItemBinding>(types.getChildAt(it)) }
            .single { it.label.text == running.app.getString(R.string.home_out) }
        out.rootLayout.performClick()
        idleUntil { running.idle(); rows.adapter?.itemCount == 1 }
        assertEquals("₹ 1,500", row(rows, 0).amountText.text.toString())
    }

    @Test
    fun selectedRowsLandInTheCashbookAsOnlineEntries() {
        val rows = openPassbook(2)
        content().addButton.performClick()
        running.idle()
        row(rows, 1).checkBox.performClick()
        running.idle()
        (content().footerBinding as PassbookHeaderBindingImpl).tvSent.performClick()
        val entry = entryFrom("debit")
        assertEquals(-1500.0, entry.amount, 0.0)
        assertEquals(PaymentMode.ONLINE.value, entry.mode)
    }

    @Test
    fun aRowOpensItsDetailsWhoseButtonAddsItToTheCashbookAndOpensTheCashbookTab() {
        val rows = openPassbook(2)
        rows.getChildAt(0).performClick()
        running.idle()
        val details = running.binding<PassbookDetailsBinding2>(running.fragment<PassbookDetailsFragment>().requireView())
        details.actionButton.performClick()
        val entry = entryFrom("credit")
        assertEquals(250.0, entry.amount, 0.0)
        assertEquals(PaymentMode.ONLINE.value, entry.mode)
        // the SMS is today's, so the cash-book tab opens
        idleUntil { running.idle(); header().rootView.currentItem == 1 }
    }

    @Test
    fun theSettingsSwitchHidesTheTab() {
        running.launch()
        assertEquals(listOf("Passbook", "Cashbook", "Reports"), tabs())
        running.binding<FragmentHomeContainerBinding>(running.fragment<HomeContainerFragment>().requireView()).rightButton.performClick()
        running.idle()
        running.tapInSettings("Passbook")
        running.navController.navigateUp()
        running.idle()
        assertEquals(listOf("Cashbook", "Reports"), tabs())
    }
}
