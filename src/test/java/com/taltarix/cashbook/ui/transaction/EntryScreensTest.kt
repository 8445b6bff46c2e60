package com.taltarix.cashbook.ui.transaction

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.calculator.CalculatorAdapter
import app.databinding.AddTransactionBinding2
import app.databinding.HomeBinding2
import app.databinding.TransactionDetailsBinding2
import app.di.main.UndoAction
import app.di.main.toastActionClicked
import app.util.DateUtils
import com.taltarix.cashbook.R
import com.taltarix.cashbook.RunningApp
import com.taltarix.cashbook.data.idleUntil
import com.taltarix.cashbook.ui.maintabs.home.HomeFragment
import com.taltarix.cashbook.ui.transaction.add.AddTransactionFragment
import com.taltarix.cashbook.ui.transaction.details.TransactionDetailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Entries as the user makes them: from the home page of a logged-in user, through the entry screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class EntryScreensTest {

    private val running = RunningApp()
    private val entries = running.component.getTransactionRepository()

    init {
        running.logIn()
        running.launch()
    }

    @After
    fun stop() = running.close()

    private fun home(): HomeBinding2 = running.binding(running.fragment<HomeFragment>().requireView())

    private fun addScreen(): AddTransactionBinding2 = running.binding(running.fragment<AddTransactionFragment>().requireView())

    private fun details(): TransactionDetailsBinding2 = running.binding(running.fragment<TransactionDetailsFragment>().requireView())

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps [keys] on the calculator of the add-entry screen. */
    private fun AddTransactionBinding2.type(vararg keys: String) = apply {
        val buttons = (suggestionList.adapter as CalculatorAdapter).items
        for (key in keys) suggestionList.findViewHolderForAdapterPosition(buttons.indexOfFirst { it.value == key })!!.itemView.performClick()
        running.idle()
    }

    /** Opens add-entry with home's cash-in button. */
    private fun openCashIn(): AddTransactionBinding2 {
        home().homeDetailsBinding.cashOutButton.performClick()
        running.idle()
        return addScreen()
    }

    /** Saves the add-entry screen and waits for the screen it returns to. */
    private fun AddTransactionBinding2.save(backTo: Int = R.id.home_container_fragment) {
        cashOutButton.performClick()
        idleUntil { running.destination() == backTo }
    }

    /** Adds a cash-in of [keys] with [remark] from home, and opens its details from home's list. */
    private fun addAndOpen(remark: String, vararg keys: String): TransactionDetailsBinding2 {
        openCashIn().type(*keys).apply { descriptionInput.setText(remark) }.save()
        idleUntil { home().homeDetailsBinding.recyclerView.childCount > 0 }
        home().homeDetailsBinding.recyclerView.getChildAt(0).performClick()
        idleUntil { running.destination() == R.id.transaction_details_fragment }
        running.idle()
        return details()
    }

    /** The undo toast of the activity: its action, then the toast's Undo as MainViewModel runs it. */
    private fun undoFromToast(expected: Class<out UndoAction>) {
        val main = running.activity.viewModel
        assertEquals(running.activity.getString(R.string.undo), main.toastActionText.value)
        assertTrue(expected.isInstance(main.toastAction))
        runBlocking { toastActionClicked(main) }
    }

    private fun onlyEntry() = runBlocking(Dispatchers.IO) { entries.getEntriesWithDateNonLive(DateUtils.formatCurrentDate()).single() }

    @Test
    fun twelvePlusThirtyTypedOnTheCalculatorSavesAnEntryOf42ThatHomeShows() {
        openCashIn().type("1", "2", "+", "3", "0").apply { descriptionInput.setText("tea") }.save()

        idleUntil { texts(home().homeDetailsBinding.recyclerView).let { shown -> "₹ 42" in shown && "tea" in shown } }
        assertEquals("CASH", onlyEntry().mode)
    }

    @Test
    fun anEmptyAmountIsRefused() {
        val screen = openCashIn()
        assertFalse(screen.cashOutButton.isEnabled)
        screen.cashOutButton.performClick()
        running.idle()

        assertEquals(R.id.AddTransaction, running.destination())
        assertEquals(0, runBlocking { entries.getEntriesCount() })
    }

    @Test
    fun theDetailsShowTheEntrysAmountAndRemark() {
        val shown = texts(addAndOpen("tea", "4", "2").root)
        assertTrue(shown.toString(), "₹ 42" in shown && "tea" in shown)
    }

    @Test
    fun anEditThenUndoRestoresTheOldAmount() {
        addAndOpen("tea", "4", "2").header.performClick()
        idleUntil { running.destination() == R.id.AddTransaction }
        running.idle()
        addScreen().type("X", "X", "7", "0").save(backTo = R.id.transaction_details_fragment)
        idleUntil { onlyEntry().amount == 70.0 }

        undoFromToast(UndoAction.UndoEntryUpdate::class.java)
        assertEquals(42.0, onlyEntry().amount, 0.0)
    }

    @Test
    fun aDeleteThenUndoBringsTheEntryBack() {
        addAndOpen("tea", "4", "2").toolbar.findViewById<ImageButton>(R.id.ibToolbarAction).performClick()
        running.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { running.destination() == R.id.home_container_fragment }
        assertEquals(0, runBlocking { entries.getEntriesCount() })

        undoFromToast(UndoAction.UndoDeleteTransaction::class.java)
        idleUntil { texts(home().homeDetailsBinding.recyclerView).contains("tea") }
    }
}
