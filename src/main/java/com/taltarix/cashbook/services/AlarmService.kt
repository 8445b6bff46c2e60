/*
 * A service that rings an alarm. An intent whose action matches AlarmAction.Fire posts a
 * high-priority alarm notification with a full-screen activity and in, out and close buttons, then
 * loops the default alarm ringtone through a MediaPlayer. A Stop intent releases that player and
 * takes the service out of the foreground. The player is the only state kept between calls, so a
 * second Fire replaces the first sound, and Stop silences whatever is playing.
 */
package com.taltarix.cashbook.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.alarm2.AlarmAction
import app.util.LauncherUtils
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.alarm.DailyAlarmReceiver
import com.taltarix.cashbook.ui.alarm.fullscreen.FullScreenAlarmActivity

class AlarmService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * This is held across onStartCommand calls and is null when nothing is playing, either after
     * Stop or before the first Fire.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This is -1 only when the intent or its extras are null; if extras exist but have no
        // "alarmID" key, getLong gives 0.
        val alarmId = intent?.extras?.getLong("alarmID") ?: -1L
        // The intent action is compared with each AlarmAction's intentAction. A null intent or an
        // unknown action becomes None and does nothing.
        when (AlarmAction.values().firstOrNull { intent?.action == it.intentAction }
                ?: AlarmAction.None) {
            AlarmAction.Fire -> {
                // Notification channels exist only from Android 8.0 (API 26). Older versions skip
                // this block, and NotificationCompat ignores the channel ID there.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    val name: CharSequence =
                        resources.getString(R.string.daily_alarm_channel_name)
                    val description =
                        resources.getString(R.string.daily_alarm_channel_desc)
                    val importance = NotificationManager.IMPORTANCE_HIGH
                    val mChannel = NotificationChannel(
                        "alarm_channel",
                        name,
                        importance
                    )
                    mChannel.description = description
                    // The channel is silent because the ringtone is played by the MediaPlayer
                    // below.
                    mChannel.setSound(null, null)
                    val notificationManager =
                        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.createNotificationChannel(mChannel)
                }

                val fullScreenIntent = Intent(this, FullScreenAlarmActivity::class.java)
                fullScreenIntent.putExtra("alarmID", alarmId)
                // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with
                // request code 1234, so the activity gets the latest alarmID.
                val fullScreenPendingIntent = PendingIntent.getActivity(this, 1234, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val defaultLauncherPackage = LauncherUtils.getDefaultLauncherPackage(this)
                // If the default launcher is in LauncherUtils.launcherPackages, the alternative
                // layout is used; any other launcher gets the general layout.
                val layoutId = when(defaultLauncherPackage in LauncherUtils.launcherPackages) {
                    true -> R.layout.view_notification_alarm_miui
                    else -> R.layout.view_notification_alarm_general
                }
                val alarmSource = DailyAlarmReceiver.AlarmSource.AlarmNotification
                // Request codes 10009, 10010 and 10011 keep the three broadcast PendingIntents
                // separate, so each button sends its own intent.
                val pendingIntentAdd =
                    PendingIntent.getBroadcast(
                        this,
                        10009,
                        DailyAlarmReceiver.createLinkIntent("https://ledger.example/entry?isOut=false", this, alarmSource),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                val pendingIntentSubtract =
                    PendingIntent.getBroadcast(
                        this,
                        10010,
                        DailyAlarmReceiver.createLinkIntent("https://ledger.example/entry?isOut=true", this, alarmSource),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                val pendingIntentClose = PendingIntent.getBroadcast(
                    this,
                    10011,
                    Intent(this, DailyAlarmReceiver::class.java).apply {
                        // The close broadcast carries the same alarm source value as the in and
                        // out links.
                        action = "com.taltarix.cashbook.DISMISS_ALARM"
                        putExtra("alarmSource", alarmSource.value)
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val remoteViews = RemoteViews(packageName, layoutId)
                remoteViews.setOnClickPendingIntent(R.id.btnNotificationIn, pendingIntentAdd)
                remoteViews.setOnClickPendingIntent(R.id.btnNotificationOut, pendingIntentSubtract)
                remoteViews.setOnClickPendingIntent(R.id.ibNotificationClose, pendingIntentClose)
                val notification = NotificationCompat.Builder(
                    this,
                    "alarm_channel"
                ).also { builder ->
                    with(builder) {
                        setSmallIcon(R.drawable.ic_cashbook_notification_icon)
                        setFullScreenIntent(fullScreenPendingIntent, true)
                        setCategory(Notification.CATEGORY_ALARM)
                        setCustomContentView(remoteViews)
                        // The same RemoteViews serves both the collapsed and expanded states, so
                        // the buttons appear in either one.
                        setCustomBigContentView(remoteViews)
                        setContentTitle(resources.getString(R.string.app_name))
                        setContentText(resources.getString(R.string.daily_alarm_message_notification_subtitle))
                        setPriority(NotificationCompat.PRIORITY_MAX)
                    }
                }.build()
                // This puts the service in the foreground with notification ID 1000 before the
                // blocking ringtone preparation begins.
                startForeground(1000, notification)
                val soundAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()
                val defaultRingtoneUri =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                // Any player left from an earlier Fire is stopped and released first, so two
                // ringtones do not overlap and its resources are freed.
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
                mediaPlayer = MediaPlayer().apply {
                    setAudioAttributes(soundAttributes)
                    setDataSource(this@AlarmService, defaultRingtoneUri)
                    // prepare() is synchronous and runs on the service's main thread, and it must
                    // finish before start().
                    prepare()
                    isLooping = true
                    start()
                }
            }
            AlarmAction.Stop -> {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
                // Passing true also removes the notification; stopSelf then ends the service.
                stopForeground(true)
                stopSelf()
            }
            AlarmAction.None -> Unit
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
