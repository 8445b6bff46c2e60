/*
 * Models one event: its time window, label, status flags, JSON details, alarms, and the address,
 * body and date of the message it came from. The static methods keep events in step across the
 * sqlite EventTable and three shared collections in Globals: an id map, a history list ordered by
 * start time, and the dots list. addEvent writes to the table first and touches the globals only
 * when that insert succeeds. updateEventToGlobals copies new field values into the instances
 * already held, and deleteEvent clears an id from every store. Each change ends with a notifier
 * call so the booking list or the dots can refresh.
 */
package com.taltarix.kytesdk.sms_models;

import com.taltarix.kytesdk.event_models.EventHandler;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.EventTable;
import com.taltarix.kytesdk.utils.DefaultDots;
import com.taltarix.kytesdk.utils.EventNotifierUtil;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Logtag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class   Event {
    public String eventId;
    public long startTime;
    public long endTime;
    public String label;
    public int isFinished;
    public int isFetched;
    public org.json.JSONObject details;

    public List<EventAlarm> eventAlarmList;
    public String address;
    public String body;
    public long date;
    public String labelCategory;

    /**
     * Delegates to the full constructor with labelCategory left null.
     */
    public Event(String _id, long startTime, long endTime, String label, int isFinished, int isFetched, org.json.JSONObject details, List<EventAlarm> eventAlarmList, String address, String body, long date) {
        this(_id, startTime, endTime, label, isFinished, isFetched, details, eventAlarmList, address, body, date, null);
    }

    public Event(String eventId, long startTime, long endTime, String label, int isFinished, int isFetched, org.json.JSONObject details, List<EventAlarm> eventAlarmList, String address, String body, long date, String labelCategory) {
        this.eventId = eventId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
        this.isFinished = isFinished;
        this.isFetched = isFetched;
        this.details = details;
        this.eventAlarmList = eventAlarmList;
        this.address = address;
        this.body = body;
        this.date = date;
        this.labelCategory = labelCategory;
    }

    /**
     * Copies fields in place, so every collection that holds the target instance sees the change.
     * It does nothing when the ids differ, and the target's id must be non-null or the equals call
     * throws NullPointerException. The id and labelCategory stay as they are on the target.
     * Details and the alarm list are assigned by reference, so both events then share those
     * objects.
     */
    public static void copyEventFields(Event to, Event from) {
        if (!to.get_id().equals(from.get_id())) {
            return;
        }
        to.setStartTime(from.getStartTime());
        to.setEndTime(from.getEndTime());
        to.setLabel(from.getLabel());
        to.setIsFinished(from.getIsFinished());
        to.setIsFetched(from.getIsFetched());
        to.setDetails(from.getDetails());
        to.setEventAlarmList(from.getEventAlarmList());
        to.setAddress(from.getAddress());
        to.setBody(from.getBody());
        to.setDate(from.getDate());
    }

    /*Returns true if the event is stored in sqlite and added to the globals.
    Else returns false*/
    public static boolean addEvent(Event event, Message message) {
        // Uses the message's label as the label type, so message must not be null here.
        return addEvent(event, message, message.getLabel());
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Highlights the event dot and fills the globals only after the sqlite insert reports success.
     * If the insert fails, false comes back and no global collection is touched.
     */
    public static boolean addEvent(Event event, Message message, String labelType) {
        if (addEventToSqlite(event, message, labelType)) {
            EventNotifierUtil.highlightEventDot();
            return addEventToGlobals(event, message, labelType);
        } else return false;
    }

    /**
     * Returns true when EventTable.insert gives zero or more, and false when it gives a negative
     * value or the event is null.
     */
    public static boolean addEventToSqlite(Event event, Message message, String labelType) {
        if (event == null) {
            return false;
        }
        DatabaseHelper helper = DatabaseHelper.getInstance();

        if (EventTable.getInstance().insert(helper, event) < 0) {
            if (Logtag.isSqlite)
                event.toString();
            return false;
        } else {
            if (Logtag.isSqlite)
                event.toString();
        }

        return true;
    }

    /**
     * Returns true for every non-null event, even when its id is already in the map and nothing is
     * added. Missing collections are created first, so later steps can assume they exist.
     */
    public static boolean addEventToGlobals(Event event, Message message, String labelType) {
        if (event == null) {
            return false;
        }
        if (Globals.eventMap == null) {
            Globals.eventMap = new HashMap<String, Event>();
        }
        if (Globals.dotsList == null) {
            Globals.dotsList = new ArrayList<>();
        }
        if (Globals.eventHistory == null) {
            Globals.eventHistory = new ArrayList<>();
        }
        if (Logtag.isEvent)
            Globals.dotsList.size();
        if (Logtag.isEvent)
            Globals.eventHistory.size();
        if (Logtag.isEvent) event.toString();


        // The history check uses List.contains, which relies on equals. Event does not override
        // equals, so this matches only the same instance, while the id map catches other instances
        // with the same id.
        if (Globals.eventMap.get(event.get_id()) == null && !Globals.eventHistory.contains(event)) {
            if (Logtag.isEvent) event.toString();
            // History is kept sorted by start time, latest first
            int pos = Globals.eventHistory.size();
            boolean alreadyExist = false;
            // Stops at the first entry with a smaller start time. For example, a history of [300,
            // 200, 100] and a new start time of 250 give pos 1, so the list becomes [300, 250,
            // 200, 100]. Equal start times do not stop the scan, so a new 200 lands after the old
            // 200, and a start time below every entry keeps pos at the end.
            for (int i = 0; i < Globals.eventHistory.size(); i++) {
                Event thisEvent = Globals.eventHistory.get(i);
                // Only entries before the insertion point are checked for the same id, since the
                // scan breaks at pos.
                if (event.get_id().equals(thisEvent.get_id())) {
                    alreadyExist = true;
                    break;
                }
                if (event.getStartTime() > thisEvent.getStartTime()) {
                    pos = i;
                    break;
                }
            }
            if (!alreadyExist) {
                Globals.eventHistory.add(pos, event);
            }
            // The map entry is written even when the history already had this id.
            Globals.eventMap.put(event.get_id(), event);

            if (EventHandler.canShowDot(event, labelType)) {
                if (Logtag.isEvent)
                    event.get_id();
                alreadyExist = false;
                // New dots go after the default dots
                int kytePos = Globals.dotsList.size();
                // kytePos becomes the index of the first dot whose id is not in
                // DefaultDots.defaultDotsList. With dots [d1, d2, e5] where only d1 and d2 are
                // default, the event goes to index 2, giving [d1, d2, event, e5]. If every dot is
                // default, the event is appended.
                for (int i = 0; i < Globals.dotsList.size(); i++) {
                    Event thisEvent = Globals.dotsList.get(i);
                    if (event.get_id().equals(thisEvent.get_id())) {
                        alreadyExist = true;
                        break;
                    }
                    if (!DefaultDots.defaultDotsList.contains(thisEvent.get_id())) {
                        kytePos = i;
                        break;
                    }
                }

                if (!alreadyExist) {
                    Globals.dotsList.add(kytePos, event);
                    // The dot listener is told only when a dot was actually inserted.
                    EventNotifierUtil.mainActivityApiDotNotify();
                }
            }

            // The booking list is notified only when this call added the event to the map.
            EventNotifierUtil.bookingListNotify();
        }
        // The message is linked to the event id even when the event was already held.
        if (message != null) {
            message.setEventId(event.get_id());
        }
        if (Logtag.isEvent)
            Globals.dotsList.size();
        if (Logtag.isEvent)
            Globals.eventHistory.size();
        return true;
    }

    /**
     * The event leaves the history, the dots list, the id map and the table.
     */
    public static void deleteEvent(String eventId) {
        // The dot removal looks the event up in Globals.eventMap, so the map entry must be removed
        // after it, not before.
        removeEventFromGlobalEventHistory(eventId);
        removeEventFromGlobalDotList(eventId);
        if (Globals.eventMap != null) {
            Globals.eventMap.remove(eventId);
        }
        // The sqlite row is deleted even if the id was in none of the in-memory collections.
        EventTable.getInstance().delete(DatabaseHelper.getInstance().getWritableDatabase(), eventId);
        EventNotifierUtil.bookingListNotify();
    }

    /**
     * Finds the instance through the id map and removes it from the dots with List.remove, which
     * matches by equals, so the same instance must be in both collections. The dot listener is
     * notified whenever both collections exist, even when nothing was removed.
     */
    public static void removeEventFromGlobalDotList(String eventId) {
        if (Globals.eventMap != null && Globals.dotsList != null) {
            Event event = Globals.eventMap.get(eventId);
            if (event != null) {
                Globals.dotsList.remove(event);
            }
            EventNotifierUtil.mainActivityApiDotNotify();
        }
    }

    public static void removeEventFromGlobalEventHistory(String eventId) {
        if (Globals.eventHistory == null) {
            return;
        }
        // Ids are compared ignoring case here, unlike the exact match used elsewhere in this
        // class. The break right after remove ends the for-each loop before its iterator advances
        // over the changed list, and only the first match is removed.
        for (Event event : Globals.eventHistory) {
            if (event.get_id().equalsIgnoreCase(eventId)) {
                Globals.eventHistory.remove(event);
                if (Logtag.isEvent) Globals.eventHistory.size();
                break;
            }
        }
    }

    /**
     * Adds nothing; the given event only supplies values that are copied into the instances
     * already held under its id.
     */
    public static void updateEventToGlobals(Event event) {
        if (event == null) {
            return;
        }
        /*
        Only events already present in the globals are updated
         */
        if (Globals.eventMap == null || Globals.dotsList == null) {
            return;
        }

        // With no map entry there is no copy here, but matching history and dot entries are still
        // updated below.
        Event givenEvent = Globals.eventMap.get(event.get_id());
        if (givenEvent != null)
            Event.copyEventFields(givenEvent, event);

        if (Globals.eventHistory != null) {
            for (int i = 0; i < Globals.eventHistory.size(); i++) {
                Event thisEvent = Globals.eventHistory.get(i);
                // When the same instance sits in the map, the history and the dots, its fields are
                // copied more than once with the same values. The booking list is notified once
                // per matching history entry.
                if (thisEvent != null && thisEvent.get_id().equals(event.get_id())) {
                    Event.copyEventFields(thisEvent, event);
                    EventNotifierUtil.bookingListNotify();
                }
            }
        }

        if (Globals.dotsList != null) {
            for (int i = 0; i < Globals.dotsList.size(); i++) {
                Event thisEvent = Globals.dotsList.get(i);
                if (thisEvent != null && thisEvent.get_id().equals(event.get_id())) {
                    Event.copyEventFields(thisEvent, event);
                }
            }
        }


        // The dot listener is notified whenever the early checks pass, whether or not any dot
        // matched.
        EventNotifierUtil.mainActivityApiDotNotify();
    }

    public String get_id() {
        return eventId;
    }

    public void set_id(String eventId) {
        this.eventId = eventId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public int getIsFetched() {
        return isFetched;
    }

    public void setIsFetched(int isFetched) {
        this.isFetched = isFetched;
    }

    public List<EventAlarm> getEventAlarmList() {
        return eventAlarmList;
    }

    public void setEventAlarmList(List<EventAlarm> eventAlarmList) {
        this.eventAlarmList = eventAlarmList;
    }

    public void setDetails(org.json.JSONObject details) {
        this.details = details;
    }

    public org.json.JSONObject getDetails() {
        return details;
    }

    public String getLabelCategory() {
        return labelCategory;
    }

    public void setLabelCategory(String labelCategory) {
        this.labelCategory = labelCategory;
    }

    /**
     * labelCategory is not part of this string.
     */
    @Override
    public String toString() {
        return "Event{" +
                "_id='" + eventId + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", label='" + label + '\'' +
                ", isFinished=" + isFinished +
                ", isFetched=" + isFetched +
                ", details=" + details +
                ", eventAlarmList=" + eventAlarmList +
                ", address='" + address + '\'' +
                ", body='" + body + '\'' +
                ", date=" + date +
                '}';
    }
}
