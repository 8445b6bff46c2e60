/*
 * Supplies the Intent each notification type opens. NotificationsIntentProviderUtil reads these
 * through KyteSDK.notificationIntentProvider and returns null when no provider is set.
 */
package com.taltarix.kytesdk.utils;

import android.content.Intent;

public interface InotificationsIntentProvider {
    Intent getNotificationPassbookIntent();

    Intent getNotificationCouponIntent();

    Intent getNotificationBookingListIntent();

    Intent getNotificationRailDetailsIntent();

    Intent getNotificationMovieIntent();

    Intent getNotificationGoldLandingPageIntent();

    Intent getNotificationGoldSuccessPageIntent();

}
