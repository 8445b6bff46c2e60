/*
 * Holds the name string for the light theme.
 */
package com.taltarix.kytesdk.extras;

public class Themes {

    final public static String THEME_LIGHT = "Light";
}
