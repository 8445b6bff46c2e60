/*
 * Schedules, cancels and restores reminder alarms attached to events, and passes the actual
 * scheduling to EventNotifierUtil. A single shared instance is created on first use.
 * resetAlarmsOnReboot walks the events that have not yet ended. For each one, resetAlarms re-arms
 * unfinished alarms that are off, picking the lead minutes from the alarm's action and timing, and
 * cancels alarms that are finished or no longer needed.
 */
package com.taltarix.kytesdk.event_models;

import com.taltarix.kytesdk.sms_models.Event;
import com.taltarix.kytesdk.sms_models.EventAlarm;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.EventTable;
import com.taltarix.kytesdk.utils.EventNotifierUtil;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventAlarmManager {
    public static EventAlarmManager instance;

    // 3 hours
    public static long platformCheckActivationTime = 10800000L;
    // 45 hours
    public static long pnrCheckActivationTime = 162000000L;

    public static EventAlarmManager getInstance() {
        if (instance == null) {
            instance = new EventAlarmManager();
        }
        return instance;
    }

    /**
     * Creates one non-repeating alarm with a fresh random id, three hours before startTime; a show
     * at 19:00 gets a reminder at 16:00. The message shows the show's date and time. The event
     * name is passed as setAlarm's appName, and the category is passed as its label. Returns a
     * list with one item.
     */
    public List<EventAlarm> setMovieAlarms(String eventId, long startTime, String eventName, String appName, String eventCategory) {
        String message = "Booking for " + Utility.getDateOnly(startTime) + ", " + Utility.getTimeOnly(startTime) + ". Click here to see your m-ticket details.";

        List<EventAlarm> eventAlarmList = null;
        eventAlarmList = new ArrayList<>();

        int alarmId = Utility.getRandomIntegerId();
        // Reminder 3 hours before the show
        EventAlarm eventAlarm = new EventAlarm(alarmId, appName, message, "movieBooking", startTime - 10800000L, "nonRepeat", false, true);
        setAlarm(eventAlarm, eventId, eventName, 0, eventCategory);
        eventAlarmList.add(eventAlarm);

        return eventAlarmList;

    }


    /**
     * Same as the five-argument form, with a null label.
     */
    public void setAlarm(EventAlarm eventAlarm, String eventId, String appName, long mins) {
        setAlarm(eventAlarm, eventId, appName, mins, null);
    }

    public void setAlarm(EventAlarm eventAlarm, String eventId, String appName, long mins, String label) {
        EventNotifierUtil.setAlarm(eventAlarm, eventId, appName, mins, label);
    }

    public void cancelAlarm(Event event, int alarmId) {
        EventNotifierUtil.cancelAlarm(event, alarmId);
    }

    /**
     * Cancels unfinished alarms without any check, and cancels finished ones only if they are
     * still reported on. This leaves every alarm of the event off.
     */
    public void cancelAllAlarms(Event event) {
        if (event == null) {
            return;
        }

        List<EventAlarm> eventAlarmList = event.getEventAlarmList();
        if (eventAlarmList != null) {
            for (int i = 0; i < eventAlarmList.size(); i++) {
                EventAlarm eventAlarm = eventAlarmList.get(i);
                if (!eventAlarm.isFinished()) {
                    cancelAlarm(event, eventAlarm.getId());
                } else {
                    if (isAlarmOn(eventAlarm.getId())) {
                        cancelAlarm(event, eventAlarm.getId());
                    }
                }
            }
        }

    }

    /**
     * Cancels only unfinished alarms whose action equals the given one; the comparison is case
     * sensitive. Finished alarms are left alone.
     */
    public void cancelAlarmsByAction(Event event, String action) {
        if (event == null) {
            return;
        }
        List<EventAlarm> eventAlarmList = event.getEventAlarmList();
        if (eventAlarmList != null) {
            for (int i = 0; i < eventAlarmList.size(); i++) {
                EventAlarm eventAlarm = eventAlarmList.get(i);
                if (eventAlarm.getAction().equals(action)) {
                    if (!eventAlarm.isFinished()) {
                        cancelAlarm(event, eventAlarm.getId());
                    }
                }
            }
        }
    }

    public boolean isAlarmOn(int alarmId) {
        return EventNotifierUtil.isAlarmOn(alarmId);
    }

    /**
     * Goes through the event's alarms in order. An unfinished alarm that is off is set again: a
     * non-repeating one with no lead time, and a repeating PNR one with 180 or 30 minutes,
     * depending on which offset from the start it matches exactly. Other repeating alarms are not
     * re-armed. A repeating PNR alarm that is on is cancelled once the event start is not after
     * now, and a finished alarm that is still on is cancelled.
     */
    public void resetAlarms(Event event) {
        if (event == null ) {
            return;
        }
        List<EventAlarm> eventAlarmList = event.getEventAlarmList();
        if (eventAlarmList == null) {
            return;
        }

        for (int i = 0; i < eventAlarmList.size(); i++) {
            EventAlarm eventAlarm = eventAlarmList.get(i);
            if (eventAlarm != null) {
                if (!eventAlarm.isFinished()) {
                    if (!isAlarmOn(eventAlarm.getId())) {
                        // A blank action ends the whole method, so alarms later in the list are
                        // not examined.
                        if (Utility.isBlank(eventAlarm.getAction())) {
                            return;
                        }
                        if (eventAlarm.getType().equals("nonRepeat")) {
                            setAlarm(eventAlarm, event.get_id(), event.getLabel(), 0,event.getLabelCategory());
                        } else if (eventAlarm.getAction().equals("pnrStatusUpdate")) {
                            // Example: for start time S, an alarm at S minus 162000000 ms (45
                            // hours) selects 180 minutes, and one at S minus 10800000 ms (3 hours)
                            // selects 30 minutes.
                            if (eventAlarm.getTime() == (event.getStartTime() - pnrCheckActivationTime)) {
                                setAlarm(eventAlarm, event.get_id(), event.getLabel(), 180,event.getLabelCategory());
                            } else if (eventAlarm.getTime() == (event.getStartTime() - platformCheckActivationTime)) {
                                setAlarm(eventAlarm, event.get_id(), event.getLabel(), 30,event.getLabelCategory());
                            }
                        }
                    } else {
                        if (Utility.isBlank(eventAlarm.getAction())) {
                            getInstance().cancelAlarm(event, eventAlarm.getId());
                            return;
                        }
                        if (eventAlarm.getAction().equals("pnrStatusUpdate") && eventAlarm.getType().equals("repeat")) {
                            Date departureDate = new Date(event.getStartTime());
                            if (!departureDate.after(new Date())) {
                                cancelAlarm(event, eventAlarm.getId());
                            }
                        }
                    }
                } else {
                    if (isAlarmOn(eventAlarm.getId())) {
                        cancelAlarm(event, eventAlarm.getId());
                    }
                }
            }
        }

    }

    /**
     * Uses the in-memory event list when it is loaded and otherwise reads events from EventTable.
     * Skips events whose end time is not after the current time, and reads the current time again
     * for each event.
     */
    public void resetAlarmsOnReboot() {

        List<Event> eventItemList = Globals.dotsList;
        if (eventItemList == null) {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance();
            EventTable eventTable = EventTable.getInstance();

            eventItemList = eventTable.get(dbHelper, true);
        }

        if (eventItemList != null) {
            for (int i = 0; i < eventItemList.size(); i++) {
                long currentTime = Utility.getCurrentTimeInMilliSeconds();
                Event event = eventItemList.get(i);
                if (event != null && event.getEndTime() > currentTime) {
                    resetAlarms(event);
                }
            }
        }
    }
}
