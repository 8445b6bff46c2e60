package com.taltarix.cashbook.ui.maintabs.passbook

import com.taltarix.cashbook.data.idleUntil
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.passbook.filter.PassbookEvent
import app.passbook.filter.addSelectedToCashbook
import com.taltarix.cashbook.data.TestGraph
import com.taltarix.cashbook.data.models.db.transaction.PaymentMode
import com.taltarix.kytesdk.sms_models.Transaction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.LinkedList

/** The passbook tab's model on the repositories ApplicationComponent gives it. */
@RunWith(RobolectricTestRunner::class)
class PassbookViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val graph = TestGraph(context)

    @After
    fun close() = graph.database.close()

    @Test
    fun bankSmsTransactionsAreListedAndTheSelectedOnesAddedToTheCashbookAsOnlineEntries() {
        graph.logInWithBook("Shop")
        val model = PassbookViewModel(graph.passbookConfig, graph.analytics, graph.numberUtils, graph.transactions,
            graph.passbook, graph.preferences, graph.users)
        val rows = model.passbookActions.filteredEntries.apply { observeForever {} }
        model.uiState.observeForever {}

        // the bank SMS as the SMS engine hands them to the tab
        val day = 86_400_000L
        model.onGetTransactionList(LinkedList(listOf(
            Transaction("a1", "debit", "acc", "{\"amount\":\"1,250.50\"}", 1_700_000_000_000, "upi", "Rs 1250.50 debited")
                .apply { senderName = "Bank A" },
            Transaction("a2", "credit", "acc", "{\"amount\":\"300\"}", 1_700_000_000_000 + 3 * day, null, "Rs 300 credited")
                .apply { senderName = "Bank B" })))
        idleUntil { rows.value?.size == 2 }
        assertEquals(listOf(300.0, -1250.5), rows.value!!.map { it.transaction.amount })
        assertTrue(rows.value!!.all { it.isFirst && it.isLast })

        val debit = rows.value!![1].apply { isSelected.set(true) }
        runBlocking { model.addSelectedToCashbook(listOf(debit), context) }
        assertEquals(false, debit.isSelected.get())
        assertTrue(model.uiState.value is PassbookEvent.NavigateToReportsTab)

        val entryId = runBlocking { graph.passbook.getCashbookTransactionId(debit.transaction.id) }!!
        val entry = runBlocking { graph.transactions.getNonLiveEntry(entryId) }
        assertEquals(-1250.5, entry.amount, 0.0)
        assertEquals(PaymentMode.ONLINE.value, entry.mode)
        assertEquals("Rs 1250.50 debited", entry.notes?.description)
    }
}
