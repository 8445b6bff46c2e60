package com.taltarix.cashbook.ui.alarm.fullscreen

import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.alarm2.AlarmAction
import app.databinding.FullScreenAlarmBinding
import com.taltarix.cashbook.CashbookApp
import com.taltarix.cashbook.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ringing alarm's full-screen page as AlarmService opens it, in the app with its component. */
@RunWith(RobolectricTestRunner::class)
class FullScreenAlarmActivityTest {

    private val app = ApplicationProvider.getApplicationContext<CashbookApp>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun inAndOutOpenAddEntryWithTheirIsOutAndDismissStopsTheAlarmAndCloses() {
        val activity = Robolectric.buildActivity(FullScreenAlarmActivity::class.java,
            Intent(app, FullScreenAlarmActivity::class.java).putExtra("alarmID", 1L)).setup().get()
        idle()
        val binding = DataBindingUtil.getBinding<FullScreenAlarmBinding>(
            activity.supportFragmentManager.findFragmentById(R.id.full_screen_alarm_container)!!.requireView())!!

        for ((button, isOut) in listOf(binding.includedBinding.snoozeButton to false, binding.includedBinding.dismissButton to true)) {
            button.performClick()
            idle()
            assertEquals(AlarmAction.Stop.intentAction, shadowOf(app).nextStartedService.action)
            assertEquals("https://ledger.example/entry?isOut=$isOut", shadowOf(app).nextStartedActivity.dataString)
        }

        binding.iconImage.performClick()
        idle()
        assertEquals(AlarmAction.Stop.intentAction, shadowOf(app).nextStartedService.action)
        assertTrue(activity.isFinishing)
    }
}
