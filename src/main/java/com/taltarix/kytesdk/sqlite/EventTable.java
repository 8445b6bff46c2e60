/*
 * Maps Event objects to and from rows of the "events" SQLite table. Read methods run a query, walk
 * the cursor and rebuild each Event by parsing the stored "details" text as a JSON object and
 * "alarmNotificationList" as a JSON array, turning a blank address or body into an empty string.
 * Write methods do the reverse, serialising those fields back to JSON text. Callers pass in a
 * DatabaseHelper or an SQLiteDatabase, while finishEvent and getLatestMovieEvents fetch the
 * database from DatabaseHelper.getInstance() themselves. Most methods catch every exception and
 * print it, so a failure shows up as -1, null, an empty or partly filled list, or no change,
 * rather than as a thrown error.
 */
package com.taltarix.kytesdk.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltarix.kytesdk.sms_models.Event;
import com.taltarix.kytesdk.sms_models.EventAlarm;
import com.taltarix.kytesdk.utils.Logtag;
import com.taltarix.kytesdk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventTable {

  public static final String NAME = "events";

  public static final String ADDRESS = "address";
  public static final String BODY = "body";
  public static final String DATE = "date";
  public static final String LABEL_CATEGORY = "labelCategory";
  /**
   * Created lazily by getInstance; the class keeps no other state, so every caller shares this one
   * object.
   */
  public static EventTable sInstance;

  /**
   * Adds labelCategory as nullable TEXT; rows that already exist get NULL, which the readers pass
   * through unchanged as the event's label category.
   */
  public static final String ADD_LABEL_CATEGORY_COLUMN = "ALTER TABLE " + NAME
      + " ADD COLUMN " + LABEL_CATEGORY + " TEXT"+" DEFAULT NULL";

  public static EventTable getInstance() {
    if (sInstance == null) {
      sInstance = new EventTable();
    }

    return sInstance;
  }

  /**
   * Reads the single COUNT(*) value; -1 is returned only if the cursor has no first row. This
   * method has no try block, so query errors reach the caller.
   */
  public int count(DatabaseHelper databaseHelper) {
    SQLiteDatabase sqLiteDatabase = databaseHelper.getReadableDatabase();

    int noOfRows = -1;

    final String COUNT_QUERY = "SELECT  COUNT(*) FROM " + NAME;
    Cursor cursor = sqLiteDatabase.rawQuery(COUNT_QUERY, null);
    if (cursor.moveToFirst()) {
      noOfRows = cursor.getInt(0);
    }
    cursor.close();

    return noOfRows;
  }

  /**
   * Removes the row whose _id matches; an id that matches nothing deletes nothing, and errors are
   * only printed.
   */
  public void delete(SQLiteDatabase db, String id) {
    try {
      db.delete(NAME, "_id=?", new String[] {String.valueOf(id)});
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Setting isFinished to 1 is what makes the event drop out of get(..., true), which keeps only
   * rows with isFinished 0.
   */
  public void finishEvent(String eventId) {
    SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
    try {
      ContentValues values = new ContentValues();
      values.put("isFinished", 1);
      String whereClause = "_id=?";

      db.update(NAME, values, whereClause, new String[] {String.valueOf(eventId)});
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public List<Event> get(DatabaseHelper databaseHelper, boolean ispending) {
    SQLiteDatabase db = databaseHelper.getReadableDatabase();
    return get(db, ispending);
  }

  /** Returns movie booking events that start no earlier than five minutes before the given time. */
  public ArrayList<Event> getLatestMovieEvents(long cancelTime){
    ArrayList<Event> resultEvents = new ArrayList<>();
    SQLiteDatabase db = DatabaseHelper.getInstance().getReadableDatabase();
    // The window is 300*1000 ms, five minutes; for example, cancelTime 1,000,000 selects rows with
    // startTime >= 700,000.
    String selectQuery = "SELECT  * FROM " + NAME + " WHERE startTime >= " + (cancelTime-(300*1000));
    Cursor c = null;
    try {
      c = db.rawQuery(selectQuery, null);

      if (c.moveToFirst()) {
        do {

          // insert stores an absent details object as "", so a blank value is turned back into
          // null here instead of being parsed.
          JSONObject details = !Utility.isBlank(c.getString(c.getColumnIndex("details"))) ? new JSONObject(c.getString(c.getColumnIndex("details"))) : null;
          String alarmNotificationList = c.getString(c.getColumnIndex("alarmNotificationList"));

          String address = Utility.isBlank(c.getString(c.getColumnIndex(ADDRESS))) ? "" : c.getString(c.getColumnIndex(ADDRESS));
          String body = Utility.isBlank(c.getString(c.getColumnIndex(BODY))) ? "" : c.getString(c.getColumnIndex(BODY));
          JSONArray eventAlarmrray = Utility.isBlank(alarmNotificationList) ? null : new JSONArray(alarmNotificationList);
          String labelCategoryS= c.getString(c.getColumnIndex(LABEL_CATEGORY));

          Event event = new Event(c.getString(c.getColumnIndex("_id")), c.getLong(c.getColumnIndex("startTime")), c.getLong(c.getColumnIndex("endTime")), c.getString(c.getColumnIndex("label")), c.getInt(c.getColumnIndex("isFinished")), c.getInt(c.getColumnIndex("isFetched")), details, EventAlarm.getAlarmList(eventAlarmrray), address, body, c.getLong(c.getColumnIndex(DATE)), labelCategoryS);

          // The label filter runs in Java after every row in the time window is loaded, and
          // ignores case, so "MOVIE_BOOKING_LINK" matches as well.
          if(event.getLabel().equalsIgnoreCase("movie_booking_link")){
            resultEvents.add(event);
          }
        } while (c.moveToNext());
      }
      c.close();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (c != null)
        c.close();
    }
    return resultEvents;
  }

  /**
   * Loads every row, newest startTime first. With ispending set, only events whose isFinished is 0
   * are kept, and the DESC order is preserved in the result.
   */
  public List<Event> get(SQLiteDatabase db, boolean ispending) {

    List<Event> eventList = new ArrayList<Event>();

    String selectQuery =
        "SELECT  * FROM "
            + NAME
            + " ORDER BY "
            + "startTime"
            + " DESC";

    Cursor c = null;
    try {
      c = db.rawQuery(selectQuery, null);

      if (c.moveToFirst()) {
        do {
          JSONObject details = !Utility.isBlank(c.getString(c.getColumnIndex("details"))) ? new JSONObject(c.getString(c.getColumnIndex("details"))) : null;
          JSONArray alarmNotificationList = !Utility.isBlank(c.getString(c.getColumnIndex("alarmNotificationList"))) ? new JSONArray(c.getString(c.getColumnIndex("alarmNotificationList"))) : null;
          String label=c.getString(c.getColumnIndex("label"));
          String address = Utility.isBlank(c.getString(c.getColumnIndex(ADDRESS))) ? "" : c.getString(c.getColumnIndex(ADDRESS));
          String body = Utility.isBlank(c.getString(c.getColumnIndex(BODY))) ? "" : c.getString(c.getColumnIndex(BODY));
          String labelCategoryS=c.getString(c.getColumnIndex(LABEL_CATEGORY));
          Event event =
              new Event(
                  c.getString(c.getColumnIndex("_id")),
                  c.getLong(c.getColumnIndex("startTime")),
                  c.getLong(c.getColumnIndex("endTime")),
                  c.getString(c.getColumnIndex("label")),
                  c.getInt(c.getColumnIndex("isFinished")),
                  c.getInt(c.getColumnIndex("isFetched")),
                  details, EventAlarm.getAlarmList(alarmNotificationList), address, body, c.getLong(c.getColumnIndex(DATE)), labelCategoryS);
          if (ispending) {
            if (event.getIsFinished() == 0) {
              eventList.add(event);
            }
          } else {
            eventList.add(event);
          }

        } while (c.moveToNext());
      }
      c.close();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (c != null)
        c.close();
    }

    return eventList;
  }

  /**
   * Opens a readable database from the helper and defers to the SQLiteDatabase overload.
   */
  public Event get(DatabaseHelper databaseHelper, String eventId) {
    SQLiteDatabase db = databaseHelper.getReadableDatabase();
    return get(db, eventId);
  }

  /**
   * Looks up one event by _id, binding the id as a query argument. If several rows were read, the
   * last one wins; the result is null when none match or when reading fails.
   */
  public Event get(SQLiteDatabase db, String eventId) {

    Event event = null;

    String selectQuery = "SELECT  * FROM " + NAME + " WHERE _id = ?";
    Cursor c = null;
    try {
      c = db.rawQuery(selectQuery, new String[] {String.valueOf(eventId)});

      if (c.moveToFirst()) {
        do {

          JSONObject details = !Utility.isBlank(c.getString(c.getColumnIndex("details"))) ? new JSONObject(c.getString(c.getColumnIndex("details"))) : null;
          String alarmNotificationList = c.getString(c.getColumnIndex("alarmNotificationList"));

          String address = Utility.isBlank(c.getString(c.getColumnIndex(ADDRESS))) ? "" : c.getString(c.getColumnIndex(ADDRESS));
          String body = Utility.isBlank(c.getString(c.getColumnIndex(BODY))) ? "" : c.getString(c.getColumnIndex(BODY));
          JSONArray eventAlarmrray = Utility.isBlank(alarmNotificationList) ? null : new JSONArray(alarmNotificationList);
          String labelCategoryS= c.getString(c.getColumnIndex(LABEL_CATEGORY));

          event =
              new Event(
                  c.getString(c.getColumnIndex("_id")),
                  c.getLong(c.getColumnIndex("startTime")),
                  c.getLong(c.getColumnIndex("endTime")),
                  c.getString(c.getColumnIndex("label")),
                  c.getInt(c.getColumnIndex("isFinished")),
                  c.getInt(c.getColumnIndex("isFetched")),
                  details, EventAlarm.getAlarmList(eventAlarmrray), address, body, c.getLong(c.getColumnIndex(DATE)), labelCategoryS);
        } while (c.moveToNext());
      }
      c.close();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (c != null)
        c.close();
    }
    return event;
  }

  /**
   * Builds every column from the event and inserts it inside a transaction. Returns the row id
   * from SQLiteDatabase.insert, which is -1 when the insert fails; a null event returns -1 before
   * any write.
   */
  public long insert(DatabaseHelper databaseHelper, Event event) {
    SQLiteDatabase db = databaseHelper.getWritableDatabase();

    long eventId = -1;

    if (event == null) {
      return eventId;
    }

    db.beginTransaction();
    try {
      ContentValues values = new ContentValues();
      values.put("_id", event.get_id());
      values.put("startTime", event.getStartTime());
      values.put("endTime", event.getEndTime());
      values.put("label", event.getLabel());
      values.put("isFinished", event.getIsFinished());
      values.put("isFetched", event.getIsFetched());
      // A blank address or body is stored as an empty string rather than null.
      if (Utility.isBlank(event.getAddress())) {
        values.put(ADDRESS, "");
      } else {
        values.put(ADDRESS, event.getAddress());
      }

      if (Utility.isBlank(event.getBody())) {
        values.put(BODY, "");
      } else {
        values.put(BODY, event.getBody());
      }

      values.put(DATE, event.getDate());

      if(event.getDetails()==null){
        values.put("details", "");
      }else {
        values.put("details", event.getDetails().toString());
      }

      // An alarm list that getAlarmsArray turns into null is stored as "", which the readers map
      // back to a null JSON array.
      if (EventAlarm.getAlarmsArray(event.getEventAlarmList())==null){
        values.put("alarmNotificationList", "");
      }else {
        values.put("alarmNotificationList", EventAlarm.getAlarmsArray(event.getEventAlarmList()).toString());
      }

      // labelCategory is written as given, so null is stored as NULL.
      values.put(LABEL_CATEGORY, event.getLabelCategory());

      eventId = (db.insert(NAME, null, values));
      db.setTransactionSuccessful();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      db.endTransaction();
    }

    return eventId;
  }

  /**
   * Overwrites the row whose _id matches the event, without a transaction. Unlike insert, a null
   * address, body or alarm list leaves the stored value untouched, while null details still
   * overwrites the column with "".
   */
  public void update(DatabaseHelper databaseHelper, Event event) {
    SQLiteDatabase db = databaseHelper.getWritableDatabase();
    try {
      ContentValues values = new ContentValues();
      values.put("startTime", event.getStartTime());
      values.put(DATE, event.getDate());
      values.put("endTime", event.getEndTime());
      values.put("label", event.getLabel());
      values.put("isFinished", event.getIsFinished());
      values.put("isFetched", event.getIsFetched());
      values.put("details", event.getDetails() == null ? "" : event.getDetails().toString());
      if (event.getAddress() != null) values.put(ADDRESS, event.getAddress());
      if (event.getBody() != null) values.put(BODY, event.getBody());

      if (event.getEventAlarmList() != null){
        values.put("alarmNotificationList", EventAlarm.getAlarmsArray(event.getEventAlarmList()).toString());
      }

      values.put(LABEL_CATEGORY, event.getLabelCategory());

      String whereClause = "_id=?";
      db.update(NAME, values, whereClause, new String[] {String.valueOf(event.get_id())});
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Applies the same per-row update to every event in one transaction. setTransactionSuccessful is
   * reached only if the loop finishes, so an exception on any event rolls back the earlier updates
   * from this call. Here null details leave the stored column unchanged, unlike update. An event
   * whose _id matches no row changes nothing.
   */
  public void updateAll(SQLiteDatabase db, List<Event> eventlist) {
    if (eventlist == null) return;

    db.beginTransaction();
    try {
      for (int i = 0; i < eventlist.size(); i++) {
        Event event = eventlist.get(i);

        ContentValues values = new ContentValues();
        values.put("startTime", event.getStartTime());
        values.put(DATE, event.getDate());
        values.put("endTime", event.getEndTime());
        values.put("label", event.getLabel());
        values.put("isFinished", event.getIsFinished());
        values.put("isFetched", event.getIsFetched());

        if (event.getAddress() != null) values.put(ADDRESS, event.getAddress());
        if (event.getBody() != null) values.put(BODY, event.getBody());
        if (event.getDetails() != null)
          values.put("details", event.getDetails().toString());

        if (event.getEventAlarmList() != null){
          if (EventAlarm.getAlarmsArray(event.getEventAlarmList()) != null){
            values.put("alarmNotificationList", EventAlarm.getAlarmsArray(event.getEventAlarmList()).toString());
          }
        }

        values.put(LABEL_CATEGORY, event.getLabelCategory());

        String whereClause = "_id=?";
        db.update(NAME, values, whereClause, new String[] {String.valueOf(event.get_id())});
      }
      db.setTransactionSuccessful();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      db.endTransaction();
    }
  }
}
