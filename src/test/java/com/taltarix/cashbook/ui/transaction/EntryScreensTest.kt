package com.taltarix.cashbook.ui.transaction

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import app.hilt.transaction.add.ReviewFlowCompleteListener
import app.hilt.transaction.add.ReviewFlowListener
import app.imageselection.ImageSelectionFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.play.core.review.testing.FakeReviewManager
import java.io.File
import org.robolectric.Shadows.shadowOf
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
        return openFirstEntry()
    }

    private fun openFirstEntry(): TransactionDetailsBinding2 {
        idleUntil { home().homeDetailsBinding.recyclerView.childCount > 0 }
        home().homeDetailsBinding.recyclerView.getChildAt(0).performClick()
        idleUntil { running.destination() == R.id.transaction_details_fragment }
        // the details read the entry from the database
        idleUntil { running.idle(); details().amountText.text.isNotEmpty() }
        return details()
    }

    /** The undo toast of the activity: its action, then a tap on the toast's Undo. */
    private fun undoFromToast(expected: Class<out UndoAction>) {
        assertTrue(expected.isInstance(running.activity.viewModel.toastAction))
        running.idle()
        val undo = running.activity.findViewById<android.widget.Button>(R.id.button)
        assertEquals(running.activity.getString(R.string.undo), undo.text.toString())
        undo.performClick()
    }

    /** Taps the row of [root] that shows [text]. */
    private fun tap(root: View, text: String) {
        var view: View = firstWithText(root, text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        running.idle()
    }

    private fun firstWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstWithText(view.getChildAt(it), text) }
        else -> null
    }

    /** Answers the activity the screen started for a result, as the device's app would. */
    private fun answer(action: String, result: Intent) {
        val started = shadowOf(running.activity).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        shadowOf(running.activity).receiveResult(started.intent, Activity.RESULT_OK, result)
        running.idle()
    }

    /** Attaches a photo from the gallery through the add-entry screen's photo chooser. */
    /** Opens the photo sheet from the header and picks [uri] in the gallery. */
    private fun AddTransactionBinding2.pickFromGallery(uri: Uri) = apply {
        headerLayout.performClick()
        running.idle()
        tap(running.fragment<ImageSelectionFragment>().requireView(), running.activity.getString(R.string.image_selection_gallery))
        answer(Intent.ACTION_GET_CONTENT, Intent().setData(uri))
    }

    private fun AddTransactionBinding2.attachFromGallery() = apply {
        val photo = File(running.app.cacheDir, "bill.jpg").apply { writeBytes(byteArrayOf(-1, -40, 1, 2, 3)) }
        pickFromGallery(Uri.fromFile(photo))
        idleUntil { tagList.adapter!!.itemCount == 1 }
    }

    private fun onlyEntry() = runBlocking(Dispatchers.IO) { entries.getEntriesWithDateNonLive(DateUtils.formatCurrentDate()).single() }

    @Test
    fun twelvePlusThirtyTypedOnTheCalculatorSavesAnEntryOf42ThatHomeShows() {
        openCashIn().type("1", "2", "+", "3", "0").apply { descriptionInput.setText("tea") }.save()

        idleUntil { running.texts(home().homeDetailsBinding.recyclerView).let { shown -> "₹ 42" in shown && "tea" in shown } }
        assertEquals("CASH", onlyEntry().mode)
    }

    @Test
    fun memoryKeysAddUpAndRecallAndAnOnlineEntryKeepsItsMode() {
        val screen = openCashIn().type("1", "0", "M+", "5", "M+")
        screen.cashInButton.performClick() // MRC
        screen.includedSwitchBinding.container.performClick() // cash -> online
        running.idle()
        screen.save()

        assertEquals(15.0, onlyEntry().amount, 0.0)
        assertEquals("ONLINE", onlyEntry().mode)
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
        val shown = running.texts(addAndOpen("tea", "4", "2").root)
        assertTrue(shown.toString(), "₹ 42" in shown && "tea" in shown)
    }

    @Test
    fun anEditThenUndoRestoresTheOldAmount() {
        val details = addAndOpen("tea", "4", "2")
        // as an entry added from the passbook, linked to its SMS
        runBlocking(Dispatchers.IO) { entries.updateEntry(onlyEntry().apply { smsHash = "sms-1" }) }
        details.header.performClick()
        idleUntil { running.destination() == R.id.AddTransaction }
        running.idle()
        addScreen().type("X", "X", "7", "0").save(backTo = R.id.transaction_details_fragment)
        idleUntil { onlyEntry().amount == 70.0 }

        undoFromToast(UndoAction.UndoEntryUpdate::class.java)
        idleUntil { onlyEntry().amount == 42.0 }
        assertEquals("sms-1", onlyEntry().smsHash)
    }

    @Test
    fun aDeleteThenUndoBringsTheEntryBack() {
        addAndOpen("tea", "4", "2").toolbar.findViewById<ImageButton>(R.id.ibToolbarAction).performClick()
        running.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { running.destination() == R.id.home_container_fragment }
        assertEquals(0, runBlocking { entries.getEntriesCount() })

        undoFromToast(UndoAction.UndoDeleteTransaction::class.java)
        idleUntil { running.texts(home().homeDetailsBinding.recyclerView).contains("tea") }
    }

    @Test
    fun aSpokenRemarkIsAddedToTheEntry() {
        // the server's VoiceNotes experiment, as the A/B sync stores it
        running.component.getSharedPreferencesHelper().setShowSpeechRecognition(true)
        val screen = openCashIn().type("5")
        assertEquals(View.VISIBLE, screen.backButton.visibility)
        screen.backButton.performClick()
        running.idle()
        answer(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("tea for two", "tee")))

        assertEquals("tea for two", screen.descriptionInput.text.toString())
        screen.save()
        assertEquals("tea for two", onlyEntry().notes.description)
    }

    /** Saves an entry with a gallery photo and opens its details from home. */
    private fun photoEntryDetails(): TransactionDetailsBinding2 {
        openCashIn().type("9", "9").attachFromGallery().save()
        // the details read the entry's photos after they show
        return openFirstEntry().also { idleUntil { running.idle(); it.recyclerView.childCount > 0 } }
    }

    @Test
    fun aGalleryItemThatCannotBeOpenedClosesThePickerAndAttachesNothing() {
        val screen = openCashIn().pickFromGallery(Uri.fromFile(File(running.app.cacheDir, "gone.jpg")))
        idleUntil { running.find(running.activity.supportFragmentManager.fragments, ImageSelectionFragment::class.java) == null }
        assertEquals(0, screen.tagList.adapter!!.itemCount)
    }

    @Test
    fun anAttachedPhotoShowsInTheDetails() {
        val shown = photoEntryDetails()
        val saved = onlyEntry().notes.attachments.single()
        assertEquals(5L, File(Uri.parse(saved).path!!).length())
        assertEquals(1, shown.recyclerView.childCount)
    }

    @Test
    fun aTappedBillPhotoOpensInTheViewerAndClosingItReturns() {
        photoEntryDetails().recyclerView.getChildAt(0).performClick()
        idleUntil { running.destination() == R.id.image_viewer }
        running.idle()
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        val pager = pagerIn(viewer.window!!.decorView)!!
        assertEquals(1, pager.adapter!!.itemCount)

        viewer.dismiss()
        idleUntil { running.destination() == R.id.transaction_details_fragment }
    }

    private fun pagerIn(view: View): ViewPager2? = when (view) {
        is ViewPager2 -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { pagerIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theThirdEntryAsksForAReviewWhoseFinishedFlowIsRecordedAndNotAskedAgainForAMonth() {
        val reviews = running.component.getInAppReviewShowingsDao()
        repeat(2) { openCashIn().type("5").save() }
        openCashIn().type("5").cashOutButton.performClick()
        idleUntil { runBlocking(Dispatchers.IO) { entries.getEntriesCount() } == 3 }
        running.idle()
        // the store's review flow is asked for; with no store installed here the request fails
        // (PLAY_STORE_NOT_FOUND) and the screen stays open, waiting for the flow
        assertEquals(R.id.AddTransaction, running.destination())

        // the flow as the store finishes it
        val store = FakeReviewManager(running.activity)
        store.requestReviewFlow().addOnCompleteListener(
            ReviewFlowListener(store, running.activity, ReviewFlowCompleteListener(running.fragment<AddTransactionFragment>().viewModel)))
        idleUntil { running.destination() == R.id.home_container_fragment }
        idleUntil { runBlocking(Dispatchers.IO) { reviews.getMostRecentInAppReviewShowingDate() } != null }

        // the fourth entry closes at once
        openCashIn().type("5").save()
    }
}
