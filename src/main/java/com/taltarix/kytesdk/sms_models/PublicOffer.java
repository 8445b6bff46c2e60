/*
 * Plain data holder for one offer. The constructor copies its ten arguments into the matching
 * public fields with no checks, keeping nulls and the list reference as given.
 */
package com.taltarix.kytesdk.sms_models;

import java.util.List;

public class PublicOffer {
  public String _id;
  public String groupId;
  public String name;
  public List<String> bulletedDescription;
  public String description;
  public String coupon;
  public String shortTitle;
  public String title;
  /**
   * expiry and status are kept as raw strings; nothing here parses them.
   */
  public String expiry;
  public String status;


  public PublicOffer(String _id, String groupId, String name, List<String> bulletedDescription, String description, String coupon, String shortTitle, String title, String expiry, String status) {
    this._id = _id;
    this.groupId = groupId;
    this.name = name;
    this.bulletedDescription = bulletedDescription;
    this.description = description;
    this.coupon = coupon;
    this.shortTitle = shortTitle;
    this.title = title;
    this.expiry = expiry;
    this.status = status;
  }
}
