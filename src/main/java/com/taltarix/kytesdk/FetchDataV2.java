/*
 * Fetches sender groups and message templates from the server and merges them into the shared maps
 * in Globals and into SQLite tables. FetchG sends a GET with a since-timestamp, then on a worker
 * thread parses the array into groups, merges them into Globals.groupMap, maps each lowercased
 * sender id to its group and bulk-inserts the senders table. FetchT posts one query per relevant
 * group, skipping groups whose templates look current, then merges the returned templates into
 * Globals.templateMap, writes the templates table and triggers reprocessing. Templates attach only
 * to groups already in groupMap, and FetchT picks its groups from groupMap and
 * senderSubIdToGroupMap, so it relies on group data loaded earlier. Both report through a callback
 * on a new thread: a null error means success, otherwise it is an error code string.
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

public class FetchDataV2 {
    /**
     * Group ids added to every template query set after the groups matched from local sender ids,
     * so these groups are always queried unless judged current; the list is public and mutable, so
     * any change to it alters every later template fetch.
     */
    public static final ArrayList<String> defaultGroupIds = new ArrayList<String>(Arrays.asList(
            "l9sq6agtr3", "bnfn2amedr", "nb747tekcq", "k3zkl6j9p9", "dt9zg9ijd5"
    ));

    /**
     * One groups fetch run: fetchFirstTime chooses an epoch-based full reload with a table wipe,
     * and usedStoredTimestamp records whether the URL came from the session's stored timestamp so
     * that value can be cleared after processing succeeds.
     */
    public static class FetchG {
        public boolean fetchFirstTime;
        /**
         * Set by getUpdatedGroupsFromServer when the stored timestamp, or its epoch reset, built
         * the URL; checked after processGroups returns without throwing to clear the stored value,
         * so the next run falls back to Globals.latestGroupUpdatedAt.
         */
        public boolean usedStoredTimestamp = false;
        /**
         * May be null, in which case notifyCallback reports nothing.
         */
        public CallbackUtils.CallbackWithError callback;

        public FetchG(CallbackUtils.CallbackWithError callback, boolean fetchFirstTime) {
            this.callback = callback;
            // Passing true forces a full reload; passing false defers to the persisted flag, which
            // processTemplates sets to false once a non-null template payload is handled, so a run
            // can still be first-time because templates never finished loading before.
            this.fetchFirstTime = fetchFirstTime? fetchFirstTime: SessionManagerHelper.getInstance().getFetchFirstTime();
        }

        /**
         * Runs on the worker thread started by the response listener. Required keys (gid, name,
         * logo, updatedAt, senderIdList) are read with getString, so a missing one throws
         * JSONException mid-loop: groups merged before it stay in groupMap, but nothing reaches
         * the database because the insert comes after the loop.
         */
        public static void processGroups(FetchG task, JSONArray payload) throws JSONException {
            // Nothing is touched on a null payload; only the error code is reported.
            if (payload == null) {
                task.notifyCallback("ERROR_NULL_GROUPS_JSONARRAY");
                return;
            }

            boolean isSqlite = Logtag.isSqlite;
            if (isSqlite) {
                payload.length();
            }
            boolean fetchFirstTime = task.fetchFirstTime;
            ArrayList<SqliteGroup> groups = new ArrayList<>();
            ArrayList<String> groupIds = new ArrayList<>();
            // Created lazily; the templates path does the same, so either fetch may run first.
            if (Globals.groupMap == null) {
                Globals.groupMap = new ConcurrentHashMap<>();
            }
            for (int i = 0; i < payload.length(); i++) {
                JSONObject object = payload.getJSONObject(i);
                String gid = object.getString("gid");
                String name = object.getString("name");
                String logo = object.getString("logo");
                String updatedAt = object.getString("updatedAt");
                // Optional keys default to null rather than empty text when absent.
                String templateUpdatedAt = object.optString("templateUpdatedAt", null);
                String senderIdList = object.getString("senderIdList");
                int deleted = 0;
                // Stored as a 0/1 integer for the table; a missing key counts as not deleted.
                if (object.optBoolean("deleted", false)) {
                    deleted = 1;
                }
                String extras = object.optString("extras", null);
                String publicOfferStatus = object.optString("publicOfferStatus", null);
                String publicOfferConfig = object.optString("publicOfferConfig", null);
                SqliteGroup sqliteGroup = new SqliteGroup(gid, name, logo, updatedAt, templateUpdatedAt,
                        senderIdList, deleted, extras, publicOfferStatus, publicOfferConfig);
                groups.add(sqliteGroup);
                // A known id keeps its existing Group instance and has update() called on it
                // instead of a replacement entry, so anything already holding that object, such as
                // its template id list, still points at the live entry.
                Group group = new Group(sqliteGroup);
                if (Globals.groupMap.get(group.get_id()) == null) {
                    Globals.groupMap.put(group.get_id(), group);
                    groupIds.add(group.get_id());
                    if (isSqlite) {
                        group.getName();
                        group.get_id();
                        group.getSenderIdList();
                        group.getTemplateUpdatedAt();
                        group.getExtras();
                    }
                } else {
                    if (isSqlite) {
                        group.getName();
                        group.get_id();
                        group.getSenderIdList();
                        group.getTemplateUpdatedAt();
                        group.getExtras();
                    }
                    Globals.groupMap.get(group.get_id()).update(group);
                }
                // Each sender id is keyed in lowercase and the first group to claim it wins; if
                // groups A then B both list "ABC", the map holds "abc" to A. An unreadable entry
                // is skipped by the catch and the loop goes on.
                JSONArray senderIdListParsed = group.getSenderIdListParsed();
                if (senderIdListParsed != null) {
                    for (int j = 0; j < senderIdListParsed.length(); j++) {
                        if (Globals.senderSubIdToGroupMap == null) {
                            Globals.senderSubIdToGroupMap = new ConcurrentHashMap<>();
                        }
                        try {
                            if (Globals.senderSubIdToGroupMap.get(senderIdListParsed.getString(j).toLowerCase()) == null) {
                                Globals.senderSubIdToGroupMap.put(senderIdListParsed.getString(j).toLowerCase(),
                                        group.get_id());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Keeps the newest group updatedAt seen, which the next groups URL uses as its
                // since-value when neither the first-time flag nor a stored timestamp applies.
                if (Utility.isGreaterISOTimestamp(group.getUpdatedAt(), Globals.latestGroupUpdatedAt)) Globals.latestGroupUpdatedAt = group.getUpdatedAt();
            }
                // The stage trackers switch from the parse phase to the database write phase.
                SqliteDataLoader.OnlineTrack.processApiG.pause();
                SqliteDataLoader.OnlineTrack.processApiG2.start();
                // An empty response skips the database entirely, so even a first-time run leaves
                // the senders table uncleared when no groups arrive.
                if (groups.size() != 0) {
                    DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
                    if (fetchFirstTime) {
                        // A full reload wipes the table first so groups missing from the response
                        // do not linger beside the fresh rows.
                        databaseHelper.clearAllData("senders");
                    }

                    SendersTable.getInstance().insertAll(databaseHelper, groups);
                    if (isSqlite) {
                        groups.size();
                    }
                }
                SqliteDataLoader.OnlineTrack.processApiG2.pause();
                // Success is reported even when the payload held no groups.
                task.notifyCallback(null);
        }

        /**
         * Runs the callback on a fresh thread so the caller's code never runs on, or blocks, the
         * worker or listener thread; the result wraps the error, null for success.
         */
        public final void notifyCallback(String error) {
            if (callback != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        callback.callback(new CallbackUtils.CallbackResult(error));
                    }
                }).start();
            }
        }

        /**
         * First raises each group's templateUpdatedAt to the newest updatedAt among its locally
         * known templates, then picks the since-timestamp and queues a GET. After the raise a
         * group whose templates are all local matches its newest template, so FetchT can mark it
         * dontFetch, unless the server later sends a newer templateUpdatedAt for that group.
         */
        public void getUpdatedGroupsFromServer() {
            ArrayList<String> deletedGroupIds = defaultGroupIds;
            if (Globals.templateMap != null) {
                for (String templateId: Globals.templateMap.keySet()) {
                    Template template = Globals.templateMap.get(templateId);
                    String groupId = template.getGroup();
                    Group group = Globals.groupMap.get(groupId);
                    if (group != null) {
                        if (Utility.isGreaterISOTimestamp(template.getUpdatedAt(), group.getTemplateUpdatedAt())) {
                            group.setTemplateUpdatedAt(template.getUpdatedAt());
                        }
                    }
                }
            }

            // Precedence: the first-time flag sends the epoch, then a parseable stored timestamp,
            // and otherwise the latest group timestamp seen in memory.
            String lastFetchGroupsTs = SessionManagerHelper.getInstance().getFetchGroupsTs();
            String getGroupsUrl = Constants.groupsUrl+Globals.latestGroupUpdatedAt;
            if(fetchFirstTime){
                getGroupsUrl = Constants.groupsUrl + "1970-01-01T00:00:00.000Z";
            }else if (lastFetchGroupsTs != null) {
                try {
                    // Parsing validates the stored timestamp; an invalid one resets to the epoch
                    Date lastFetchGroupsTsAsDate = Utility.isoToDateFormat(lastFetchGroupsTs);
                    getGroupsUrl = Constants.groupsUrl + lastFetchGroupsTs;
                    usedStoredTimestamp = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    // An unparseable stored value is reset to the epoch and still counts as used,
                    // so it is cleared once this fetch processes successfully.
                    SessionManagerHelper.getInstance().setFetchGroupsTs("1970-01-01T00:00:00.000Z");
                    getGroupsUrl = Constants.groupsUrl + "1970-01-01T00:00:00.000Z";
                    usedStoredTimestamp = true;
                }
            }

            // The network stage timer runs from here until a response arrives.
            SqliteDataLoader.OnlineTrack.fetchApiG.start();
            ApiRequest jsonArrayRequest = new ApiRequest(
                    0, // GET
                    getGroupsUrl,
                    null,
                    new Response.Listener<ApiRequest.ApiResponse>() {
                        @Override
                        public void onResponse(ApiRequest.ApiResponse response) {
                            // The network stage ends and the processing stage begins before the
                            // payload is checked.
                            SqliteDataLoader.OnlineTrack.fetchApiG.pause();
                            SqliteDataLoader.OnlineTrack.processApiG.start();
                            Object payload = response.payload;
                            boolean isSqlite = Logtag.isSqlite;
                            if (isSqlite) {
                                String message = "get senders payload=" + payload;
                            }
                            // Only a JSON array is processed; an object or a null payload ends the
                            // run with the invalid-payload error.
                            if (payload != null & payload instanceof JSONArray) {
                                JSONArray jsonArray = (JSONArray) payload;
                                // Parsing and the database write run on their own thread, off the
                                // response listener's thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            processGroups(FetchG.this, jsonArray);
                                            // Cleared only after processGroups returned without
                                            // throwing; on a JSONException the stored timestamp
                                            // stays, so the next run asks again from the same
                                            // point.
                                            if (usedStoredTimestamp) {
                                                SessionManagerHelper.getInstance().setFetchGroupsTs(null);
                                            }
                                            jsonArray.length();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            // Groups merged before the failure remain in memory
                                            // even though this error is reported.
                                            notifyCallback("ERROR_PARSING_GROUPS");
                                        }
                                    }
                                }).start();
                            } else {
                                notifyCallback("ERROR_FETCHING_GROUPS_INVALID_PAYLOAD");
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            boolean isSqlite = Logtag.isSqlite;
                            if (isSqlite) {
                                String message = "error class" + error.getClass();
                            }
                            // An ApiError carries a server payload while other Volley errors do
                            // not; both end with the same error code.
                            if (error instanceof ApiRequest.ApiError) {
                                Object errorPayload = ((ApiRequest.ApiError) error).payload;
                                if (isSqlite) {
                                    String message = "get error payload=" + errorPayload;
                                }
                            } else {
                                if (isSqlite) {
                                    error.getMessage();
                                }
                            }
                            notifyCallback("ERROR_FETCHING_GROUPS");
                        }
                    }
            );
            if (KyteSDK.getRequestQueue() == null) {
                KyteSDK.getRequestQueue();
            }
            // The request runs asynchronously, so this method returns before any response is
            // handled.
            KyteSDK.getRequestQueue().add(jsonArrayRequest);
        }
    }

    /**
     * One templates fetch run; fetchFirstTime decides whether the templates table is wiped and
     * whether per-group since-timestamps are worked out or omitted.
     */
    public static class FetchT {
        public boolean fetchFirstTime;
        public CallbackUtils.CallbackWithError callback;

        public FetchT(CallbackUtils.CallbackWithError callback, boolean fetchFirstTime) {
            this.callback = callback;
            // Same rule as the groups task: true forces a first-time run, false defers to the
            // persisted flag.
            this.fetchFirstTime = fetchFirstTime? fetchFirstTime: SessionManagerHelper.getInstance().getFetchFirstTime();
        }

        /**
         * Merges templates keyed by tid into templateMap; a new template joins its group's id list
         * only when that group is already in groupMap, and a repeated tid is updated in place
         * without being added to a list again, so ids are not duplicated. A null payload skips all
         * of this yet still reports success.
         */
        public static void processTemplates(FetchT task, JSONArray payload) throws JSONException {
            boolean isSqlite = Logtag.isSqlite;
            if (payload != null) {
                if (Globals.groupMap == null) {
                    Globals.groupMap = new ConcurrentHashMap<>();
                }
                if (Globals.templateMap == null) {
                    Globals.templateMap = new ConcurrentHashMap<>();
                }
                ArrayList<SqliteTemplate> templates = new ArrayList<>();
                for (int i = 0; i < payload.length(); i++) {
                    JSONObject jsonObject = payload.getJSONObject(i);
                    String tid = jsonObject.getString("tid");
                    String group = jsonObject.getString("group");
                    // The row keeps the object's full JSON text, so fields beyond tid and group
                    // are not lost.
                    SqliteTemplate sqliteTemplate = new SqliteTemplate(tid, group, jsonObject.toString());
                    templates.add(sqliteTemplate);
                    Template template = new Template(sqliteTemplate);
                    Template templateVal = Globals.templateMap.get(template.get_id());
                    if (templateVal == null) {
                        Globals.templateMap.put(template.get_id(), template);

                        Group templateGroup = Globals.groupMap.get(template.getGroup());
                        if (templateGroup != null) {
                            templateGroup.addToTemplateIdList(template.get_id());
                        }
                        if (isSqlite) {
                            template.getGroup();
                            template.getRegex();
                        }
                    } else {
                        Globals.templateMap.get(template.get_id()).update(template);
                        if (isSqlite) {
                            template.getGroup();
                            template.getRegex();
                        }
                    }

                }
                // Same wipe rule as for senders: a first-time run clears the table only when some
                // templates arrived.
                boolean fetchFirstTime = task.fetchFirstTime;
                if (templates.size() != 0) {
                    DatabaseHelper databaseHelper = DatabaseHelper.getInstance();

                    if (fetchFirstTime) {
                        databaseHelper.clearAllData("templates");
                    }
                    TemplateTable.getInstance().insertAll(databaseHelper, templates);
                    if (isSqlite) {
                        templates.size();
                    }
                }
                // Any non-null payload, even an empty one, turns off the persisted first-time
                // flag, so later runs built with false do incremental fetches.
                SessionManagerHelper.getInstance().setFetchFirstTime(false);
                // Once online setup is done and templates arrived, each returned template id is
                // marked for restart with code 2 before reprocessing; otherwise reprocessing runs
                // without marks.
                if ((SessionManager.getInstance().getIsOnlineSetupDone()) && templates.size() > 0) {
                    if (isSqlite) {
                        templates.size();
                    }
                    HashMap<String, Boolean> templateRestartMap = new HashMap<>();
                    for (SqliteTemplate template: templates) {
                        templateRestartMap.put(template.get_id(), true);
                    }
                    ReprocessService.markRestart(2, templateRestartMap);
                    ReprocessService.reprocessAfterLoading();
                } else {
                    if (isSqlite) {
                        templates.size();
                    }
                    ReprocessService.reprocessAfterLoading();
                }
            }
            // Reached for a null payload too, so the timer is paused and success reported in both
            // cases.
            SqliteDataLoader.OnlineTrack.processApiT.pause();
            task.notifyCallback(null);
        }

        /**
         * Same threading as the groups task: the callback runs on a new thread with the error or
         * null.
         */
        public final void notifyCallback(String error) {
            if (callback != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        callback.callback(new CallbackUtils.CallbackResult(error));
                    }
                }).start();
            }
        }

        /**
         * Builds one query per group to refresh: groups owning any local sender sub-id, then the
         * default ids. Each query carries the newest local template timestamp for its group, or
         * JSON null to get all its templates, and groups judged current are left out. With no
         * queries no request is sent and reprocessing runs here directly.
         */
        public void getUpdatedTemplatesFromServer() {
            SqliteDataLoader.OnlineTrack.fetchApiT.start();
            boolean isOffer = Logtag.isOffer;
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
            // Called before Globals.senderSubIdMap is read below.
            SenderSubIdTable.getInstance().createSenderSubIdMap(databaseHelper);
            // Keeps insertion order and drops repeats, so a group matched by many sender ids, or
            // also listed as a default, is queried once.
            LinkedHashSet<String> updatedGroups = new LinkedHashSet<>();
            if (Globals.senderSubIdMap != null && Globals.groupMap != null && Globals.senderSubIdToGroupMap != null) {
                for (Map.Entry<String, Boolean> senderSubId: Globals.senderSubIdMap.entrySet()) {
                    // Keys are used as stored in senderSubIdMap, while processGroups stored
                    // lowercase keys, so only lowercase sub-ids find a group.
                    if (Globals.senderSubIdToGroupMap.get(senderSubId.getKey()) != null) {
                        updatedGroups.add(Globals.senderSubIdToGroupMap.get(senderSubId.getKey()));
                    }
                }
            }
            updatedGroups.addAll(defaultGroupIds);
            JSONObject body = new JSONObject();
            JSONArray queries = new JSONArray();
            // Cases: an unknown group or no templateMap leaves updatedAt null (full fetch); a
            // blank or "null" group templateUpdatedAt means dontFetch; a first-time run or no
            // known templates also leaves null; otherwise the newest template time T1 is compared
            // with the group's T2, giving dontFetch when equal and T1 when they differ.
            for (String group: updatedGroups) {
                Group currentGroup = null;
                if (Globals.groupMap != null) {
                    currentGroup = Globals.groupMap.get(group);
                }
                // "dontFetch" marks groups whose templates are already up to date
                String updatedAt = null;
                if (currentGroup != null) {
                    if (Globals.templateMap != null) {
                        List<String> currentGroupTemplateIds = currentGroup.getTemplateIdList();
                        String currentGroupTemplateUpdatedAt = currentGroup.getTemplateUpdatedAt();
                        if (!Utility.isBlank(currentGroupTemplateUpdatedAt) && !currentGroupTemplateUpdatedAt.equals("null")) {
                            if (!fetchFirstTime && currentGroupTemplateIds != null && currentGroupTemplateIds.size() > 0) {
                                updatedAt = "1970-01-01T00:00:00.000Z";
                                // Starts from the epoch so any real template time wins; templates
                                // missing from the map or without a timestamp are ignored.
                                for (int i = 0; i < currentGroupTemplateIds.size(); i++) {
                                    Template template = Globals.templateMap.get(currentGroupTemplateIds.get(i));
                                    if (template == null || Utility.isBlank(template.getUpdatedAt()) || template.getUpdatedAt().equals("null")) {
                                        continue;
                                    }
                                    if (Utility.isoToDateFormat(template.getUpdatedAt()).after(Utility.isoToDateFormat(updatedAt))) {
                                        updatedAt = template.getUpdatedAt();
                                    }
                                }
                                Date date = Utility.isoToDateFormat(currentGroupTemplateUpdatedAt);
                                // Only an exact match skips the group; a group time newer or older
                                // than the newest local template still sends that template time.
                                int dateComparison = date.compareTo(Utility.isoToDateFormat(updatedAt));
                                if (dateComparison == 0) {
                                    updatedAt = "dontFetch";
                                }
                            }
                        } else {
                            updatedAt = "dontFetch";
                        }
                    }

                }
                if (updatedAt == null || !updatedAt.equals("dontFetch")) {
                    try {
                        JSONObject query = new JSONObject();
                        // JSONObject.NULL keeps the key present with a JSON null, since putting a
                        // plain null would remove the mapping instead.
                        if (updatedAt == null || updatedAt.equals("null")) {
                            query.put("updatedAt", JSONObject.NULL);
                        } else {
                            query.put("updatedAt", updatedAt);
                        }
                        query.put("group", group);
                        queries.put(query);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // An empty query set leaves body null, which selects the no-request branch below.
            if (queries.length() == 0) {
                body = null;
            } else {
                try {
                    body.put("queries", queries);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (isOffer) {
                String message = "Fetch group template query : " + body;
            }
            if (body != null) {
                // Move each query's timestamp back by one minute
                try {

                    // Queries whose updatedAt is JSON null are left unchanged, skipped either by
                    // the text check or by the per-entry catch, and a value the server formatter
                    // cannot parse also stays as it was.
                    if(body.getJSONArray("queries")!=null && body.getJSONArray("queries").length()>0) {
                        for (int updatedatindx = 0; updatedatindx < body.getJSONArray("queries").length(); updatedatindx++) {

                            try {
                                body.getJSONArray("queries").getJSONObject(updatedatindx).getString("updatedAt").trim();
                                if (!body.getJSONArray("queries").getJSONObject(updatedatindx).getString("updatedAt").trim().equalsIgnoreCase("null") && !body.getJSONArray("queries").getJSONObject(updatedatindx).getString("updatedAt").trim().isEmpty()) {
                                    Date EPOCH_DATE = Constants.dateFormaterServer.parse(body.getJSONArray("queries").getJSONObject(updatedatindx).getString("updatedAt").trim());
                                    Calendar calDateWithoutTime = Calendar.getInstance();
                                    calDateWithoutTime.setTime(EPOCH_DATE);
                                    // For example 10:00:30 becomes 09:59:30, so templates stamped
                                    // at or just before the newest local one are requested again;
                                    // repeats merge through update() in processTemplates.
                                    calDateWithoutTime.add(Calendar.MINUTE, -1);
                                    body.getJSONArray("queries").getJSONObject(updatedatindx).put("updatedAt", Constants.dateFormaterServer.format(calDateWithoutTime.getTime()));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                body.toString();
                // Sent as a POST to the template endpoint with the adjusted body.
                ApiRequest jsonRequest = new ApiRequest(1, // POST
                        Constants.templateUrl, body,
                        new Response.Listener<ApiRequest.ApiResponse>() {
                            @Override
                            public void onResponse(ApiRequest.ApiResponse response) {
                                SqliteDataLoader.OnlineTrack.fetchApiT.pause();
                                SqliteDataLoader.OnlineTrack.processApiT.start();
                                Object payload = response.payload;
                                boolean isSqlite = Logtag.isSqlite;
                                boolean isOffer = Logtag.isOffer;
                                if (isSqlite) {
                                    String message = "get templates payload=" + payload;
                                }
                                // A JSON array is processed on a new thread while this listener
                                // thread goes on to the upgrade-offers step, so the two run at the
                                // same time rather than in order.
                                if (payload != null & payload instanceof JSONArray) {
                                    JSONArray jsonArray = (JSONArray) payload;
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                processTemplates(FetchT.this, jsonArray);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                notifyCallback("ERROR_UPDATING_TEMPLATES_JSONEXCEPTION");
                                            }
                                        }
                                    }).start();

                                    SessionManager sessionManager = SessionManager.getInstance();
                                    boolean isOfferLoggingEnabled = Logtag.isOffer;
                                    // Runs addOffersOnUpgrade only while the session flag is
                                    // false, then sets it so later fetches skip it; the same block
                                    // runs in the no-request branch but not on an error or a
                                    // non-array payload.
                                    if(!sessionManager.getIsOnUpgradeTemplatesLoaded()){
                                        isOffer = Logtag.isOffer;
                                        SmsHelper.addOffersOnUpgrade();
                                        sessionManager.setIsOnUpgradeTemplatesLoaded(true);
                                    }else {
                                        isOffer = Logtag.isOffer;
                                    }
                                } else {
                                    // A non-array payload reports this code and leaves the upgrade
                                    // step and reprocessing unrun.
                                    notifyCallback("ERROR_PARSING_TEMPLATES_RESPONSE");
                                }
                            }
                        },
                        new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                boolean isSqlite = Logtag.isSqlite;
                                if (isSqlite) {
                                    String message = "error class" + error.getClass();
                                }
                                if (error instanceof ApiRequest.ApiError) {
                                    Object errorPayload = ((ApiRequest.ApiError) error).payload;
                                    if (isSqlite) {
                                        String message = "get error payload=" + errorPayload;
                                    }
                                } else {
                                    if (isSqlite) {
                                        error.getMessage();
                                    }
                                }
                                // Every failed request, with or without a server payload, ends
                                // with this single code.
                                notifyCallback("ERROR_FETCHING_TEMPLATES");
                            }
                        }
                );

                if (KyteSDK.getRequestQueue() == null) {
                            KyteSDK.getRequestQueue();
                        }
                // Queued asynchronously; processing happens later in the listeners above.
                KyteSDK.getRequestQueue().add(jsonRequest);
            } else {
                // The callback receives a non-null message ending in the first-time flag, for
                // example "templatesObj query null false", and processTemplates never runs, so
                // reprocessing is started directly below.
                notifyCallback("templatesObj query null " + fetchFirstTime);
                SessionManager sessionManager = SessionManager.getInstance();
                if (!sessionManager.getIsOnUpgradeTemplatesLoaded()) {
                    SmsHelper.addOffersOnUpgrade();
                    sessionManager.setIsOnUpgradeTemplatesLoaded(true);
                }
                ReprocessService.reprocessAfterLoading();
            }
        }
    }
}
