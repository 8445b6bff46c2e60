/*
 * Data holder for one engagement alarm: an id that UxAlarmManager uses as the PendingIntent
 * request code, an hour of day, a type tag and minutes past that hour. The string constants serve
 * as Intent extra keys (ID, TIME, TYPE) and as the type values stored under TYPE.
 */
package com.taltarix.kytesdk.extras;

public class UxAlarm {

    public final static String ID = "id";
    public final static String TIME = "time";
    public final static String TYPE = "type";
    public final static String TYPE_SPAM = "typeSpam";
    public final static String TYPE_BANK = "typeBank";
    public final static String TYPE_OFFER = "typeOffer";

    public int id;
    /**
     * Given to Calendar.HOUR_OF_DAY by UxAlarmManager.setAlarm, while minutes goes to
     * Calendar.MINUTE.
     */
    public int time;
    public String type;
    public int minutes;

    /**
     * Defaults minutes to 0, so the alarm fires on the hour.
     */
    public UxAlarm(int id, int time, String type) {
        this(id, time, type, 0);
    }

    public UxAlarm(int id, int time, String type, int minutes) {
        this.id = id;
        this.time = time;
        this.type = type;
        this.minutes = minutes;
    }


    public int getId() {
        return id;
    }

    public int getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "UxAlarm{" +
                "id=" + id +
                ", time=" + time +
                ", type='" + type + '\'' +
                ", minutes=" + minutes +
                '}';
    }
}
