/*
 * Posts a silent, low-priority notification on a downloads channel, which can open a URI when
 * tapped. The id is fixed for the process, so each new notification replaces the one shown before
 * it.
 */
package app.component

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.taltarix.cashbook.R
import kotlin.random.Random

object NotificationHelper {
    /**
     * The id is random within the range but fixed for the lifetime of the object, and every notify
     * call reuses it.
     */
    private val notificationId: Int = Random.nextInt(100000, 100000000)
    var downloadUri: Uri? = null
    fun showNotification(title: String, text: String, uri: Uri?, type: Int, context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelID = "downloads"
        // Channels exist only from Android O onward, and creating a channel again with the same id
        // does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelID, "Downloads", NotificationManager.IMPORTANCE_LOW)
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel)
        }

        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(text)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setChannelId(channelID)

        // Type 0 shows the system download icon, and any other value shows the app logo.
        if (type == 0) notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download)
        else notificationBuilder.setSmallIcon(R.drawable.ic_kb_logo)

        uri?.apply {
            // The view intent grants the receiving app read access to the URI. Request code 0 with
            // FLAG_UPDATE_CURRENT makes a later notification's URI replace the earlier pending
            // intent's URI.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0, Intent(Intent.ACTION_VIEW, this).apply {
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            notificationBuilder.setContentIntent(pendingIntent)
        }

        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN)
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

}
