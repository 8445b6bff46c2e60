/*
 * Four string constants for category values: personal, transactional, promotional and mixed.
 */
package com.taltarix.kytesdk.sms_models;

public class Category {
    public static final String PERSONAL = "personal";
    public static final String TRANSACTIONAL = "transactional";
    public static final String PROMOTIONAL = "promotional";
    public static final String MIXED = "mixed";
}
