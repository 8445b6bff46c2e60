package com.taltarix.cashbook.ui.alarm

import android.app.AlarmManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AlarmBinding
import app.databinding.FragmentAlarmTimePickerBinding
import app.databinding.FragmentHomeContainerBinding
import app.databinding.ItemAlarmBinding
import com.taltarix.cashbook.R
import com.taltarix.cashbook.RunningApp
import com.taltarix.cashbook.data.idleUntil
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.alarm.timepicker.TimePickerBottomSheet
import java.util.Calendar
import kotlin.concurrent.thread

/** The daily reminders page as a logged-in user opens it from the home header: add, change and switch off a reminder. */
@RunWith(RobolectricTestRunner::class)
class DailyRemindersTest {

    private val running = RunningApp()
    private val alarmManager = shadowOf(running.app.getSystemService(AlarmManager::class.java))

    @After
    fun stop() = running.close()

    private fun scheduledAt() = alarmManager.scheduledAlarms.map {
        Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }.let { at -> listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)) }
    }

    /** Picks [hour]:[minute] on the open time picker and saves it. */
    private fun pick(hour: Int, minute: Int) {
        val picker = running.binding<FragmentAlarmTimePickerBinding>(running.fragment<TimePickerBottomSheet>().requireView())
        picker.timePicker.hour = hour
        picker.timePicker.minute = minute
        picker.confirmButton.performClick()
        running.idle()
    }

    /** The rows the reminders list shows, as their time and part-of-day texts. */
    private fun rows(list: RecyclerView): List<ItemAlarmBinding> = (0 until list.childCount).map { running.binding(list.getChildAt(it)) }

    @Test
    fun aSavedReminderIsListedItsTimeChangesFromItsRowAndItsSwitchTurnsItOff() {
        running.logIn()
        // the A/B sync turns the server's Alarm experiment on, which shows the header's reminders button
        thread { runBlocking { running.component.getAbRepository().sync() } }.join()
        running.launch()
        val header = running.binding<FragmentHomeContainerBinding>(running.fragment<HomeContainerFragment>().requireView())
        assertEquals(View.VISIBLE, header.leftButton.visibility)
        header.leftButton.performClick()
        running.idle()
        val page = running.binding<AlarmBinding>(running.fragment<AlarmFragment>().requireView())
        val list = page.includedLayout.recyclerView

        page.toolbar.findViewById<View>(R.id.ibToolbarAction).performClick()
        running.idle()
        pick(20, 45)
        idleUntil { running.idle(); list.childCount == 1 }
        assertEquals(listOf("08:45", "PM"), rows(list).single().let { listOf(it.subtitleView.text.toString(), it.titleView.text.toString()) })
        idleUntil { scheduledAt() == listOf(listOf(20, 45)) }

        // a tap on the row changes its time
        list.getChildAt(0).performClick()
        running.idle()
        pick(7, 5)
        idleUntil { running.idle(); rows(list).map { it.subtitleView.text.toString() } == listOf("07:05") }
        idleUntil { scheduledAt() == listOf(listOf(7, 5)) }

        // its switch turns it off
        rows(list).single().enabledSwitch.performClick()
        idleUntil { running.idle(); alarmManager.scheduledAlarms.isEmpty() }
        assertFalse(rows(list).single().enabledSwitch.isChecked)
    }
}
