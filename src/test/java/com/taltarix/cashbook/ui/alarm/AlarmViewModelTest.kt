package com.taltarix.cashbook.ui.alarm

import com.taltarix.cashbook.data.idleUntil
import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.taltarix.cashbook.data.TestGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The alarm settings screen's model on the repository and scheduler ApplicationComponent gives it. */
@RunWith(RobolectricTestRunner::class)
class AlarmViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val graph = TestGraph(context).logIn()
    private val alarmManager = shadowOf(context.getSystemService(AlarmManager::class.java))

    @After
    fun close() = graph.database.close()

    private fun scheduledAt() = alarmManager.scheduledAlarms.map {
        Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }.let { at ->
            listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE))
        }
    }

    @Test
    fun addingChangingAndSwitchingAnAlarmSetsAndCancelsItWithTheAlarmManager() {
        val model = AlarmViewModel(graph.alarms, graph.analytics)
        model.alarms.observeForever {}

        model.addNewAlarm(7, 30)
        idleUntil { model.alarms.value?.size == 1 && alarmManager.scheduledAlarms.isNotEmpty() }
        assertEquals(listOf(listOf(7, 30)), scheduledAt())

        model.updateAlarm(model.alarms.value!!.single(), 21, 5)
        idleUntil { model.alarms.value?.single()?.hours == 21 }
        idleUntil { scheduledAt() == listOf(listOf(21, 5)) }

        model.toggleAlarm(model.alarms.value!!.single(), false)
        idleUntil { model.alarms.value?.single()?.enabled == false }
        idleUntil { alarmManager.scheduledAlarms.isEmpty() }

        model.toggleAlarm(model.alarms.value!!.single(), true)
        idleUntil { scheduledAt() == listOf(listOf(21, 5)) }
    }
}
