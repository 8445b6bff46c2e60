package com.taltarix.kytesdk.hacks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads system properties of the ROM (MIUI version and the like) through getprop.
 */
public class RomUtils {

    /** The property's value, or null when it is unset or can't be read. */
    public static String getSystemProperty(String propName) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop " + propName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();
            reader.close();
            return line == null || line.isEmpty() ? null : line;
        } catch (IOException e) {
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
