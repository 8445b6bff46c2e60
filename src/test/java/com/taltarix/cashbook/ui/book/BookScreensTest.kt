package com.taltarix.cashbook.ui.book

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.book.change.ChangeBookFragment
import app.databinding.BookListBinding
import app.databinding.CellBookBinding
import app.databinding.CreateBookBinding
import app.databinding.EditBookBinding
import app.databinding.HomeContainerBinding
import app.di.sheet.BookNameEditFragment
import com.taltarix.cashbook.R
import com.taltarix.cashbook.RunningApp
import com.taltarix.cashbook.data.idleUntil
import com.taltarix.cashbook.ui.book.create.CreateBookFragment
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The books from the home's header: switch, create and rename, as a logged-in user starts the app. */
@RunWith(RobolectricTestRunner::class)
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

    @Test
    fun aSecondBookCreatedFromTheSwitcherBecomesCurrentAndTheSwitcherGoesBackToTheFirst() {
        val first = preferences.bookIdValue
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

        // the switcher marks the current book; tapping the first one makes it current and closes the sheet
        val rows = openSwitcher(2)
        assertEquals(listOf("My Business" to View.INVISIBLE, "Second Shop" to View.VISIBLE), rows.map { it.title.text.toString() to it.icon.visibility })
        rows.first().root.performClick()
        running.idle()
        assertEquals(first, preferences.bookIdValue)
        // the header reads the book's name from the database
        idleUntil { header().titleView.text.toString() == "My Business" }
        assertTrue(running.find(running.activity.supportFragmentManager.fragments, ChangeBookFragment::class.java) == null)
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
