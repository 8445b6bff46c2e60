/*
 * Declares the hooks for reporting exceptions, setting keyed int and string values, logging named
 * events with a JSONObject payload, and tracking notification clicks and SMS traffic.
 */
package com.taltarix.kytesdk.utils;

import android.content.Intent;

import com.taltarix.kytesdk.sms_models.Message;

import org.json.JSONObject;

public interface IexeptionLogger {

    void logExeption(Exception ex);

    void logExeptionString(String exeption);

    void setInt(String int1, int int2);

    void setString(String int1, String int2);

    /**
     * The boolean chooses whether the implementation should also send the event to Firebase.
     */
    void amplitudeLogExeption(String eventName, JSONObject obj, boolean logToFirebase);

    void trackNotificationClick(String title, Intent intent);

    void trackSmsSent(Message msg);

    void trackSmsReceived(Message msg);

    void trackBookingIfAny(Message msg);
}
