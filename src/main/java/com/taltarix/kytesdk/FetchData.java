/*
 * Fetches sender groups from the server, merges them into the shared in-memory maps and the SQLite
 * store, then requests and loads the templates of the relevant groups. Control starts in
 * getUpdatedGroupsFromServer, whose GET response runs loadGroups on a new thread; loadGroups
 * builds a batched template query and POSTs it, and that response runs loadTemplates on another
 * new thread. loadTemplates persists the templates, clears the stored first-time flag, triggers
 * reprocessing and reports success as a null result through reportResult. The steps share state
 * through the static maps and cursors in Globals, the fetchFirstTime field, and the OnlineTrack
 * timers, which are started and paused as each stage begins and ends.
 */
package com.taltarix.kytesdk;

import com.android.volley.VolleyError;
import com.taltarix.kytesdk.data_loaders.ReprocessService;
import com.taltarix.kytesdk.sms_models.Group;
import com.taltarix.kytesdk.sms_models.SmsHelper;
import com.taltarix.kytesdk.sms_models.SqliteGroup;
import com.taltarix.kytesdk.sms_models.SqliteTemplate;
import com.taltarix.kytesdk.sms_models.Template;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.SenderSubIdTable;
import com.taltarix.kytesdk.sqlite.SendersTable;
import com.taltarix.kytesdk.sqlite.SessionManager;
import com.taltarix.kytesdk.sqlite.SessionManagerHelper;
import com.taltarix.kytesdk.sqlite.TemplateTable;
import com.taltarix.kytesdk.tool.ApiRequest;
import com.taltarix.kytesdk.utils.CallbackUtils;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Logtag;
import com.taltarix.kytesdk.utils.Utility;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchData {
    
    /**
     * Always added to the set of groups whose templates are queried, even when no local sender
     * maps to them; duplicates with matched groups collapse in the LinkedHashSet.
     */
    public static final ArrayList<String> defaultGroupIds = new ArrayList<>(Arrays.asList(
            "l9sq6agtr3",
            "bnfn2amedr",
            "nb747tekcq",
            "k3zkl6j9p9",
            "dt9zg9ijd5"
    ));
    
    public CallbackUtils.CallbackWithError callback;
    /**
     * When true, the groups URL uses the epoch cursor, the senders and templates tables are
     * cleared before insert, and template queries are sent without an updatedAt cursor.
     */
    public boolean fetchFirstTime;
    
    /**
     * Passing true forces a first-time fetch; passing false defers to the stored session flag, so
     * false cannot override a stored true.
     */
    public FetchData(CallbackUtils.CallbackWithError callback, boolean newfetchFirstTime) {
        this.callback = callback;
        if (newfetchFirstTime) {
            this.fetchFirstTime = newfetchFirstTime;
        } else {
            this.fetchFirstTime = SessionManagerHelper.getInstance().getFetchFirstTime();
        }
    }
    
    /**
     * Must run off the response thread because it does database work and starts the template
     * request. A missing gid, name, logo, updatedAt or senderIdList throws JSONException, which
     * aborts the batch before anything is written to the database.
     */
    public static void loadGroups(final FetchData data, final JSONArray groups) throws JSONException {
        
        // Null input ends the chain here: no template request is sent and no reprocessing is
        // triggered.
        if (groups == null) {
            data.reportResult("ERROR_NULL_GROUPS_JSONARRAY");
            return;
        }
        
        if (Logtag.isSqlite) {
            groups.length();
        }
        
        ArrayList<SqliteGroup> sqliteGroupArrayList = new ArrayList<>();
        ArrayList<String> syncLogFetchedGroupIds = new ArrayList<>();
        
        // The map can still be null before the first load, so it is created lazily.
        if (Globals.groupMap == null) {
            Globals.groupMap = new ConcurrentHashMap<>();
        }
        for (int j = 0; j < groups.length(); j++) {
            
            JSONObject groupJson = groups.getJSONObject(j);
            String _id = groupJson.getString("gid");
            String name = groupJson.getString("name");
            String logo = groupJson.getString("logo");
            String updatedAt = groupJson.getString("updatedAt");
            
            // Optional fields fall back to null rather than an empty string.
            String templateUpdatedAt = groupJson.optString("templateUpdatedAt", null);
            
            String senderIdList = groupJson.getString("senderIdList");
            boolean deleted = groupJson.optBoolean("deleted", false);
            
            String extras = groupJson.optString("extras", null);
            String publicOfferStatus = groupJson.optString("publicOfferStatus", null);
            String publicOfferConfig = groupJson.optString("publicOfferConfig", null);
            
            // The deleted flag is stored as 1 or 0 for the SQLite row.
            SqliteGroup sqliteGroup = new SqliteGroup(_id, name, logo, updatedAt, templateUpdatedAt, senderIdList, deleted ? 1 : 0, extras, publicOfferStatus, publicOfferConfig);
            sqliteGroupArrayList.add(sqliteGroup);
            
            Group group = new Group(sqliteGroup);
            
            // A new group is inserted; an existing one is updated in place, so the object already
            // held in the map is kept rather than replaced.
            if (Globals.groupMap.get(group.get_id()) == null) {
                Globals.groupMap.put(group.get_id(), group);
                syncLogFetchedGroupIds.add(group.get_id());
    
                if (Logtag.isSqlite) {
                    group.getName();
                    group.get_id();
                    group.getSenderIdList();
                    group.getTemplateUpdatedAt();
                    group.getExtras();
                }
            } else {
                if (Logtag.isSqlite) {
                    group.getName();
                    group.get_id();
                    group.getSenderIdList();
                    group.getTemplateUpdatedAt();
                    group.getExtras();
                }
                Globals.groupMap.get(group.get_id()).update(group);
            }
            
            JSONArray parsedSenderList = group.getSenderIdListParsed();
            if (parsedSenderList != null) {
                for (int j1 = 0; j1 < parsedSenderList.length(); j1++) {
                    if (Globals.senderSubIdToGroupMap == null) {
                        Globals.senderSubIdToGroupMap = new ConcurrentHashMap<>();
                    }
                    try {
                        // Keys are lowercased, and the first group to claim a sender keeps it; a
                        // later group listing the same sender does not overwrite the mapping. A
                        // bad element is logged and skipped.
                        if (Globals.senderSubIdToGroupMap.get(parsedSenderList.getString(j1).toLowerCase()) == null)
                            Globals.senderSubIdToGroupMap.put(parsedSenderList.getString(j1).toLowerCase(), group.get_id());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
    
            // Keeps the newest group updatedAt seen, which becomes the cursor in the next groups
            // URL when no other cursor applies.
            if (Utility.isGreaterISOTimestamp(group.getUpdatedAt(), Globals.latestGroupUpdatedAt)) {
                Globals.latestGroupUpdatedAt = group.getUpdatedAt();
            }
            
        }
        
        boolean fetchFirstTime = data.fetchFirstTime;
        
        //insert in db..
        if (sqliteGroupArrayList.size() != 0) {
            
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
            
            if (fetchFirstTime) {
                //first time clear all
                databaseHelper.clearAllData("senders");
            }
            
            SendersTable.getInstance().insertAll(databaseHelper, sqliteGroupArrayList);
            if (Logtag.isSqlite) {
                int i = sqliteGroupArrayList.size();
            }
        }
        
        //load template
        
        SqliteDataLoader.OnlineTrack.processApiG.pause();
        SqliteDataLoader.OnlineTrack.fetchApiT.start();
        
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
        SenderSubIdTable senderSubIdTable = SenderSubIdTable.getInstance();
        // The loop below reads Globals.senderSubIdMap after this call.
        senderSubIdTable.createSenderSubIdMap(databaseHelper);
        
        
        // Insertion order is kept and duplicates are dropped: groups matched from local senders
        // come first, then the defaults.
        LinkedHashSet<String> finalGroupIdsToFetchTemplates = new LinkedHashSet<>();
        
        if (Globals.senderSubIdMap != null && Globals.groupMap != null && Globals.senderSubIdToGroupMap != null) {
            // A group is queried only when one of its senders appears in senderSubIdMap; for
            // example, a key "abc" mapped to group "g1" adds "g1".
            for (Map.Entry<String, Boolean> entry : Globals.senderSubIdMap.entrySet()) {
                if (Globals.senderSubIdToGroupMap.get(entry.getKey()) != null) {
                    finalGroupIdsToFetchTemplates.add(Globals.senderSubIdToGroupMap.get(entry.getKey()));
                }
            }
        }
        
        finalGroupIdsToFetchTemplates.addAll(defaultGroupIds);
        
        JSONObject query = new JSONObject();
        JSONArray queries = new JSONArray();
        
        for (String groupId : finalGroupIdsToFetchTemplates) {
            
            // The outcome is one of three: "dontFetch" skips the group, null asks for all
            // templates, and a timestamp asks only for templates newer than it.
            String templateUpdatedAtt;
            
            if (Globals.groupMap != null && Globals.groupMap.get(groupId) != null) {
                Group groupJ = Globals.groupMap.get(groupId);
                
                if (Globals.templateMap != null) {
                    List<String> templateIdList = groupJ.getTemplateIdList();
                    
                    String groupTemplateUpdatedAt = groupJ.getTemplateUpdatedAt();
                    
                    // A group with no templateUpdatedAt, blank or the literal "null", is skipped
                    // entirely; this check precedes the first-time check, so it applies on a first
                    // fetch as well.
                    if (Utility.isBlank(groupTemplateUpdatedAt) || groupTemplateUpdatedAt.equals("null")) {
                        templateUpdatedAtt = "dontFetch";
                        
                    } else if (data.fetchFirstTime) {
                        templateUpdatedAtt = null;
                        
                    } else {
                        
                        // Computes the newest updatedAt among the group's known templates,
                        // starting from the epoch.
                        if (templateIdList != null && templateIdList.size() > 0) {
                            String latestTemplateUpdatedAt = "1970-01-01T00:00:00.000Z";
                            
                            for (int j = 0; j < templateIdList.size(); j++) {
                                
                                Template template = Globals.templateMap.get(templateIdList.get(j));
                                
                                // Templates absent from the map or lacking a usable updatedAt are
                                // ignored; if none qualify, the cursor stays at the epoch.
                                if (template != null && !(Utility.isBlank(template.getUpdatedAt())) && !template.getUpdatedAt().equals("null") && Utility.isoToDateFormat(template.getUpdatedAt()).after(Utility.isoToDateFormat(latestTemplateUpdatedAt))) {
                                    latestTemplateUpdatedAt = template.getUpdatedAt();
                                }
                            }
                            
                            templateUpdatedAtt = latestTemplateUpdatedAt;
                            
                            // skip the group when its templates are already up to date
                            if (Utility.isoToDateFormat(groupTemplateUpdatedAt).compareTo(Utility.isoToDateFormat(templateUpdatedAtt)) == 0) {
                                templateUpdatedAtt = "dontFetch";
                            }
                        } else {
                            // A group with no known template ids gets a full fetch.
                            templateUpdatedAtt = null;
                        }
                    }
                } else {
                    // No template map yet, or a group id not in groupMap (such as a default id the
                    // server did not return), also gets a full fetch.
                    templateUpdatedAtt = null;
                }
                
            } else {
                templateUpdatedAtt = null;
            }
            
            if (templateUpdatedAtt != null && templateUpdatedAtt.equals("dontFetch")) {
                continue;
            }
            
            try {
                JSONObject query1 = new JSONObject();
                
                // Both null and the literal string "null" become JSON null in the query.
                if (templateUpdatedAtt != null && !templateUpdatedAtt.equals("null")) {
                    query1.put("updatedAt", templateUpdatedAtt);
                } else {
                    query1.put("updatedAt", JSONObject.NULL);
                }
                
                query1.put("group", groupId);
                
                queries.put(query1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        // With no group left to query, the query becomes null and the else branch at the end of
        // this method runs instead.
        if (queries.length() == 0) {
            query = null;
        } else {
            try {
                query.put("queries", queries);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        if (Logtag.isOffer) {
            String message = "Fetch group template query : " + query;
        }
        
        JSONObject templatesObj = query;
        //end loading templates...
        
        if (templatesObj != null) {
            
            if (templatesObj.getJSONArray("queries") != null && templatesObj.getJSONArray("queries").length() > 0) {
                for (int i = 0; i < templatesObj.getJSONArray("queries").length(); i++) {
                    try {
                        //subtract 1 minute from server time
                        String tempServerDate = templatesObj.getJSONArray("queries").getJSONObject(i).getString("updatedAt").trim();
                        if (templatesObj.getJSONArray("queries").getJSONObject(i).getString("updatedAt").trim().equalsIgnoreCase("null") ||
                                templatesObj.getJSONArray("queries").getJSONObject(i).getString("updatedAt").trim().isEmpty()) {
                            
                        } else {
                            SimpleDateFormat dateFormaterServer = Constants.dateFormaterServer;
                            Date d = dateFormaterServer.parse(templatesObj.getJSONArray("queries").getJSONObject(i).getString("updatedAt").trim());
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(d);
                            cal.add(Calendar.MINUTE, -1);
                            tempServerDate = dateFormaterServer.format(cal.getTime());
                            templatesObj.getJSONArray("queries").getJSONObject(i).put("updatedAt", tempServerDate);
                        }
                        
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            
            if (Logtag.isSqlite) {
                templatesObj.toString();
            }
            
            // method 1 is POST
            ApiRequest templateRequest = new ApiRequest(1, Constants.templateUrl, templatesObj, new Response.Listener<ApiRequest.ApiResponse>() {
                @Override
                public void onResponse(ApiRequest.ApiResponse response) {
                    //end template fetch request
                    SqliteDataLoader.OnlineTrack.fetchApiT.pause();
                    SqliteDataLoader.OnlineTrack.processApiT.start();
                    
                    Object templates = response.payload;
                    
                    if (Logtag.isSqlite) {
                        String message = "get templates payload=" + templates;
                    }
                    
                    // A payload that is not a JSONArray ends the chain with an error; in that case
                    // the one-time upgrade step below is also skipped.
                    if (templates == null | !(templates instanceof JSONArray)) {
                        data.reportResult("ERROR_PARSING_TEMPLATES_RESPONSE");
                        return;
                    }

                    final JSONArray templates1 = (JSONArray) templates;
                    
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                loadTemplates(data, templates1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                data.reportResult("ERROR_UPDATING_TEMPLATES_JSONEXCEPTION");
                            }
                        }
                    };
                    
                    // loadTemplates runs concurrently with the upgrade step below; that step does
                    // not wait for parsing to finish.
                    new Thread(r).start();
                    
                    SessionManager sessionManager = SessionManager.getInstance();
                    // One-time step guarded by a session flag: it runs once and the flag is then
                    // set; the empty-query branch does the same.
                    if (!sessionManager.getIsOnUpgradeTemplatesLoaded()) {
                        SmsHelper.addOffersOnUpgrade();
                        
                        sessionManager.setIsOnUpgradeTemplatesLoaded(true);
                    }
                    
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (Logtag.isSqlite) {
                        String message = "error class" + error.getClass();
                    }
                    
                    // Both kinds of failure report the same result; no reprocessing runs, and the
                    // first-time flag stays as it was, so the next run repeats the same kind of
                    // fetch.
                    if (error instanceof ApiRequest.ApiError) {
                        Object payload = ((ApiRequest.ApiError) error).payload;
                        if (Logtag.isSqlite) {
                            String message = "get error payload=" + payload;
                        }
                    } else {
                        
                        if (Logtag.isSqlite) {
                            String message = error.getMessage();
                        }
                    }
                    
                    data.reportResult("ERROR_FETCHING_TEMPLATES");
                }
            });
            
            
            if (KyteSDK.getRequestQueue() == null) {
                KyteSDK.getRequestQueue();
            }
            KyteSDK.getRequestQueue().add(templateRequest);
            
        } else {
            // Nothing to fetch: a non-null message is reported, and reprocessing runs over
            // existing data; the first-time flag is not cleared on this path.
            data.reportResult("templatesObj query null " + data.fetchFirstTime);
            
            SessionManager sessionManager = SessionManager.getInstance();
            if (!sessionManager.getIsOnUpgradeTemplatesLoaded()) {
                SmsHelper.addOffersOnUpgrade();
                sessionManager.setIsOnUpgradeTemplatesLoaded(true);
            }
            
            ReprocessService.reprocessAfterLoading();
        }
    }
    
    /**
     * Merges templates into the global maps, persists them, then triggers reprocessing and reports
     * null as success. With a null array every step is skipped except pausing the timer and
     * reporting null, and the first-time flag is not cleared.
     */
    public static void loadTemplates(FetchData data, final JSONArray templates) throws JSONException {
        
        if (templates != null) {
            if (Globals.groupMap == null) {
                Globals.groupMap = new ConcurrentHashMap<>();
            }
            if (Globals.templateMap == null) {
                Globals.templateMap = new ConcurrentHashMap<>();
            }
            
            ArrayList<SqliteTemplate> sqliteTemplateArrayList = new ArrayList<>();
            for (int i = 0; i < templates.length(); i++) {
                
                JSONObject templateObj = templates.getJSONObject(i);
                // Only tid and group are required; the whole raw object is stored as the template
                // body.
                String template_id = templateObj.getString("tid");
                String group_id = templateObj.getString("group");
                
                String templateJson = templateObj.toString();
                
                SqliteTemplate sqliteTemplate = new SqliteTemplate(template_id, group_id, templateJson);
                sqliteTemplateArrayList.add(sqliteTemplate);
                
                Template template = new Template(sqliteTemplate);
                
                // A new template is added to its group's template id list only if that group is in
                // groupMap; an existing template is updated in place and the group lists are left
                // alone.
                if (Globals.templateMap.get(template.get_id()) == null) {
                    
                    Globals.templateMap.put(template.get_id(), template);
                    
                    Group group = Globals.groupMap.get(template.getGroup());
                    if (group != null)
                        group.addToTemplateIdList(template.get_id());
                    
                    if (Logtag.isSqlite) {
                        String group1 = template.getGroup();
                        String regex = template.getRegex();
                    }
                } else {
                    Globals.templateMap.get(template.get_id()).update(template);
                    if (Logtag.isSqlite) {
                        String group1 = template.getGroup();
                        String regex = template.getRegex();
                    }
                }
                
            }
            
            boolean fetchFirstTime = data.fetchFirstTime;
            if (sqliteTemplateArrayList.size() != 0) {
                
                DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
                
                // The templates table is cleared only on a first fetch with a non-empty batch,
                // just before the insert.
                if (fetchFirstTime) {
                    //first time clear all
                    databaseHelper.clearAllData("templates");
                }
                
                TemplateTable.getInstance().insertAll(databaseHelper, sqliteTemplateArrayList);
                if (Logtag.isSqlite) {
                    int i = sqliteTemplateArrayList.size();
                }
            }
            
            // Cleared after any non-null array, even an empty one, so later runs use incremental
            // cursors.
            SessionManagerHelper.getInstance().setFetchFirstTime(false);
            
            // Targeted reprocessing needs both a finished online setup and at least one fetched
            // template; otherwise a plain reprocess runs. The id map is a set of fetched template
            // ids, each mapped to true.
            if ((SessionManager.getInstance().getIsOnlineSetupDone()) && sqliteTemplateArrayList.size() > 0) {
                
                int size = sqliteTemplateArrayList.size();
                
                HashMap<String, Boolean> templateIdMap = new HashMap<>();
                for (SqliteTemplate entry : sqliteTemplateArrayList) {
                    templateIdMap.put(entry.get_id(), true);
                }
    
                // reprocess only with the fetched templates
                ReprocessService.markRestart(2, templateIdMap);
                
                ReprocessService.reprocessAfterLoading();
                
            } else {
                
                int size = sqliteTemplateArrayList.size();
                
                ReprocessService.reprocessAfterLoading();
            }
        }
        
        // Runs even when templates is null, closing the template processing timer.
        SqliteDataLoader.OnlineTrack.processApiT.pause();
        
        data.reportResult(null);
    }
    
    /**
     * Delivers the result on a new thread, so the caller never blocks; with no callback the result
     * is dropped. Within this class a null result means success and any string describes an error
     * or empty outcome, and separate calls may arrive in any order.
     */
    public final void reportResult(final String result) {
        if (callback == null) {
            return;
        }
        
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.callback(new CallbackUtils.CallbackResult(result));
            }
        }).start();
    }
    
    /**
     * Set when a stored groups timestamp chose the URL; the stored value is cleared only after
     * those groups load.
     */
    public boolean usingGroupsTs = false;
    
    /**
     * Entry point of the whole fetch chain; the result reaches the callback through reportResult.
     */
    public void getUpdatedGroupsFromServer() {
        
        // First raises each group's templateUpdatedAt to the newest updatedAt among its known
        // templates; for example, a group at T1 with a template at T2 > T1 is set to T2.
        if (Globals.templateMap != null) {
            for (String key : Globals.templateMap.keySet()) {
                Template t = Globals.templateMap.get(key);
                String gid = t.getGroup();
                Group g = Globals.groupMap.get(gid);
                if (g != null) {
                    if (Utility.isGreaterISOTimestamp(t.getUpdatedAt(), g.getTemplateUpdatedAt())) {
                        g.setTemplateUpdatedAt(t.getUpdatedAt());
                    }
                }
            }
        }
        
        String fetchGroupsTs = SessionManagerHelper.getInstance().getFetchGroupsTs();
        // Cursor precedence: the epoch on a first fetch, then a stored groups timestamp if
        // present, and otherwise latestGroupUpdatedAt from earlier loads.
        String finalUrl = Constants.groupsUrl + Globals.latestGroupUpdatedAt;
        if (fetchFirstTime) {
            finalUrl = Constants.groupsUrl + "1970-01-01T00:00:00.000Z";
        } else if (fetchGroupsTs != null) {
            try {
                // Parsed only to validate it; an unparseable stored value is reset to the epoch in
                // the session, so a full groups fetch follows.
                Date normalTsDate = Utility.isoToDateFormat(fetchGroupsTs);
                finalUrl = Constants.groupsUrl + fetchGroupsTs;
                usingGroupsTs = true;
            } catch (Exception e) {
                e.printStackTrace();
                SessionManagerHelper.getInstance().setFetchGroupsTs("1970-01-01T00:00:00.000Z");
                finalUrl = Constants.groupsUrl + "1970-01-01T00:00:00.000Z";
                usingGroupsTs = true;
            }
            
        }
        
        //start group fetch request
        SqliteDataLoader.OnlineTrack.fetchApiG.start();
        
        // method 0 is GET
        final ApiRequest groupApiRequest = new ApiRequest(0, finalUrl, null, new Response.Listener<ApiRequest.ApiResponse>() {
            @Override
            public void onResponse(ApiRequest.ApiResponse response) {
                //end group fetch request
                SqliteDataLoader.OnlineTrack.fetchApiG.pause();
                SqliteDataLoader.OnlineTrack.processApiG.start();
                
                Object groups = response.payload;
                
                if (Logtag.isSqlite) {
                    String message = "get senders payload=" + groups;
                }
                
                // An invalid payload ends the chain here, and no template request is sent.
                if (groups == null | !(groups instanceof JSONArray)) {
                    reportResult("ERROR_FETCHING_GROUPS_INVALID_PAYLOAD");
                    return;
                }
                
                final JSONArray groups1 = (JSONArray) groups;
                
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            loadGroups(FetchData.this, groups1);
                            // Cleared only when loadGroups returns without a JSONException; on
                            // failure the stored timestamp remains for the next attempt.
                            if (usingGroupsTs) {
                                SessionManagerHelper.getInstance().setFetchGroupsTs(null);
                            }
                            groups1.length();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            reportResult("ERROR_PARSING_GROUPS");
                        }
                    }
                };
                
                new Thread(r).start();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (Logtag.isSqlite) {
                    String message = "error class" + error.getClass();
                }
                
                if (error instanceof ApiRequest.ApiError) {
                    Object payload = ((ApiRequest.ApiError) error).payload;
                    if (Logtag.isSqlite) {
                        String message = "get error payload=" + payload;
                    }
                } else {
                    
                    if (Logtag.isSqlite) {
                        String message = error.getMessage();
                    }
                }
                
                // Network or server failure is reported; no loading or reprocessing follows.
                reportResult("ERROR_FETCHING_GROUPS");
            }
        });
        
        
        if (KyteSDK.getRequestQueue() == null) {
            KyteSDK.getRequestQueue();
        }
        KyteSDK.getRequestQueue().add(groupApiRequest);
    }
}
