/*
 * Defines a callback that receives a result object carrying an optional error string.
 */
package com.taltarix.kytesdk.utils;

public class CallbackUtils {

    /** callback interface with error parameter: */
    public interface CallbackWithError {
        public void callback(CallbackResult callbackResult);
    }

    /** callback result: */
    public static class CallbackResult {
        public String error = null;
        public CallbackResult(String e) {
            this.error=e;
        }

        @Override
        public String toString() {
            // Renders as e=[text], or as e=[null] when no error was given.
            return "e" + "=[" + error + "]";
        }
    }

}
