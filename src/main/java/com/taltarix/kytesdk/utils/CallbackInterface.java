/*
 * A callback with no arguments and no result; BlackList attaches one to each loader request.
 */
package com.taltarix.kytesdk.utils;

public
interface CallbackInterface {
    public void callback();
}
