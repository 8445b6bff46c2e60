/*
 * Loads the next page of stored messages into the in-memory conversations. It counts as already
 * loaded when Globals reports a last-loaded timestamp of -2L. The page size comes from the
 * "pageSize" param only if it is an Integer, otherwise -1 is passed. Messages are added only once
 * conversations are loaded, but the callback fires either way.
 */
package com.taltarix.kytesdk.data_loaders;

import com.taltarix.kytesdk.SqliteDataLoader;
import com.taltarix.kytesdk.utils.CallbackInterface;
import com.taltarix.kytesdk.utils.Globals;

import java.util.HashMap;

public class MoreConversationsLoader extends BaseLoader
{
    public static MoreConversationsLoader instance = new MoreConversationsLoader();

    public MoreConversationsLoader() {
        setLogTag("[X]");
    }

    public static MoreConversationsLoader getInstance()
    {
        return instance;
    }

    @Override
    public boolean isAlreadyLoaded(HashMap<String, Object> params)
    {
        return Globals.getLastLoadedSmsUpdatedAt() == -2L;
    }

    @Override
    public void loadData(HashMap<String, Object> params, CallbackInterface callback)
    {
        int pageSize = -1;
        Object pageSizeObj = params.get("pageSize");
        if (pageSizeObj != null) {
            if (pageSizeObj instanceof Integer) {
                pageSize = ((Integer) pageSizeObj).intValue();
            }
        }
    
        if(Globals.isConversationLoaded()) {
            SqliteDataLoader.addMessagesToConversations(SqliteDataLoader.loadMessageFromSqlite(pageSize), false, false);
        }
        callback.callback();
    }

    @Override
    public void submitRequest(LoadRequest rr) {
        super.submitRequest(rr);
    }
}
