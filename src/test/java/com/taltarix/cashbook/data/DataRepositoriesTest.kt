package com.taltarix.cashbook.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.data.models.responses.DeviceModel
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelperImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataRepositoriesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val graph = TestGraph(context)

    @After
    fun close() = graph.database.close()

    /** The same preferences file ApplicationModule.provideSharedPreferences opens. */
    private fun helper() = SharedPreferencesHelperImpl(
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    )

    @Test
    fun loginDataKeepsTheUserAndTheCurrentBookAcrossHelpers() {
        val before = helper()
        assertFalse(before.isUserLoggedIn())

        val device = DeviceModel().apply { deviceId = "d1"; token = "tok" }
        before.saveLoginData(device, User("u1", "9876543210", "+91", false), "b1")

        // a new helper over the same file, as after a restart
        val after = helper()
        assertTrue(after.isUserLoggedIn())
        assertEquals("b1", after.bookIdValue)
        assertEquals("u1", after.getUserId())
        assertEquals("+91", after.getCountryCode())
        assertEquals("d1", after.getDeviceId())
        assertEquals("tok", after.getToken())

        after.setBookId("b2")
        assertEquals("b2", helper().bookIdValue)

        after.clearAllData()
        assertFalse(helper().isUserLoggedIn())
    }

    @Test
    fun addedBookBecomesTheCurrentBookAndIsQueuedForSync() = runBlocking {
        val books = graph.books
        val user = User("u1", "9876543210", "+91", false)
        val device = DeviceModel().apply { deviceId = "d1"; token = "tok" }

        val bookId = books.addBook("my  corner SHOP", user, device)
        graph.preferences.saveLoginData(device, user, bookId)

        val current = books.getCurrentBook()!!
        assertEquals(bookId, current.bookId)
        assertEquals("My  Corner Shop", current.businessName)
        assertEquals("u1", current.ownerId)
        assertEquals(1, current.dirty)

        current.businessName = "new name"
        books.updateBook(current)
        assertEquals("New Name", books.getBookNonLive(bookId)!!.businessName)
        assertEquals(1, books.getBooksCount())
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("Book").get().size)
    }
}
