/*
 * Holds the SDK's shared dependencies in static fields that the rest of the library reads
 * directly, such as KyteSDK.appContext in SendSMS. KyteSDKBuilder collects the host app's
 * collaborators, and build() copies them into those statics, so each build replaces the previous
 * global setup. start() must follow build() to initialise KyteSdkSharedPrefManager with the stored
 * context and preference name.
 */
package com.taltarix.kytesdk;

import android.content.Context;

import com.taltarix.kytesdk.utils.IGAclientIdProviderInterface;
import com.taltarix.kytesdk.utils.IconfigProviderInterface;
import com.taltarix.kytesdk.utils.IdataProviderCallback;
import com.taltarix.kytesdk.utils.IeventObserver;
import com.taltarix.kytesdk.utils.IexeptionLogger;
import com.taltarix.kytesdk.utils.InlpSpamCoreInterface;
import com.taltarix.kytesdk.utils.InotificationsIntentProvider;
import com.taltarix.kytesdk.utils.IprogressListner;
import com.taltarix.kytesdk.utils.IupdateStatusInterface;
import com.taltarix.kytesdk.utils.Utility;

import com.android.volley.RequestQueue;

public class KyteSDK {


    public static Context appContext;
    public static String prefName;
    public static IupdateStatusInterface updateStatus;
    public static IprogressListner progressListner;
    public static IexeptionLogger exeptionLogger;
    public static IeventObserver eventObserver;
    public static IconfigProviderInterface configProvider;
    public static InotificationsIntentProvider notificationIntentProvider;
    public static IGAclientIdProviderInterface clientIDProvider;
    public static InlpSpamCoreInterface nlpSpamCore;
    public static RequestQueue requestQueue;
    public static IdataProviderCallback dataProviderCallback;
    /**
     * Returns the queue given to the builder if there was one; otherwise it creates one from
     * appContext through Utility.getNoRetryQueue and caches it for later calls. build() must have
     * set appContext first.
     */
    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Utility.getNoRetryQueue(KyteSDK.appContext);
        }
        return requestQueue;
    }


    /**
     * The fields are public, so they can be set directly or through the with... methods, each of
     * which returns this for chaining.
     */
    public static final class KyteSDKBuilder {
        public Context context;
        public String prefName;
        public IupdateStatusInterface updateStatus;
        public IexeptionLogger exceptionLogger;
        public IeventObserver eventObserver;
        public IconfigProviderInterface configProvider;
        public InotificationsIntentProvider intentProvider;
        public IGAclientIdProviderInterface clientIdProvider;
        public InlpSpamCoreInterface nlpSpamCore;
        public RequestQueue requestQueue;

        /**
         * Static factory for a fresh builder with every field null.
         */
        public static KyteSDKBuilder KyteSDK() {
            return new KyteSDKBuilder();
        }

        /**
         * The returned instance holds no state of its own: every value goes to KyteSDK's static
         * fields, and builder fields left unset overwrite earlier values with null.
         */
        public KyteSDK build() {
            KyteSDK kyteSDK = new KyteSDK();
            KyteSDK.appContext = context;
            KyteSDK.prefName = prefName;
            KyteSDK.exeptionLogger = exceptionLogger;
            KyteSDK.eventObserver = eventObserver;
            KyteSDK.configProvider = configProvider;
            KyteSDK.notificationIntentProvider = intentProvider;
            KyteSDK.requestQueue = requestQueue;
            KyteSDK.updateStatus = updateStatus;
            // progressListner and dataProviderCallback have no builder setter and are cleared on
            // every build, so anything that set them earlier must set them again.
            KyteSDK.progressListner = null;
            KyteSDK.nlpSpamCore = nlpSpamCore;
            KyteSDK.dataProviderCallback = null;
            KyteSDK.clientIDProvider = clientIdProvider;
            return kyteSDK;
        }

        public KyteSDKBuilder withAppContext(Context context) {
            this.context = context;
            return this;
        }

        public KyteSDKBuilder withPrefname(String prefName) {
            this.prefName = prefName;
            return this;
        }

        public KyteSDKBuilder withUpdateStatus(IupdateStatusInterface updateStatus) {
            this.updateStatus = updateStatus;
            return this;
        }

        public KyteSDKBuilder withExeptionLogger(IexeptionLogger exceptionLogger) {
            this.exceptionLogger = exceptionLogger;
            return this;
        }

        public KyteSDKBuilder withEventObserver(IeventObserver eventObserver) {
            this.eventObserver = eventObserver;
            return this;
        }

        public KyteSDKBuilder withConfigProvider(IconfigProviderInterface configProvider) {
            this.configProvider = configProvider;
            return this;
        }



        public KyteSDKBuilder withIntentProvider(InotificationsIntentProvider intentProvider) {
            this.intentProvider = intentProvider;
            return this;
        }
        public KyteSDKBuilder withClientIdProvider(IGAclientIdProviderInterface clientIdProvider) {
            this.clientIdProvider = clientIdProvider;
            return this;
        }

        public KyteSDKBuilder withNlpSpamCore(InlpSpamCoreInterface nlpSpamCore) {
            this.nlpSpamCore = nlpSpamCore;
            return this;
        }

        public KyteSDKBuilder withRequestQueue(RequestQueue requestQueue) {
            this.requestQueue = requestQueue;
            return this;
        }

    }



    /**
     * KyteSdkSharedPrefManager.getInstance() throws until this has run. A null or empty prefName
     * keeps the default preference file name.
     */
    public void start(){
        KyteSdkSharedPrefManager.init(appContext, prefName);
    }
}
