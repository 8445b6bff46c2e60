/*
 * Supplies the built-in dot entries both as Event objects and as a list of their ids, and copies
 * the shared Globals.dotsList. defaultDotsList and getDefaultDotsList use the same four ids in the
 * same order, so the two must be edited together. ID_DEMO_MOVIE and ID_DEMO_TRAIN are declared
 * here but appear in neither list.
 */
package com.taltarix.kytesdk.utils;

import com.taltarix.kytesdk.sms_models.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DefaultDots {
    public static final String ID_OFFERS = "__offer"; //offers
    public static final String ID_GOLD = "__gold";
    public static final String ID_DEMO_MOVIE = "__movieDemo";
    public static final String ID_DEMO_TRAIN = "__movieTrain";
    public static final String ID_SHOW_PASSBOOK = "_showPassbook";
    public static final String ID_EVENT_HISTORY = "_eventHistory";


    /**
     * Returns a new list, so callers can add or remove entries without changing Globals.dotsList,
     * though the Event objects themselves are shared. A null global gives an empty list.
     */
    public static List<Event> getEventsList() {
        List<Event> events = new ArrayList<>();
        if(Globals.dotsList!=null) {
            List<Event> dotsList = Globals.dotsList;
            events.addAll(dotsList);
        }
        return events;
    }

    /**
     * Builds new Event objects on every call, each stamped with the current date-time. Only the id
     * and the label differ between the four, and they are added in the same order as
     * defaultDotsList.
     */
    public static List<Event> getDefaultDotsList() {
        List<Event> eventList=new ArrayList<>();

        Event eventEvents = new Event(ID_EVENT_HISTORY, Utility.getCurrentDateTime(),
                -1L, "event_history", 0, 1, null, null, null, null, 0L);
        Event eventPassbook = new Event(ID_SHOW_PASSBOOK, Utility.getCurrentDateTime(),
                -1L, "show-passbook", 0, 1, null, null, null, null, 0L);
        Event eventOffers = new Event(ID_OFFERS, Utility.getCurrentDateTime(),
                -1L, "offer", 0, 1, null, null, null, null, 0L);
        Event eventGold = new Event(ID_GOLD, Utility.getCurrentDateTime(),
                -1L, "gold", 0, 1, null, null, null, null, 0L);


        eventList.add(eventEvents);
        eventList.add(eventPassbook);
        eventList.add(eventOffers);
        eventList.add(eventGold);

        return eventList;
    }

    public static final ArrayList<String> defaultDotsList = new ArrayList<String>(
            Arrays.asList(
                    ID_EVENT_HISTORY,
                    ID_SHOW_PASSBOOK,
                    ID_OFFERS,
                    ID_GOLD));
}
