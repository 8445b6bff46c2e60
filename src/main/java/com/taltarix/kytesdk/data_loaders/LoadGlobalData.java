package com.taltarix.kytesdk.data_loaders;

import android.content.Context;

import com.taltarix.kytesdk.sms_models.Event;
import com.taltarix.kytesdk.sms_models.Group;
import com.taltarix.kytesdk.sms_models.SqliteGroup;
import com.taltarix.kytesdk.sms_models.SqliteTemplate;
import com.taltarix.kytesdk.sms_models.Template;
import com.taltarix.kytesdk.sqlite.DatabaseHelper;
import com.taltarix.kytesdk.sqlite.EventTable;
import com.taltarix.kytesdk.sqlite.SendersTable;
import com.taltarix.kytesdk.sqlite.TemplateTable;
import com.taltarix.kytesdk.utils.CallbackInterface;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Logtag;
import com.taltarix.kytesdk.utils.Utility;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fills the shared Globals maps from SQLite: groups and their sender ids first, then events.
 * Templates are loaded separately by loadTemplatesFromSqlite, which needs the groups to be in
 * groupMap already.
 */
public class LoadGlobalData extends BaseLoader {

    public static LoadGlobalData instance = new LoadGlobalData();
    public boolean loaded = false;

    public LoadGlobalData() {
        setLogTag("[G]");
    }

    public static LoadGlobalData getInstance() {
        return instance;
    }

    @Override
    public boolean isAlreadyLoaded(HashMap<String, Object> params) {
        if (params != null) {
            Object reload = params.get("reload");
            if (reload != null) {
                return false;
            }
        }
        return loaded;
    }

    @Override
    public void loadData(HashMap<String, Object> params, CallbackInterface callback) {
        // loaded is cleared first, so a check made during the load reports not loaded. It becomes
        // true only after both groups and events are in Globals. If either step throws, it stays
        // false and the callback never runs.
        loaded = false;
        loadGroupsToGlobals();
        loadEventsToGlobals();
        loaded = true;
        callback.callback();
    }

    /**
     * Adds to the existing maps instead of replacing them, so entries from earlier loads remain.
     * Sender ids are lower-cased as keys. A sender id listed by two groups maps to whichever group
     * comes later in the list.
     */
    public final void loadGroupsToGlobals()
    {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        List<SqliteGroup> groupList = SendersTable.getInstance().get(dbHelper);
        if (Logtag.isSqlite) {
            groupList.size();
        }
        if (Globals.groupMap == null) {
            Globals.groupMap = new ConcurrentHashMap<>();
        }
        if (Globals.senderSubIdToGroupMap == null) {
            Globals.senderSubIdToGroupMap = new ConcurrentHashMap<>();
        }
        if(groupList != null) {
            for (int i = 0; i < groupList.size(); i++) {
                Group group = new Group(groupList.get(i));
                // A group already in memory is updated in place, so it keeps the templates linked to it.
                Group known = Globals.groupMap.get(group.get_id());
                if (known != null) {
                    known.update(group);
                } else {
                    Globals.groupMap.put(group.get_id(), group);
                }
                // latestGroupUpdatedAt only moves forward, so it keeps the greatest updatedAt seen
                // across all loads.
                if(Utility.isGreaterISOTimestamp(group.getUpdatedAt(), Globals.latestGroupUpdatedAt)) {
                    Globals.latestGroupUpdatedAt = group.getUpdatedAt();
                }
                JSONArray jsonarray = group.getSenderIdListParsed();
                if(jsonarray != null) {
                    for (int j = 0; j < jsonarray.length(); j++) {
                        try {
                            Globals.senderSubIdToGroupMap.put(jsonarray.getString(j).toLowerCase(), group.get_id());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
    }
    
    public void loadEventsToGlobals()
    {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        EventTable et = EventTable.getInstance();
        if (Globals.dotsList != null) { if (Logtag.isEvent) { Globals.dotsList.size(); } }
        List<Event> events = et.get(dbHelper, false);

        if(events != null) {
            for (int i = 0; i < events.size(); i++) {
                Event event = events.get(i);
                if (event != null) {
                    Event.addEventToGlobals(event, null, event.getLabel());
                }
            }
        }
    }

    /**
     * A template whose group is not in groupMap is still stored in templateMap but is not linked
     * to any group. context is not read here.
     */
    public void loadTemplatesFromSqlite(Context context)
    {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        List<SqliteTemplate> templates = TemplateTable.getInstance().get(dbHelper);
        if (Globals.templateMap == null) {
            Globals.templateMap = new ConcurrentHashMap<>();
        }
        if (Globals.groupMap == null) {
            Globals.groupMap = new ConcurrentHashMap<>();
        }
        if(templates != null) {
            if (Logtag.isSqlite) {
                templates.size();
            }
            for (int i = 0; i < templates.size(); i++) {
                Template template = new Template(templates.get(i));
                Globals.templateMap.put(template.get_id(), template);
                String tempGroupId = template.getGroup();
                Group g = Globals.groupMap.get(tempGroupId);
                if (g != null && (g.templateIds == null || !g.templateIds.contains(template.get_id()))) {
                    g.addToTemplateIdList(template.get_id());
                } else {
                    if (Logtag.isSqlite) {
                        template.getGroup();
                    }
                }
            }
        }
    }


    public void populateGlobalData(CallbackInterface callback) {
    }


    @Override
    public void submitRequest(LoadRequest request) {
        StringBuilder builder = new StringBuilder();
        builder.append("submitRequest ").append(request).append(", maps null=");
        builder.append(Globals.transactionalConversationMap == null);
        builder.append(":");
        builder.append(Globals.promotionalConversationMap == null);
        super.submitRequest(request);
    }
}
