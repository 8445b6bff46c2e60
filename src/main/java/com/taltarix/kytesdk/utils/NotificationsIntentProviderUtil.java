/*
 * Static front for the notification Intent provider held in KyteSDK.notificationIntentProvider.
 * Each getter checks that field for null and forwards the call to the matching provider method. It
 * returns null when no provider has been registered. Code that builds notifications has to handle
 * a null Intent from any of these getters, since the host app may never install a provider.
 */
package com.taltarix.kytesdk.utils;

import android.content.Intent;

import com.taltarix.kytesdk.KyteSDK;

public class NotificationsIntentProviderUtil {

    /**
     * Each getter below follows the same pattern: forward to the provider when one is set,
     * otherwise return null.
     */
    public static Intent getNotificationPassbookIntent() {
        if (KyteSDK.notificationIntentProvider != null) {
            return KyteSDK.notificationIntentProvider.getNotificationPassbookIntent();
        }
        // A null here means no provider is registered, not that the provider chose to return
        // nothing.
        return null;
    }

    public static Intent getNotificationCouponIntent() {
        if (KyteSDK.notificationIntentProvider != null) {
            return KyteSDK.notificationIntentProvider.getNotificationCouponIntent();
        }
        return null;
    }

    public static Intent getNotificationBookingListIntent() {
        if (KyteSDK.notificationIntentProvider != null) {
            return KyteSDK.notificationIntentProvider.getNotificationBookingListIntent();
        }
        return null;
    }

    public static Intent getNotificationRailDetailsIntent() {
        if (KyteSDK.notificationIntentProvider != null) {
            return KyteSDK.notificationIntentProvider.getNotificationRailDetailsIntent();
        }
        return null;
    }

    public static Intent getNotificationMovieIntent() {
        if (KyteSDK.notificationIntentProvider != null) {
            return KyteSDK.notificationIntentProvider.getNotificationMovieIntent();
        }
        return null;
    }

    /**
     * The two gold getters map to separate provider methods, so a provider can send the landing
     * and success notifications to different screens.
     */
    public static Intent getNotificationGoldLandingPageIntent() {
        if (KyteSDK.notificationIntentProvider != null) {
            return KyteSDK.notificationIntentProvider.getNotificationGoldLandingPageIntent();
        }
        return null;
    }

    public static Intent getNotificationGoldSuccessPageIntent() {
        if (KyteSDK.notificationIntentProvider != null) {
            return KyteSDK.notificationIntentProvider.getNotificationGoldSuccessPageIntent();
        }
        // The default is null, as with every other getter in this class.
        return null;
    }
}
