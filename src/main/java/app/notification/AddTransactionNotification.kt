/*
 * Builds and posts an ongoing, low-priority notification with a custom layout that holds cash-in,
 * cash-out and close buttons. showAddTransactionNotification creates the channel on API 26+ and
 * checks whether the notification is already showing. It then fills the RemoteViews and posts
 * under a fixed ID, so repeated calls update one notification. createLinkPendingIntent turns a URL
 * into an activity PendingIntent limited to this app's package, and both entry buttons use it.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import com.taltarix.cashbook.R
import com.taltarix.cashbook.notifications.CancelNotificationReceiver
import androidx.core.app.NotificationCompat

object AddTransactionNotification {

    /**
     * Callers pass distinct request codes (9 and 10 below). PendingIntents with an equal request
     * code and an equal intent are shared, and FLAG_UPDATE_CURRENT then overwrites the earlier
     * extras.
     */
    fun createLinkPendingIntent(
        url: String,
        requestCode: Int,
        context: Context
    ): PendingIntent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra("isSticky", true)
        // Limiting the VIEW intent to this package keeps it from resolving to a browser or another
        // app.
        intent.setPackage(context.packageName)

        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    // Returns false only when the sticky notification was not already active (API 23+)
    fun showAddTransactionNotification(context: Context): Boolean {

        // The same ID is used for notify and for the close button's extra, so the receiver is
        // handed the ID of exactly this notification.
        val stickyNotificationID = 7394393

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26. Creating a channel whose ID already exists does not
        // reset the user's settings for it, so this can run on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    "addTransactionSticky",
                    "AddTransactionName",
                    NotificationManager.IMPORTANCE_LOW
                )
            // Passing a null sound keeps the channel silent.
            notificationChannel.setSound(null, null)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val contentView = RemoteViews(context.packageName, R.layout.view_notification_add_transaction)

        var activityState = true

        // activeNotifications needs API 23. Below that the check is skipped and the initial true
        // is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val isAppStickyNotificationShown =
                notificationManager.activeNotifications.any { it.id == stickyNotificationID }

            activityState = isAppStickyNotificationShown
        }

        val notificationBuilder = NotificationCompat.Builder(context, "addTransactionSticky")

        notificationBuilder.setOngoing(
            true
        )

        notificationBuilder.setContent(contentView)
        notificationBuilder.setChannelId("addTransactionSticky")
        notificationBuilder.setSmallIcon(R.drawable.ic_kb_logo)

        val notificationType =
            CancelNotificationReceiver.NotificationType.StickyNotification

        val cancelBtnIntent =
            Intent(context, CancelNotificationReceiver::class.java)
        cancelBtnIntent.action = "CancelStickyNotification"
        cancelBtnIntent.putExtra("NotificationID", stickyNotificationID)
        cancelBtnIntent.putExtra("NotificationType", notificationType.value)

        // The close broadcast carries the notification ID and the type value. Its request code 11
        // differs from the entry buttons' 9 and 10.
        contentView.setOnClickPendingIntent(
            R.id.ibNotificationClose, PendingIntent.getBroadcast(
                context,
                11,
                cancelBtnIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        contentView.setTextViewText(R.id.tvNotificationOut, context.getString(R.string.home_out))
        contentView.setTextViewText(R.id.tvNotificationIn, context.getString(R.string.home_in))

        contentView.setOnClickPendingIntent(
            R.id.btnNotificationIn,
            createLinkPendingIntent(
                "https://ledger-app.example/entry?isOut=false",
                9,
                context
            )
        )

        contentView.setOnClickPendingIntent(
            R.id.btnNotificationOut,
            createLinkPendingIntent(
                "https://ledger-app.example/entry?isOut=true",
                10,
                context
            )
        )

        // Priority only affects devices below API 26. From 26 on, the channel's IMPORTANCE_LOW
        // decides.
        notificationBuilder.setPriority(Notification.PRIORITY_MIN)

        val notification = notificationBuilder.build()

        // Posting under an existing ID replaces that notification instead of adding a second one.
        notificationManager.notify(stickyNotificationID, notification)

        return activityState
    }
}
