/*
 * A single-method interface through which the SDK asks for a client id string.
 */
package com.taltarix.kytesdk.utils;

public interface IGAclientIdProviderInterface {
    String getGAclientId();
}
