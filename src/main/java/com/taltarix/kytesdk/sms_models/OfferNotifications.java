/*
 * Builds the display strings for coupon notifications and keeps a pending list of
 * DummyOfferNotification records held by SessionManagerHelper. Offer objects are copied into that
 * record type. The copies are added to the stored list by reading it, appending, and writing the
 * whole list back. deduplicate can then reduce the list to one entry per group and coupon. The
 * string builders take names in the key order of the map passed in, and generateFromString looks
 * group names up in Globals.groupMap.
 */
package com.taltarix.kytesdk.sms_models;

import com.taltarix.kytesdk.sqlite.SessionManagerHelper;
import com.taltarix.kytesdk.utils.Globals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfferNotifications {

  /**
   * Snapshot of one offer for the pending list. The constructor sets only address, body, coupon
   * and expiryTime, so groupId and groupName stay null unless assigned directly.
   */
  public static class DummyOfferNotification{
    public String address;
    public String body;
    public String coupon;
    public long expiryTime;

    public String groupId;
    public String groupName;

    public DummyOfferNotification(String address, String body, String coupon, long expiryTime) {
      this.address = address;
      this.body = body;
      this.coupon = coupon;
      this.expiryTime = expiryTime;
    }

    @Override
    public String toString() {
      return address + " " + coupon;
    }
  }


  /**
   * Only a count of exactly 1 takes the singular; 0 or a negative count gives text such as "0 new
   * coupons".
   */
  public static String generateNewCountString(int count){
    if(count == 1){
     return "1 new coupon";
    }
    return ""+count+" new coupons";
  }

  /**
   * Same rule as generateNewCountString: only 1 is singular.
   */
  public static String generateActiveCountString(int count){
    if(count == 1){
      return "1 active coupon";
    }
    return ""+count+" active coupons";
  }

  /**
   * Joins at most two known group names; a null id, or an id with no group in Globals.groupMap, is
   * skipped. For ids a, b, c, d whose first two iterated groups are named A and B, the result is
   * "A, B & 2 others". With fewer than two known names there is no suffix, and with none the
   * result is empty. The map's Boolean values are never read.
   */
  public static String generateFromString(Map<String, Boolean> groupIds) {
    String fromString = "";
    String and = "";
    int count = 0;

    for (String groupId : groupIds.keySet()) {
      String name = null;
      if (Globals.groupMap != null && groupId != null) {
        Group group = Globals.groupMap.get(groupId);
        if (group != null) {
          name = group.getName();
        }
      }
      if (name == null) {
        // no known group name for this id
        continue;
      }

      fromString += and + name;
      and = ", ";


      count++;
      if (count == 2) {
        // just two business names
        break;
      }
    }
    if (count == 2) {
      // either `& 1 other` or `& n others`
      int numOthers = groupIds.size() - 2;
      if (numOthers == 1) {
        fromString += " & " + numOthers + " other";
      } else if (numOthers > 1) {
        fromString += " & " + numOthers + " others";
      }
    }


    return fromString;
  }

  /**
   * Lists at most three sender keys, with the last one joined by " & ". Keys Ann, Bob, Cy, Dee
   * give "Ann, Bob & Cy". Further keys are dropped with no count, and the map values are never
   * read.
   */
  public static String generateFromPeopleString(Map<String, Boolean> senderList) {
    String fromPeopleString = "";
    String and = "";
    int count = 0;

    for (String senderName : senderList.keySet()) {
      fromPeopleString += and + senderName;

      count++;
      and = ", ";
      // Set after the second name, so only the separator before the third name becomes " & ".
      if (count == 2) {
        and = " & ";
      }
      if (count == 3) {
        break;
      }
    }


    return fromPeopleString;
  }

  public static void clearPendingOfferNotifications(){
    SessionManagerHelper.getInstance().setPendingOfferNotifications(new ArrayList<>());
  }

  /**
   * Converts each Offer, in order, into a new record with groupId and groupName left null; the
   * stored pending list is not touched.
   */
  public static List<DummyOfferNotification> getDummies(List<Offer> offerNotifications) {
    List<DummyOfferNotification> dummyOfferNotifications = new ArrayList<>();
    for (Offer offerNotification : offerNotifications) {
      DummyOfferNotification dummyOfferNotification = new DummyOfferNotification(offerNotification.getAddress(), offerNotification.getBody(), offerNotification.getCoupon(), offerNotification.getExpiryTime());
      dummyOfferNotifications.add(dummyOfferNotification);
    }
    return dummyOfferNotifications;
  }

  /**
   * Appends one record per Offer to the list fetched from SessionManagerHelper, then saves that
   * whole list back with setPendingOfferNotifications.
   */
  public static void addOriginalPendingOfferNotifications(List<Offer> offerNotifications){
    List<DummyOfferNotification> pendingOfferNotifications = SessionManagerHelper.getInstance().getPendingOfferNotifications();
    for (Offer offerNotification : offerNotifications) {
      pendingOfferNotifications.add(new DummyOfferNotification(offerNotification.getAddress(), offerNotification.getBody(), offerNotification.getCoupon(), offerNotification.getExpiryTime()));
    }


    SessionManagerHelper.getInstance().setPendingOfferNotifications(pendingOfferNotifications);
  }

  /**
   * Wraps the single Offer in a one-element list so it goes through the same append-and-save path.
   */
  public static void addSingleOriginalPendingOfferNotification(Offer pendingOfferNotifications){
    ArrayList<Offer> offerNotifications = new ArrayList<>();
    offerNotifications.add(pendingOfferNotifications);
    addOriginalPendingOfferNotifications(offerNotifications);
  }

  public static void addPendingOfferNotifications(List<DummyOfferNotification> offerNotifications) {
    List<DummyOfferNotification> pendingOfferNotifications = SessionManagerHelper.getInstance().getPendingOfferNotifications();
    for (DummyOfferNotification offerNotification : offerNotifications) {
      pendingOfferNotifications.add(offerNotification);
    }

    SessionManagerHelper.getInstance().setPendingOfferNotifications(pendingOfferNotifications);
  }

  /**
   * Entries that share groupId and coupon collapse to the one with the largest expiryTime. For
   * example, (g1, SAVE, 100) followed by (g1, SAVE, 200) keeps the 200 entry. On a tie the first
   * one seen stays, because only a strictly later expiry replaces it. Null entries are dropped,
   * and a null groupId becomes the text "null" in the key. The result follows HashMap iteration
   * order, not input order.
   */
  public static List<DummyOfferNotification> deduplicate(List<DummyOfferNotification> pendingNotifications) {
    // dedup algorithm
    // - if same group AND coupon code, keep the latest expiry

    Map<String, DummyOfferNotification> deduplicationMap = new HashMap<>();

    for (DummyOfferNotification pendingNotification : pendingNotifications) {
      // If group and coupon key is not present in deduplicationMap, add to deduplicationMap.
      // Otherwise, replace item from deduplicationMap with latest one based on expiryTime.
      if (pendingNotification == null) {
        continue;
      }

      String key = pendingNotification.groupId + ":" + pendingNotification.coupon;
      if (deduplicationMap.get(key) == null) {
        deduplicationMap.put(key, pendingNotification);
      } else if (deduplicationMap.get(key) != null) {
        if (pendingNotification.expiryTime > deduplicationMap.get(key).expiryTime) {
          deduplicationMap.put(key, pendingNotification);
        }
      }
    }

    // Add all deduplicated pendingNotifications to an ArrayList
    List<DummyOfferNotification> dedupedNotifications = new ArrayList<>();

    for (String key : deduplicationMap.keySet()) {
      dedupedNotifications.add(deduplicationMap.get(key));
    }

    return dedupedNotifications;
  }
}
