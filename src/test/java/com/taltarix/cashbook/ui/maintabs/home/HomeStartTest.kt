package com.taltarix.cashbook.ui.maintabs.home

import android.view.View
import app.databinding.AddTransactionBinding2
import app.databinding.HomeBinding2
import app.databinding.HomeContainerBinding
import app.report.filter.ReportsFragment
import com.taltarix.cashbook.R
import com.taltarix.cashbook.RunningApp
import com.taltarix.cashbook.data.idleUntil
import com.taltarix.cashbook.data.models.db.transaction.Notes
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment
import com.taltarix.cashbook.ui.transaction.add.AddTransactionFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home as a logged-in user starts the app: the book header with its tabs, and the cash-book page. */
@RunWith(RobolectricTestRunner::class)
class HomeStartTest {

    private val running = RunningApp()

    @Before
    fun logIn() = running.logIn()

    @After
    fun stop() = running.close()

    private fun page() = running.binding<HomeBinding2>(running.fragment<HomeFragment>().requireView()).homeDetailsBinding

    /** Taps the page's cash-in or cash-out button, types [keys] on the add-entry screen and saves. */
    private fun addThroughHome(isOut: Boolean, vararg keys: String) {
        // the buttons the page's binding wires to onFooterActionClick(false) and (true)
        (if (isOut) page().reportButton else page().cashOutButton).performClick()
        running.idle()
        val add = running.fragment<AddTransactionFragment>()
        assertEquals(isOut, add.viewModel.isOut)
        keys.forEach { add.viewModel.calculatorViewModel.onButtonPressed(it, it) }
        running.idle()
        // the screen's save button (listener 6 of its binding)
        running.binding<AddTransactionBinding2>(add.requireView()).cashOutButton.performClick()
        idleUntil { running.destination() == R.id.home_container_fragment }
        running.idle()
    }

    @Test
    fun theHomeShowsTheCurrentBookWithTheCashbookTabOpenAndTheReportsTabOpensReports() {
        running.launch()
        assertEquals(R.id.home_container_fragment, running.destination())
        val header = running.binding<HomeContainerBinding>(running.fragment<HomeContainerFragment>().requireView())
        val book = runBlocking { running.component.getBookRepository().getBookNonLive(running.component.getSharedPreferencesHelper().bookIdValue) }!!
        assertEquals(book.businessName, header.titleView.text.toString())
        val tabs = (0 until header.tabLayout.tabCount).map { header.tabLayout.getTabAt(it)!!.text.toString() }
        assertEquals(listOf(running.app.getString(R.string.cashbook_title), running.app.getString(R.string.reports_title)), tabs)
        assertEquals(0, header.rootView.currentItem)
        // the Reports tab shows the reports page
        header.tabLayout.getTabAt(1)!!.select()
        running.idle()
        assertEquals(1, header.rootView.currentItem)
        assertTrue(running.fragment<ReportsFragment>().isResumed)
    }

    @Test
    fun todaysTotalsAfterOneCashInAndOneCashOut() {
        running.launch()
        addThroughHome(false, "2", "5", "0")
        addThroughHome(true, "4", "0")
        // an entry of an earlier day counts in the cash in hand only
        runBlocking { running.component.getTransactionRepository().addEntry(Transaction().apply { amount = 100.0; date = "2024-01-10"; notes = Notes() }) }

        with(page()) {
            idleUntil { recyclerView.adapter?.itemCount == 2 && balanceView.text.toString() == "₹ 310" }
            // bound as: emptyView today's in, expenseView today's out, incomeView today's balance, balanceView cash in hand
            assertEquals(listOf("₹ 250", "₹ 40", "₹ 210", "₹ 310"), listOf(emptyView, expenseView, incomeView, balanceView).map { it.text.toString() })
            // each shares its row with the label that names it, and with no other value
            val labels = listOf(R.id.tvTodayTotalIn, R.id.tvTodayTotalOutTitle, R.id.tvTodayTitle, R.id.cashInHandTitle)
            val values = listOf(emptyView, expenseView, incomeView, balanceView)
            assertEquals(labels.map { root.findViewById<View>(it).parent }, values.map { it.parent })
            assertEquals(4, values.map { it.parent }.toSet().size)
        }
    }
}
