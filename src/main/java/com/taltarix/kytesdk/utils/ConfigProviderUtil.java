/*
 * Wraps the three intent getters of KyteSDK.configProvider, so callers get null instead of a
 * NullPointerException when no provider is set.
 */
package com.taltarix.kytesdk.utils;

import android.content.Intent;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.sms_models.GenIncomingNotification;

public class ConfigProviderUtil {
    public static Intent getNotificationActionIntent() {
        Intent i=null;
        if(KyteSDK.configProvider!=null) {
            i = KyteSDK.configProvider.getNotificationActionIntent();
        }
        return i;
    }

    /**
     * The notification chat is passed through unchanged. A null return can also come from the
     * provider itself, so callers must handle null either way.
     */
    public static Intent getChatNotificationActionIntent(GenIncomingNotification.NotificationChat notificationChat) {
        Intent i=null;
        if(KyteSDK.configProvider!=null) {
            i = KyteSDK.configProvider.getChatNotificationActionIntent(notificationChat);
        }
        return i;
    }

    public static Intent getNotificationHomeIntent() {
        Intent i=null;
        if(KyteSDK.configProvider!=null) {
            i = KyteSDK.configProvider.getHomeActivityIntent();
        }
        return i;
    }

    public ConfigProviderUtil() {
    }
}
