/*
 * Lets the host supply the Intents the SDK asks for: a home screen, a notification action, and a
 * per-chat action built from a NotificationChat.
 */
package com.taltarix.kytesdk.utils;

import android.content.Intent;

import com.taltarix.kytesdk.sms_models.GenIncomingNotification;

public interface IconfigProviderInterface {
     Intent getHomeActivityIntent();
     Intent getNotificationActionIntent();
     Intent getChatNotificationActionIntent(GenIncomingNotification.NotificationChat notificationChat);
}
