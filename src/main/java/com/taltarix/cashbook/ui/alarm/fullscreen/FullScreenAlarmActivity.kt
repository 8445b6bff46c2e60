package com.taltarix.cashbook.ui.alarm.fullscreen

import android.os.Bundle
import android.widget.FrameLayout
import app.di.fullscreen.FullScreenAlarmBase
import app.di.fullscreen.FullScreenAlarmFragment
import com.taltarix.cashbook.R

/**
 * The daily reminder over the lock screen, opened by AlarmService with the fired alarm's id in
 * "alarmID". It shows FullScreenAlarmFragment, which reads that id from this activity's intent.
 */
class FullScreenAlarmActivity : FullScreenAlarmBase() {

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        val container = FrameLayout(this).apply { id = R.id.full_screen_alarm_container }
        setContentView(container)
        if (savedInstance == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.full_screen_alarm_container, FullScreenAlarmFragment())
                .commit()
        }
    }
}
