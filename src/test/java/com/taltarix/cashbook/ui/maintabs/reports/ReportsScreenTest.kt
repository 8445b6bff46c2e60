package com.taltarix.cashbook.ui.maintabs.reports

import android.Manifest
import android.app.DatePickerDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import app.calculator.CalculatorAdapter
import app.databinding.AddTransactionBinding2
import app.databinding.DownloadReportBinding
import app.databinding.HomeBinding2
import app.databinding.HomeContainerBinding
import app.databinding.MainReportsBinding
import app.databinding.ReportFilterBinding2
import app.databinding.ReportItemBindingImpl2
import app.databinding.ReportsBinding
import app.hilt.componentfragment.DownloadReportFragment
import app.hilt.componentfragment.alt.ReportFilterFragment
import app.report.filter.ReportsFragment
import app.util.DateUtils
import com.taltarix.cashbook.R
import com.taltarix.cashbook.RunningApp
import com.taltarix.cashbook.data.idleUntil
import com.taltarix.cashbook.data.models.db.transaction.Notes
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment
import com.taltarix.cashbook.ui.maintabs.home.HomeFragment
import com.taltarix.cashbook.ui.transaction.add.AddTransactionFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** The Reports tab as a logged-in user opens it: the days of a period with their totals, the period sheet, the report file. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ReportsScreenTest {

    private val running = RunningApp()

    init {
        running.logIn()
        running.launch()
    }

    @After
    fun stop() = running.close()

    private fun home(): HomeBinding2 = running.binding(running.fragment<HomeFragment>().requireView())

    /** Adds an entry through home's cash-in or cash-out button: the keys on the add screen's keypad, the remark, Save. */
    private fun addThroughHome(isOut: Boolean, remark: String, vararg keys: String) {
        (if (isOut) home().homeDetailsBinding.reportButton else home().homeDetailsBinding.cashOutButton).performClick()
        running.idle()
        val add = running.binding<AddTransactionBinding2>(running.fragment<AddTransactionFragment>().requireView())
        val buttons = (add.suggestionList.adapter as CalculatorAdapter).items
        for (key in keys) add.suggestionList.findViewHolderForAdapterPosition(buttons.indexOfFirst { it.value == key })!!.itemView.performClick()
        add.descriptionInput.setText(remark)
        add.cashOutButton.performClick()
        idleUntil { running.destination() == R.id.home_container_fragment }
    }

    /** An entry of an earlier day (the add screen dates its entries today). */
    private fun addOn(date: String, amount: Double, remark: String) = runBlocking {
        running.component.getTransactionRepository().addEntry(Transaction().apply { this.amount = amount; this.date = date; notes = Notes(remark, listOf()) })
    }

    /** Taps the Reports tab and returns its page once it lists its days. */
    private fun openReports(): ReportsBinding {
        running.binding<HomeContainerBinding>(running.fragment<HomeContainerFragment>().requireView()).tabLayout.getTabAt(1)!!.select()
        running.idle()
        return page().also { page -> idleUntil { running.idle(); page.entryList.childCount > 0 } }
    }

    private fun page() = running.binding<MainReportsBinding>(running.fragment<ReportsFragment>().requireView()).includedBinding as ReportsBinding

    /** The rows on screen: day, in, out, net. */
    private fun ReportsBinding.rows() = (0 until entryList.childCount).map { running.binding<ReportItemBindingImpl2>(entryList.getChildAt(it)) }
        .map { listOf(it.dateText, it.totalInText, it.totalOutText, it.netTotalText).joinToString(" ") { view -> view.text } }

    private fun ReportsBinding.totals() = listOf(totalIn, totalOut, emptyTitle, entryCount).map { it.text.toString() }

    private fun utc() = Calendar.getInstance(TimeZone.getTimeZone("Etc/UTC"))

    private fun label(date: String) = SimpleDateFormat("dd MMM", Locale.US).format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)!!)

    private fun daysAgo(days: Int) = DateUtils.formatUtcDate(System.currentTimeMillis() - days * 86_400_000L)

    /** Opens the period sheet with the page's button and applies the option [pick] chooses. */
    private fun pickPeriod(pick: (ReportFilterBinding2) -> Unit) {
        page().btnShareReports.performClick() // the button the page wires to the period sheet
        running.idle()
        val sheet = running.binding<ReportFilterBinding2>(running.fragment<ReportFilterFragment>().requireView())
        assertTrue(sheet.selectedRadio.isChecked) // the sheet opens on the current period, this month
        pick(sheet)
        sheet.applyButton.performClick()
        running.idle()
    }

    /** Sets the date picker that shows to [date] and taps OK. */
    private fun pickDate(date: String) {
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(date.substring(0, 4).toInt(), date.substring(5, 7).toInt() - 1, date.substring(8, 10).toInt())
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        running.idle()
    }

    @Test
    fun theTabShowsThisMonthsTotalsAndOneRowADay() {
        addThroughHome(false, "rent", "3", "7", "5")
        addThroughHome(true, "bus", "9", "0")
        val page = openReports()

        idleUntil { running.idle(); page.totalOut.text.toString() == "₹ 90" }
        assertEquals(listOf("₹ 375", "₹ 90", "₹ 285", "2"), page.totals())
        // from the first of the month to today, newest first
        assertEquals(utc().get(Calendar.DAY_OF_MONTH), page.entryList.adapter!!.itemCount)
        val rows = page.rows()
        assertEquals("${label(daysAgo(0))} ₹ 375 ₹ 90 ₹ 285", rows[0])
        assertEquals((1 until rows.size).map { "${label(daysAgo(it))} ₹ 0 ₹ 0 ₹ 0" }, rows.drop(1))
    }

    @Test
    fun lastMonthPickedOnThePeriodSheetListsItsDays() {
        val lastMonth = utc().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.DAY_OF_MONTH, -1) }
        val lastDay = DateUtils.formatUtcDate(lastMonth.timeInMillis)
        addOn(lastDay, 60.0, "milk")
        addThroughHome(false, "rent", "3", "7", "5")
        val page = openReports()

        pickPeriod { it.thirdRadioButton.performClick() } // last month
        val days = lastMonth.get(Calendar.DAY_OF_MONTH)
        idleUntil { running.idle(); page.entryList.adapter!!.itemCount == days && page.totalIn.text.toString() == "₹ 60" }
        assertEquals("${lastDay.take(8)}01 - $lastDay", page.entryText.text.toString())
        assertEquals(listOf("₹ 60", "₹ 0", "₹ 60", "1"), page.totals())
        assertEquals("${label(lastDay)} ₹ 60 ₹ 0 ₹ 60", page.rows()[0])
    }

    @Test
    fun aDateRangeWhoseEndIsBeforeItsStartKeepsOnlyTheStartDay() {
        addOn(daysAgo(1), 70.0, "sales")
        addOn(daysAgo(3), 20.0, "tea")
        val page = openReports()

        pickPeriod { it.secondRadioButton.performClick() } // date range: its first day, then its last
        pickDate(daysAgo(1))
        // the range picker's second step has no minimum: its end may fall before the start
        pickDate(daysAgo(3))
        assertEquals("${daysAgo(1)} - ${daysAgo(3)}", page.entryText.text.toString())
        idleUntil { running.idle(); page.rows().first().startsWith(label(daysAgo(1))) }
        assertEquals(listOf("${label(daysAgo(1))} ₹ 70 ₹ 0 ₹ 70"), page.rows())
    }

    @Test
    fun theDownloadButtonSavesTheReportWithTheBooksEntriesAndOpensIt() {
        addThroughHome(false, "rent", "3", "7", "5")
        addThroughHome(true, "bus", "9", "0")
        // as on a device: the public Downloads folder lies in the mounted external storage, and the app may write there
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()
        shadowOf(running.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = openReports()

        page.mboundView12.performClick() // Download report
        running.idle()
        val sheet = running.binding<DownloadReportBinding>(running.fragment<DownloadReportFragment>().requireView())
        assertTrue(sheet.firstRadioButton.isChecked) // detailed
        sheet.secondButton.performClick() // Download
        var opened: Intent? = null
        idleUntil { running.idle(); opened = shadowOf(running.activity).nextStartedActivity; opened != null }

        val uri = opened!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data as Uri
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), uri.lastPathSegment!!)
        val text = String(file.readBytes(), Charsets.ISO_8859_1)
        assertTrue(text, listOf("rent", "bus", "375", "-90").all { it in text })
        val shown = shadowOf(running.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(running.app.getString(R.string.download_complete), shown.extras.getString(Notification.EXTRA_TEXT))
        assertTrue("Android 12 and later refuse a pending intent of unstated mutability", shadowOf(shown.contentIntent).isImmutable)
    }
}
