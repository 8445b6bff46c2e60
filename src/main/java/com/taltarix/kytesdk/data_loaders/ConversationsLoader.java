/*
 * Loads the conversation lists through SqliteDataLoader, using BaseLoader's queueing, from a
 * single static instance. Whether data counts as loaded comes from Globals.isConversationLoaded,
 * not from the local loaded flag. Params therefore play no part, and a request is served at once
 * whenever that global check passes and no load is running.
 */
package com.taltarix.kytesdk.data_loaders;

import com.taltarix.kytesdk.SqliteDataLoader;
import com.taltarix.kytesdk.utils.CallbackInterface;
import com.taltarix.kytesdk.utils.Globals;

import java.util.HashMap;

public class ConversationsLoader extends BaseLoader {

    public static ConversationsLoader instance = new ConversationsLoader();
    public boolean loaded = false;

    public ConversationsLoader() {
        setLogTag("[M]");
    }

    public static ConversationsLoader getInstance() {
        return instance;
    }

    @Override
    public void submitRequest(LoadRequest request) {
        String loadedMessage = "submitRequest " + request + ", isLoaded=" + loaded;
        String mapsMessage = "submitRequest " + request + ", maps null=" + (Globals.transactionalConversationMap==null) + ":" +
                (Globals.promotionalConversationMap==null );
        super.submitRequest(request);
    }

    @Override
    public void loadData(HashMap<String, Object> params, CallbackInterface ci) {
        // loaded is cleared for the length of the load and set afterward. The callback runs on the
        // same pool thread once loading returns.
        loaded = false;
        SqliteDataLoader.loadConversationsInBackgroundDoInBackground();
        loaded = true;
        ci.callback();
    }

    @Override
    public boolean isAlreadyLoaded(HashMap<String, Object> params) {
        return Globals.isConversationLoaded();
    }


}
