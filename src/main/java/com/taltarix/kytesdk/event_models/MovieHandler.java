/*
 * Turns classified booking messages into stored Event records for movies and event tickets.
 * createMovieEvent dispatches on the message label: movie_booking and event-booking messages go
 * through createMovieFromMessage, which schedules alarms and derives the event window from the
 * extracted date, while movie_booking_link messages become a week-long event only if
 * isUniqueMovieLink finds no recent movie event with the same link. Events whose reference time is
 * more than three hours in the past are marked finished. Unfinished events are also passed to
 * MovieQrActivity.saveMovie once the privacy policy has been accepted.
 */
package com.taltarix.kytesdk.event_models;

import com.taltarix.kytesdk.sms_models.Event;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sqlite.EventTable;
import com.taltarix.kytesdk.sqlite.SessionManager;
import com.taltarix.kytesdk.ui.booking.MovieQrActivity;
import com.taltarix.kytesdk.utils.Logtag;
import com.taltarix.kytesdk.utils.Utility;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MovieHandler {

    /**
     * Shared with the Movie constructor, so both agree on which messages use the event-booking key
     * set.
     */
    public static boolean isEventBookingSms(String label, String labelCategory) {
        return "event".equals(labelCategory) && "event_booking".equals(label);
    }


    // false if one of the latest movie events already carries the same link
    public final boolean isUniqueMovieLink(Event event) {

        // Stays null when details lack link or it cannot be read; a null or blank link never
        // matches, so such an event always counts as unique.
        String link = null;
        final JSONObject details = event.getDetails();

        if(details != null && details.has("link")) {
            try {
                link = details.getString("link");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Candidates come from EventTable for the event's date; a null list also counts as unique.
        List<Event> movies = EventTable.getInstance().getLatestMovieEvents(event.getDate());

        if(movies != null) {
            for (Event movie: movies) {
                final JSONObject sub = movie.getDetails();

                if(sub != null && sub.has("link")) {
                    try {
                        final String popLink = sub.getString("link");

                        if(!Utility.isBlank(popLink) && !Utility.isBlank(link) && popLink.equalsIgnoreCase(link))
                            return false;

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        return true;
    }



    /**
     * Parses the message field values as JSON; a malformed value ends the method through the
     * JSONException handler with nothing stored.
     */
    public final void createMovieFromMessage(Message message) {

        try {

            final String body = message.getBody();

            final String fieldValues = message.getFieldValues();
            final JSONObject eventObj = new JSONObject(fieldValues);
             if (Logtag.isSqlite) {
                 String msg = "Trying to make movie Event:  "   + eventObj;
            }

             if (Logtag.isSqlite) {
                 String msg = "Trying to make movie Event1:  "   + eventObj;
             }
            // When extraction returns null, the receive time becomes the start instead and
            // hasExplictDate records that no show time was found.
            Date date = EventHandler.extractDateCombo(eventObj, new Date(message.getDate()));
            if (Logtag.isSqlite) {
                String msg = "Movie Event date:  " + date;
            }
            boolean hasExplictDate = true;

            if(date == null) {
                hasExplictDate = false;
                date = new Date(message.getDate());
                if (Logtag.isSqlite) {
                    String msg = "Trying to make movie Event2:  " + eventObj;
                }
            }
            if (Logtag.isSqlite) {
                String msg = "Movie Event:  " + eventObj;
            }


            // The Movie is used only to supply the name for the alarms below.
            final Movie movie = new Movie(eventObj, message.getLabel(), message.getLabelCategory());
            // The same id is given to the event and to its alarms.
            final String eventId = Utility.getRandomId();

            final Event event;

            if(hasExplictDate) {
                // the show ends three hours after its start
                event = new Event(
                        eventId,
                        date.getTime(),
                        date.getTime() + 10800000L,
                        message.getLabel(),
                        0,
                        0,
                        eventObj,
                        null,
                        message.getAddress(),
                        body,
                        message.getDate(),
                        message.getLabelCategory()
                );

                // Alarms are scheduled only when an explicit show time exists.
                event.setEventAlarmList(EventAlarmManager.getInstance().setMovieAlarms(eventId, date.getTime(),
                        message.getLabel(),
                        movie.getName(),
                        message.getLabelCategory()));

                // timeDiff is negative for past shows; for example a start five hours ago gives
                // about -18,000,000 ms, below the -10,800,000 limit, so the event is finished.
                long timeDiff = date.getTime() - new Date().getTime();
                if (timeDiff < -10800000L) {
                    if (Logtag.isSqlite) {
                        Utility.longToReadableDateFormat(date.getTime());
                    }

                    event.setIsFinished(1);
                }

            } else {
                // without a date the event stays open for a week
                event = new Event(
                        eventId,
                        date.getTime(),
                        date.getTime() + 604800000L,
                        message.getLabel(),
                        0,
                        0,
                        eventObj,
                        null,
                        message.getAddress(),
                        body,
                        message.getDate(),
                        message.getLabelCategory()
                );

                // Without a show time, the receive time of the message decides whether the booking
                // is already stale.
                final long receiveDate = message.getDate();

                long timeDiff = receiveDate - new Date().getTime();
                if (timeDiff < -10800000L) {
                    if (Logtag.isSqlite) {
                        Utility.longToReadableDateFormat(receiveDate);
                    }

                    event.setIsFinished(1);
                }

            }

            // Stored whether finished or not; only the QR save below depends on the finished flag
            // and privacy-policy acceptance.
            Event.addEvent(event, message);

            if(event.getIsFinished() == 0 &&
                    SessionManager.getInstance().getPrivacyPolicyAccepted())
                MovieQrActivity.saveMovie(event);

        }  catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The three label checks are independent ifs rather than else-ifs; the first two compare
     * labels only, while the third also requires the event category.
     */
    public void createMovieEvent(Message message) {

        if(message.getLabel().equals("movie_booking")) {
            createMovieFromMessage(message);
        }

        if(message.getLabel().equals("movie_booking_link")) {
            try {
                final String fields = message.getFieldValues();
                final JSONObject obj = new JSONObject(fields);
                final String eventId = Utility.getRandomId();
                // This Event constructor takes no label category, and the window runs from the
                // receive time to one week later.
                final Event event = new Event(
                        eventId,
                        message.getDate(),
                        message.getDate() + 604800000L,
                        message.getLabel(),
                        0,
                        0,
                        obj,
                        null,
                        message.getAddress(),
                        message.getBody(),
                        message.getDate()
                );

                // A duplicate link is not stored; instead the message label is changed to
                // Message.NONE.
                if(!isUniqueMovieLink(event))
                    message.setLabel(Message.NONE);

                else {

                    final long receiveDate = message.getDate();

                    long timeDiff =  receiveDate - new Date().getTime();
                    // A link received more than three hours ago is stored as finished and not
                    // saved for QR display.
                    if (timeDiff < -10800000L) {
                        if (Logtag.isSqlite) {
                            Utility.longToReadableDateFormat(receiveDate);
                        }

                        event.setIsFinished(1);
                    } else {
                        if(SessionManager.getInstance().getPrivacyPolicyAccepted())
                            MovieQrActivity.saveMovie(event);
                    }

                    Event.addEvent(event, message);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Event-booking messages take the same path as movie_booking.
        if(isEventBookingSms(message.getLabel(), message.getLabelCategory())) {
            createMovieFromMessage(message);
        }
    }
}
