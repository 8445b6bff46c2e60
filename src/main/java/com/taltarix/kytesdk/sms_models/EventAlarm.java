/*
 * Holds one alarm of an event (its id, notification title and message, trigger time, action, type,
 * and finished and show-notification flags) and converts lists of alarms to and from a JSON array.
 * getAlarmList reads exactly what getAlarmsArray writes: the time goes out as a decimal string and
 * is parsed back with Long.valueOf.
 */
package com.taltarix.kytesdk.sms_models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventAlarm {
    //Alarm key variables
    public static final String ID = "id";
    public static final String NOTIFICATION_TITLE = "notificationTitle";
    public static final String NOTIFICATION_MESSAGE = "notificationMessage";
    public static final String TIME = "time";
    public static final String ACTION = "action";
    public static final String TYPE = "type";
    public static final String IS_FINISHED = "isFinished";
    public static final String SHOW_NOTIFICATION = "showNotification";

    public static final String PNR_STATUS_UPDATE = "pnrStatusUpdate";
    public static final String TRAIN_UPDATE = "trainUpdate";
    public static final String MOVIE_BOOKING = "movieBooking";
    public static final String NON_REPEAT = "nonRepeat";
    public static final String REPEAT = "repeat";
    public static final String ALL = "all";
    public static final String CANCEL_PNR_STATUS_UPDATE = "cancelPnrStatusUpdate";
    public static final String CANCEL_RUNNING_STATUS_UPDATE = "cancelRunningStatusUpdate";
    public static final String RUNNING_STATUS_UPDATE = "runningStatusUpdate";

    public int alarmId;
    public String notificationTitle;
    public String notificationMessage;
    public long time;
    public String action;
    public String type;
    /**
     * These defaults are overwritten by the only constructor, which sets both flags from its
     * arguments.
     */
    public boolean isFinished = false;
    public boolean showNotification = true;

    /**
     * The parameters take action before time, unlike the field order, so callers must pass
     * arguments in this order.
     */
    public EventAlarm(int alarmId, String notificationTitle, String notificationMessage, String action, long time, String type, boolean isFinished, boolean showNotification) {
        this.alarmId = alarmId;
        this.notificationTitle = notificationTitle;
        this.notificationMessage = notificationMessage;
        this.time = time;
        this.action = action;
        this.type = type;
        this.isFinished = isFinished;
        this.showNotification = showNotification;
    }

    /**
     * Returns null for a null array but an empty list for an empty one. An entry that is not an
     * object, lacks a key, or has a value of the wrong type raises JSONException, which is
     * printed. That entry is skipped while later entries are still read, so the list can be
     * shorter than the array. A time string that is not a decimal long throws
     * NumberFormatException, which this catch does not handle.
     */
    public static List<EventAlarm> getAlarmList(org.json.JSONArray alarmJsonArray) {
        if (alarmJsonArray == null) {
            return null;
        }
        List<EventAlarm> alarms = new ArrayList<>();
        for (int i = 0; i < alarmJsonArray.length(); i++) {
            JSONObject jsonObject = null;
            try {
                jsonObject = alarmJsonArray.getJSONObject(i);
                if (jsonObject != null) {
                    alarms.add(new EventAlarm(
                            jsonObject.getInt(ID),
                            jsonObject.getString(NOTIFICATION_TITLE),
                            jsonObject.getString(NOTIFICATION_MESSAGE),
                            jsonObject.getString(ACTION),
                            Long.valueOf(jsonObject.getString(TIME)),
                            jsonObject.getString(TYPE),
                            jsonObject.getBoolean(IS_FINISHED),
                            jsonObject.getBoolean(SHOW_NOTIFICATION)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return alarms;
    }

    public static JSONArray getAlarmsArray(List<EventAlarm> alarmList) {
        // A null list and an empty list both give null, not an empty array, so callers must handle
        // a null result.
        if (alarmList == null || alarmList.size() == 0) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < alarmList.size(); i++) {
            EventAlarm alarm = alarmList.get(i);
            JSONObject jsonObject = new JSONObject();
            try {
                // The keys match those read in getAlarmList, so a written array reads back into
                // equal field values.
                jsonObject.put(EventAlarm.ID, alarm.getId());
                jsonObject.put(EventAlarm.NOTIFICATION_TITLE, alarm.getNotificationTitle());
                jsonObject.put(EventAlarm.NOTIFICATION_MESSAGE, alarm.getNotificationMessage());
                jsonObject.put(EventAlarm.ACTION, alarm.getAction());
                jsonObject.put(EventAlarm.TYPE, alarm.getType());
                // The time is written as a string, so 1500 becomes "1500", which getAlarmList
                // turns back into a long with Long.valueOf.
                jsonObject.put(EventAlarm.TIME, alarm.getTime() + "");
                jsonObject.put(EventAlarm.IS_FINISHED, alarm.isFinished());
                jsonObject.put(EventAlarm.SHOW_NOTIFICATION, alarm.isShowNotification());

                // The object joins the array only after every put above succeeded. A failed put is
                // printed and that alarm is left out, while the remaining alarms are still added.
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    public int getId() {
        return alarmId;
    }

    public void setId(int alarmId) {
        this.alarmId = alarmId;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    /**
     * An int argument selects this overload and widens to long, giving the same stored value as
     * setTime(long).
     */
    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "EventAlarm{" +
                "id=" + alarmId +
                ", notificationTitle='" + notificationTitle + '\'' +
                ", notificationMessage='" + notificationMessage + '\'' +
                ", time=" + time +
                ", action='" + action + '\'' +
                ", type='" + type + '\'' +
                ", isFinished=" + isFinished +
                ", showNotification=" + showNotification +
                '}';
    }
}
