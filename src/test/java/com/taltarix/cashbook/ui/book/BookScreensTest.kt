package com.taltarix.cashbook.ui.book

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.book.change.ChangeBookFragment
import app.databinding.BookListBinding
import app.databinding.CellBookBinding
import app.databinding.CreateBookBinding
import app.databinding.EditBookBinding
import app.databinding.HomeBinding2
import app.databinding.HomeContainerBinding
import app.databinding.MainReportsBinding
import app.databinding.ReportsBinding
import app.di.sheet.BookNameEditFragment
import app.report.filter.ReportsFragment
import app.util.DateUtils
import com.taltarix.cashbook.R
import com.taltarix.cashbook.RunningApp
import com.taltarix.cashbook.data.idleUntil
import com.taltarix.cashbook.data.models.db.transaction.Notes
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.ui.book.create.CreateBookFragment
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment
import com.taltarix.cashbook.ui.maintabs.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The books from the home's header: switch, create and rename, as a logged-in user starts the app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class BookScreensTest {

    private val running = RunningApp()
    private val preferences = running.component.getSharedPreferencesHelper()

    @Before
    fun start() {
        running.logIn()
        running.launch()
    }

    @After
    fun stop() = running.close()

    private fun header() = running.binding<HomeContainerBinding>(running.fragment<HomeContainerFragment>().requireView())

    private fun storedName(bookId: String) = runBlocking { running.component.getBookRepository().getBookNonLive(bookId) }!!.businessName

    /** Taps the header's book name and returns the switcher's rows once [count] are listed. */
    private fun openSwitcher(count: Int): List<CellBookBinding> {
        header().titleView.performClick()
        running.idle()
        val books: RecyclerView = running.binding<BookListBinding>(running.fragment<ChangeBookFragment>().requireView()).bookList
        idleUntil { books.adapter?.itemCount == count }
        books.measure(0, 0)
        books.layout(0, 0, 1000, 2000)
        return (0 until books.childCount).map { running.binding(books.getChildAt(it)) }
    }

    /** An entry of today in the current book. */
    private fun addToday(amount: Double, remark: String) = runBlocking {
        running.component.getTransactionRepository().addEntry(Transaction().apply { this.amount = amount; date = DateUtils.formatCurrentDate(); notes = Notes(remark, listOf()) })
    }

    /** The texts of home's entry rows. */
    private fun homeRows() = running.texts(running.binding<HomeBinding2>(running.fragment<HomeFragment>().requireView()).homeDetailsBinding.recyclerView)

    /** The Reports tab's total in, total out and balance. */
    private fun reportTotals() = (running.binding<MainReportsBinding>(running.fragment<ReportsFragment>().requireView()).includedBinding as ReportsBinding)
        .let { page -> listOf(page.totalIn, page.totalOut, page.emptyTitle).map { it.text.toString() } }

    @Test
    fun aSecondBookCreatedFromTheSwitcherBecomesCurrentAndASwitchBackShowsTheFirstBooksEntriesOnHomeAndReports() {
        val first = preferences.bookIdValue
        addToday(40.0, "milk")
        addToday(-25.0, "bread")
        running.binding<BookListBinding>(openSwitcher(1).let { running.fragment<ChangeBookFragment>().requireView() }).button.performClick()
        running.idle()
        assertEquals(R.id.CreateBook, running.destination())

        val create = running.binding<CreateBookBinding>(running.fragment<CreateBookFragment>().requireView())
        create.nameInput.setText(" ")
        running.idle()
        assertFalse(create.createButton.isEnabled)
        create.nameInput.setText("second shop")
        running.idle()
        create.createButton.performClick()
        idleUntil { running.destination() == R.id.home_container_fragment && preferences.bookIdValue != first }
        running.idle()
        assertEquals("Second Shop", storedName(preferences.bookIdValue))
        assertEquals("Second Shop", header().titleView.text.toString())
        addToday(30.0, "ink")
        idleUntil { running.idle(); homeRows().let { "ink" in it && "milk" !in it } }
        header().tabLayout.getTabAt(1)!!.select()
        idleUntil { running.idle(); reportTotals() == listOf("₹ 30", "₹ 0", "₹ 30") }

        // the switcher marks the current book; tapping the first one makes it current and closes the sheet
        val rows = openSwitcher(2)
        assertEquals(listOf("My Business" to View.INVISIBLE, "Second Shop" to View.VISIBLE), rows.map { it.title.text.toString() to it.icon.visibility })
        rows.first().root.performClick()
        running.idle()
        assertEquals(first, preferences.bookIdValue)
        // the header reads the book's name from the database
        idleUntil { header().titleView.text.toString() == "My Business" }
        assertTrue(running.find(running.activity.supportFragmentManager.fragments, ChangeBookFragment::class.java) == null)
        // the Reports tab, shown during the switch, and home's entries follow it
        idleUntil { running.idle(); reportTotals() == listOf("₹ 40", "₹ 25", "₹ 15") }
        header().tabLayout.getTabAt(0)!!.select()
        idleUntil { running.idle(); homeRows().let { "milk" in it && "bread" in it && "ink" !in it } }
        // and the header opens it again
        assertEquals(2, openSwitcher(2).size)
    }

    @Test
    fun renameSavesTheTypedNameOfTheCurrentBookAndTheHeaderShowsIt() {
        val bookId = preferences.bookIdValue
        // the rename route of the home container
        running.navController.navigate(R.id.action_homeContainerFragment_to_editBook, bundleOf("bookId" to bookId))
        running.idle()
        val sheet = running.binding<EditBookBinding>(running.fragment<BookNameEditFragment>().requireView())
        sheet.nameInput.setText("")
        running.idle()
        assertFalse(sheet.saveButton.isEnabled)
        sheet.nameInput.setText("shop ledger")
        running.idle()
        sheet.saveButton.performClick()
        idleUntil { running.destination() == R.id.home_container_fragment }
        running.idle()

        assertEquals("Shop Ledger", storedName(bookId))
        // the header's book comes from the database's change notice
        idleUntil { running.idle(); header().titleView.text.toString() == "Shop Ledger" }
    }
}
