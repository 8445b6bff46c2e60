package com.taltarix.kytesdk.sms_models;

import com.taltarix.kytesdk.Constants;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group model built from a stored SqliteGroup row. Sender ids, extras and offer config are kept as
 * raw JSON strings and parsed only when asked for.
 */
public class Group {

    public static final String IRCTC_GROUP_ID = "bnfn2amedr";
    public static final String INDIAN_RAILWAY_GROUP_ID = "nb747tekcq";
    public static final String BOOK_MY_SHOW_GROUP_ID = "k3zkl6j9p9";
    public static final String PAYTM_GROUP_ID = "dt9zg9ijd5";
    public static final String OTP_GROUP_ID = "l9sq6agtr3";

    public String id;
    public String name;
    public String updatedAt;
    public String templateUpdatedAt;
    public String logo;
    public String senderIdList;
    public boolean deleted;
    public String extras;
    public String publicOfferStatus;
    public String publicOfferConfig;
    public List<String> templateIds;

    public List<String> sortedTemplateIds = null;

    /**
     * A null row leaves every field at its default: null strings and deleted false. Deleted is
     * stored as an int, and only exactly 1 maps to true.
     */
    public Group(SqliteGroup dGroup) {
        if (dGroup == null) return;
        this.id = dGroup.get_id();
        this.name = dGroup.getName();
        this.logo = dGroup.getLogo();
        this.updatedAt = dGroup.getUpdatedAt();
        this.templateUpdatedAt = dGroup.getTemplateUpdatedAt();
        this.senderIdList = dGroup.getSenderIdList();
        this.deleted = dGroup.getDeleted() == 1;
        this.extras = dGroup.getExtras();
        this.publicOfferStatus = dGroup.getPublicOfferStatus();
        this.publicOfferConfig = dGroup.getPublicOfferConfig();
    }

    /**
     * Appends each bubble number from the BUBBLES array in extras to the sender JSON array. The
     * input comes back unchanged if either string is blank, BUBBLES is absent or null, or the
     * array is empty. Numbers already present are appended again. senderList is only reassigned
     * after the loop, so malformed JSON returns the original string with no partial appends.
     */
    public String addExtrasNumberToSenderList(String senderList, String extras) {
        try {
            if(!Utility.isBlank(senderList) && !Utility.isBlank(extras)) {
                JSONObject extrasObj = new JSONObject(extras);
                JSONArray senderListArray = new JSONArray(senderList);
                if(extrasObj.isNull(Constants.BUBBLES))
                    return senderList;
                JSONArray bubbles = extrasObj.getJSONArray(Constants.BUBBLES);
                if(bubbles != null && bubbles.length() > 0) {
                    for (int i = 0; i < bubbles.length(); i++) {
                        JSONObject objBubble = bubbles.getJSONObject(i);
                        if(objBubble != null) {
                            ActionBubble bubble = new ActionBubble(objBubble);
                            senderListArray.put(bubble.getNumber());
                        }
                    }
                    senderList = senderListArray.toString();
                }
            }
        } catch(JSONException exception) {
            exception.printStackTrace();
        }
        return senderList;
    }

    /**
     * Creates the list on first use and keeps duplicates. The sorted cache is dropped, so a list
     * sorted before the group's templates arrived is sorted again.
     */
    public synchronized void addToTemplateIdList(String templateId) {
        if(templateIds == null)
            templateIds = new ArrayList<>();
        templateIds.add(templateId);
        sortedTemplateIds = null;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public String getExtras() {
        return extras;
    }

    /**
     * Parses on every call. Returns null if extras is absent or is not valid JSON.
     */
    public JSONObject getExtrasParsed() {
        if(extras != null) {
            try {
                return new JSONObject(extras);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Spaces become %20 so the logo can be used as a URL, for example "a b.png" becomes
     * "a%20b.png". No other characters are escaped.
     */
    public String getLogo() {
        if(logo != null) {
            return logo.replace(" ", "%20");
        } else {
            return logo;
        }
    }

    public String getName() {
        return name;
    }

    public String getPublicOfferConfig() {
        return publicOfferConfig;
    }

    /**
     * Only a successful parse is cached, so an invalid config is re-parsed on each call.
     * setPublicOfferConfig does not clear the cache.
     */
    public JSONObject getPublicOfferConfigParsed() {
        if(parsedPublicOfferConfig != null)
            return parsedPublicOfferConfig;
        if(publicOfferConfig != null) {
            try {
                parsedPublicOfferConfig = new JSONObject(publicOfferConfig);
                return parsedPublicOfferConfig;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public JSONObject parsedPublicOfferConfig;

    public String getPublicOfferStatus() {
        return publicOfferStatus;
    }

    public String getSenderIdList() {
        return senderIdList;
    }

    public JSONArray getSenderIdListParsed() {
        if(senderIdList != null) {
            try {
                return new JSONArray(senderIdList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public synchronized List<String> getSortedTemplateIdList() {
        // The sorted list is cached after the first call
        if(sortedTemplateIds != null)
            return sortedTemplateIds;

        // Sorts a copy, so templateIds keeps its insertion order.
        List<String> templateIdList = templateIds == null ? new ArrayList<>() : new ArrayList<>(templateIds);
        // The list is cached before sorting, so it is still cached and returned if the comparator
        // throws.
        sortedTemplateIds = templateIdList;
        try {
            if(sortedTemplateIds != null) {
                Collections.sort(sortedTemplateIds, new Comparator<String>() {
                    @Override
                    public int compare(String id1, String id2) {
                        // Without a template map every pair compares equal, and the stable sort
                        // leaves the copy order as it is.
                        if(Globals.templateMap == null) return 0;

                        Template t1 = Globals.templateMap.get(id1);
                        Template t2 = Globals.templateMap.get(id2);

                        // Ids with no known template sort after ids that have one.
                        if(t1 == null) {
                            return t2 == null ? 0 : 1;
                        } else if(t2 == null) {
                            return -1;
                        }

                        return Template.compare(t1, t2);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utility.logMyExeption("group : " + name, e);
            Utility.logMyExeption("sortedTemplateIdList : " + sortedTemplateIds, e);
        }
        new StringBuilder("sorting after ").append(sortedTemplateIds).toString();
        return sortedTemplateIds;
    }

    public List<String> getTemplateIdList() {
        return templateIds;
    }

    public String getTemplateUpdatedAt() {
        return templateUpdatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String get_id() {
        return id;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublicOfferConfig(String publicOfferConfig) {
        this.publicOfferConfig = publicOfferConfig;
    }

    public void setPublicOfferStatus(String publicOfferStatus) {
        this.publicOfferStatus = publicOfferStatus;
    }

    public void setSenderIdList(String senderIdList) {
        this.senderIdList = senderIdList;
    }

    public void setTemplateIdList(List<String> templateIdList) {
        this.templateIds = templateIdList;
    }

    public void setTemplateUpdatedAt(String templateUpdatedAt) {
        this.templateUpdatedAt = templateUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void set_id(String id) {
        this.id = id;
    }


    /**
     * Copies only these fields. Id, extras, offer fields and template ids are kept. getLogo
     * returns the escaped form, so logo takes the %20 version.
     */
    public void update(Group group) {
        this.name = group.getName();
        this.updatedAt = group.getUpdatedAt();
        this.deleted = group.getDeleted();
        this.logo = group.getLogo();
        this.senderIdList = group.getSenderIdList();
        this.templateUpdatedAt = group.getTemplateUpdatedAt();
    }
}
