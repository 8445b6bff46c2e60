package com.taltarix.cashbook.ui.profile.edit

import com.taltarix.cashbook.data.idleUntil
import android.content.Context
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.di.main.toastActionClicked
import app.util.NetworkLiveData
import com.taltarix.cashbook.data.TestGraph
import com.taltarix.cashbook.ui.main.MainViewModel
import fragment.hilt.editprofile.UndoAction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditProfileViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val graph = TestGraph(context)

    @After
    fun close() = graph.database.close()

    @Test
    fun aChangedBusinessNameIsSavedAndItsUndoToastRestoresIt() {
        val bookId = graph.logInWithBook("Old Shop")
        val model = EditProfileViewModel(graph.books, graph.preferences, graph.users)
        model.result.observeForever {}
        model.businessNameChanged.observeForever {}
        idleUntil { model.businessName.value == "Old Shop" }

        model.businessName.value = "New Shop"
        assertEquals(true, model.businessNameChanged.value)
        model.validateField(EditText(context), true)
        idleUntil { model.result.value is UndoAction.Undo }
        assertEquals("New Shop", runBlocking { graph.books.getBookNonLive(bookId)!!.businessName })
        assertEquals(false, model.businessNameChanged.value)

        // the undo button of the toast MainActivity shows for the result
        val main = MainViewModel(graph.users, graph.books, graph.sync, graph.preferences, graph.transactions,
            graph.analytics, NetworkLiveData(context), WorkManager.getInstance(context))
        main.toastAction = (model.result.value as UndoAction.Undo).toastAction
        runBlocking { toastActionClicked(main) }
        idleUntil { model.businessName.value == "Old Shop" }
        assertEquals("Old Shop", runBlocking { graph.books.getBookNonLive(bookId)!!.businessName })
    }
}
