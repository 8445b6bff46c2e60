/*
 * Loads templates from SQLite as a singleton loader, delegating to
 * LoadGlobalData.loadTemplatesFromSqlite with the app context. The loaded flag is cleared during
 * the load and set afterwards, and any "reload" param value forces a fresh load.
 */
package com.taltarix.kytesdk.data_loaders;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.utils.CallbackInterface;
import com.taltarix.kytesdk.utils.Globals;

import java.util.HashMap;

public class TemplatesLoader extends BaseLoader
{
    public static TemplatesLoader instance = new TemplatesLoader();
    public boolean loaded = false;

    public TemplatesLoader() {
        setLogTag("[T]");
    }

    public static TemplatesLoader getInstance()
    {
        return instance;
    }

    @Override
    public boolean isAlreadyLoaded(HashMap<String, Object> params)
    {
        if (params != null) {
            Object reload = params.get("reload");
            if (reload != null) {
                return false;
            }
        }
        return loaded;
    }

    @Override
    public void loadData(HashMap<String, Object> params, CallbackInterface callback)
    {
        // If the template load throws, loaded stays false and the callback is skipped, so callers
        // waiting on it never run.
        loaded = false;
        LoadGlobalData.getInstance().loadTemplatesFromSqlite(KyteSDK.appContext);
        loaded = true;
        callback.callback();
    }

    @Override
    public void submitRequest(LoadRequest request) {
        StringBuilder builder = new StringBuilder();
        builder.append("submitRequest ").append(request).append(", #templates=");
        builder.append(Globals.templateMap == null ? "null" : Globals.templateMap.size());
        super.submitRequest(request);
    }
}
