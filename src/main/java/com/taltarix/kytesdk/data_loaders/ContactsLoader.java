/*
 * Loads device contacts into Globals through Contact.loadContactsToGlobals and reloads them when
 * phone contacts change. The single static instance registers a ContentObserver, but only if
 * contact permission is held when it is built. Each change submits a reload request whose callback
 * refreshes the personal conversation list and the adapters. A request with non-null params always
 * forces a load, while a null-params request is served at once after contacts have loaded.
 */
package com.taltarix.kytesdk.data_loaders;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.SqliteDataLoader;
import com.taltarix.kytesdk.sms_models.Contact;
import com.taltarix.kytesdk.ui.onboarding.LoginActivityNew;
import com.taltarix.kytesdk.utils.CallbackInterface;
import com.taltarix.kytesdk.utils.Globals;

import java.util.HashMap;

public class ContactsLoader extends BaseLoader {

    /**
     * Created when the class is initialized, so the permission check and observer registration
     * happen once, on first use of the class.
     */
    public static ContactsLoader instance = new ContactsLoader();
    public boolean loaded = false;
    public long lastLoadTime = -1;

    public ContactsLoader() {
        if (LoginActivityNew.hasContactPermission()) {
            KyteSDK.appContext.getContentResolver().registerContentObserver(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, true,
                    new ContactsObserver(Globals.getMainLooperHandler()));
        }
        setLogTag("[C]");
    }

    public static ContactsLoader getInstance() {
        return instance;
    }

    @Override
    public void submitRequest(LoadRequest request) {
        String message = "submitRequest " + request + ", isLoaded=" + loaded;
        super.submitRequest(request);
    }

    @Override
    public void loadData(HashMap<String, Object> params, CallbackInterface ci) {
        loaded = false;
        // lastLoadTime starts at -1. Each load is passed the previous load's timestamp, and the
        // returned timestamp is kept for the next load.
        long ts = Contact.loadContactsToGlobals(lastLoadTime);
        lastLoadTime = ts;
        loaded = true;
        ci.callback();
    }

    @Override
    public boolean isAlreadyLoaded(HashMap<String, Object> params) {
        // Non-null params mean a reload is wanted, so the data counts as not loaded. The
        // observer's empty HashMap gives false, while a null map returns the loaded flag.
        if (params != null)
            return false;
        return loaded;
    }


    /**
     * Inner class registered with the main looper handler, so change callbacks arrive on the main
     * thread.
     */
    public class ContactsObserver extends ContentObserver {
        public ContactsObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // The single-argument callback forwards with a null uri, so both callback forms submit
            // the same request.
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            String changeMessage = "ContactsObserver : onChange : selfChange=" + selfChange + ", uri=" + uri;
            // false means the callback runs on LoadPool rather than on the main thread. The empty
            // map forces a fresh load.
            LoadRequest loadRequest = new LoadRequest(false, new HashMap<>());
            loadRequest.setCallback(new CallbackInterface() {
                @Override
                public void callback() {
                    SqliteDataLoader.refreshPersonalConversationList();
                    Globals.fillAndNotifyAdapters();
                }
            });
            String submitMessage = "ContactsObserver.onChange : submit request " + "#" + loadRequest;
            ContactsLoader.getInstance().submitRequest(loadRequest);
        }
    }

    // builds load requests from several threads without submitting them
    public static void test() {
        // Five threads each build a request. Even indexes get an empty map and main-thread
        // delivery; odd indexes get null params and pool delivery.
        for (int i = 1; i <= 5; i++) {
            final int index = i;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final boolean gui = (index % 2 == 0);
                    HashMap<String, Object> params = gui ? new HashMap<>() : null;
                    LoadRequest request = new LoadRequest(gui, params);
                    request.setCallback(new CallbackInterface() {
                        @Override
                        public void callback() {
                            String callbackMessage = "gui=" + gui + ", callback for request " + request + ", #contacts=" + Globals.contactMap.size();
                        }
                    });

                    String submitMessage = "submit request " + request;

                }
            }).start();
        }
    }

}
