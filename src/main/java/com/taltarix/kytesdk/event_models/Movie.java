/*
 * Builds a flat view of a movie or event booking from the JSON field map of a parsed message,
 * choosing which JSON keys to read from the message label and label category. The constructor
 * fills the public string fields once, and the getters and setters then read or overwrite them
 * with no further checks. Date and time text comes from EventHandler.extractDateCombo and the
 * Utility formatters, so a booking without a usable date leaves both null. Parsing failures are
 * printed and swallowed, keeping whichever fields were set before the failure.
 */
package com.taltarix.kytesdk.event_models;

import com.taltarix.kytesdk.utils.Utility;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Movie {

    /**
     * Any of these stays null when its key is absent or the label matches neither branch; seats is
     * the exception on the event-booking path, where it starts as an empty string.
     */
    public String name, date, time, cinema, screen, seats, bookingId, kiosk, qrLink;
    /**
     * Stays 0 unless the JSON carries contentType.
     */
    public int contentType = 0;

    /**
     * A null eventObj or an unmatched label yields an object with every string field null and
     * contentType 0.
     */
    public Movie(JSONObject eventObj, String label, String labelCategory) {
        if(eventObj == null)
            return;

        // Event-booking messages (category event, label event_booking) use a different key set
        // from movie_booking messages, so this check runs first and decides which keys are read.
        if (MovieHandler.isEventBookingSms(label, labelCategory)) {
            try {

                if (eventObj.has("booking_id"))
                    bookingId = eventObj.getString("booking_id");
                if (eventObj.has("event_name"))
                    name = eventObj.getString("event_name");
                if (eventObj.has("location"))
                    cinema = eventObj.getString("location");
                if (eventObj.has("sub_location"))
                    screen = eventObj.getString("sub_location");
                // Reset to empty so that the appends below never produce the text null.
                seats = "";
                if (eventObj.has("seat_type"))
                    seats = eventObj.getString("seat_type");

                if (eventObj.has("seats")) {
                    // Seat type and seat list are joined with a dash; for example seat_type Gold
                    // and seats A1,A2 give Gold - A1,A2, while seats alone give just A1,A2.
                    final boolean blank = Utility.isBlank(seats);
                    if (!blank) seats += " - ";
                    seats += eventObj.getString("seats");
                }

                if (eventObj.has("seat_count")) {
                    String seat_count = eventObj.getString("seat_count");
                    // Appended with no space, so seat_count 2 after Gold - A1,A2 yields Gold -
                    // A1,A2(2 seats).
                    seats += ("(" + seat_count + " seats)");
                }

                // Either a combined date_time key or both separate date and time keys are enough
                // to attempt extraction, which is given the current Date as its second argument.
                if (eventObj.has("date_time")
                        || (eventObj.has("date") && eventObj.has("time"))) {
                    final Date date_time = EventHandler.extractDateCombo(eventObj, new Date());
                    // A null result leaves date and time unset instead of filling them from the
                    // current time.
                    if(date_time != null) {
                        date = Utility.getBookingDateOnly(date_time.getTime());
                        time = Utility.getTimeOnly(date_time.getTime());
                    }

                }

                if (eventObj.has("qr_link")) {
                    qrLink = eventObj.getString("qr_link");
                }

                if (eventObj.has("contentType")) {
                    contentType = eventObj.getInt("contentType");
                }

            } catch (Exception e) {
                // Any exception, such as a non-numeric contentType, skips the remaining reads but
                // keeps the fields already set.
                e.printStackTrace();
            }
        } else if ("movie_booking".equals(label) || "movie_booking_link".equals(label)) {
            // movie_booking and movie_booking_link messages use their own key names; here seats is
            // not reset and stays null without seat_info.
            try {
                if (eventObj.has("screen")) {
                    screen = eventObj.getString("screen");
                }
                if (eventObj.has("movie")) {
                    name = eventObj.getString("movie");
                }
                if (eventObj.has("seat_info")) {
                    seats = eventObj.getString("seat_info");
                }
                if (eventObj.has("booking_id")) {
                    bookingId = eventObj.getString("booking_id");
                }
                if (eventObj.has("cinema")) {
                    cinema = eventObj.getString("cinema");
                }
                if (eventObj.has("kiosk_code")) {
                    kiosk = eventObj.getString("kiosk_code");
                }
                // Unlike the event-booking path, only a date_time key triggers date extraction.
                if (eventObj.has("date_time")) {
                    final Date date_time = EventHandler.extractDateCombo(eventObj, new Date());
                    if(date_time != null) {
                        date = Utility.getBookingDateOnly(date_time.getTime());
                        time = Utility.getTimeOnly(date_time.getTime());
                    }

                }

                // The plain link key fills qrLink here, where the event-booking path reads
                // qr_link.
                if (eventObj.has("link")) {
                    qrLink = eventObj.getString("link");
                }

                if (eventObj.has("contentType")) {
                    contentType = eventObj.getInt("contentType");
                }


            } catch (JSONException e) {
                // Only JSON errors are caught on this path.
                e.printStackTrace();
            }
        }
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getCinema() {
        return cinema;
    }

    public int getContentType() {
        return contentType;
    }

    public String getDate() {
        return date;
    }

    public String getKiosk() {
        return kiosk;
    }

    public String getName() {
        return name;
    }

    public String getQrLink() {
        return qrLink;
    }

    public String getScreen() {
        return screen;
    }

    public String getSeats() {
        return seats;
    }

    public String getTime() {
        return time;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setCinema(String cinema) {
        this.cinema = cinema;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setKiosk(String kiosk) {
        this.kiosk = kiosk;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQrLink(String qrLink) {
        this.qrLink = qrLink;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Null fields appear as the text null inside the quotes.
        return "Movie{" +
                "name='" + name + '\'' +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", cinema='" + cinema + '\'' +
                ", screen='" + screen + '\'' +
                ", seats='" + seats + '\'' +
                ", bookingId='" + bookingId + '\'' +
                ", kiosk='" + kiosk + '\'' +
                ", qrLink='" + qrLink + '\'' +
                ", contentType=" + contentType +
                '}';
    }
}
