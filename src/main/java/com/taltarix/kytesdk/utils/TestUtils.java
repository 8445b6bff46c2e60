/*
 * Small helpers: hashing a file's contents, reading a text file into a string, null-tolerant
 * collection sizes, and a sleep that keeps the interrupt flag.
 */
package com.taltarix.kytesdk.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

public class TestUtils {
    /**
     * Streams the file through SHA-1 in 8 KB chunks and returns the digest as lowercase hex. A
     * missing file throws rather than returning null.
     */
    public static String calcSHA1(String fileName) throws FileNotFoundException, IOException,
            NoSuchAlgorithmException {
        File file = new File(fileName);
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        try (InputStream input = new FileInputStream(file)) {

            byte[] buffer = new byte[8192];
            int len = input.read(buffer);

            while (len != -1) {
                sha1.update(buffer, 0, len);
                len = input.read(buffer);
            }

            byte[] digest = sha1.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Adding 0x100 forces three hex digits, and dropping the first keeps exactly two:
                // byte 0x0a gives 0x10a, then "10a", then "0a".
                sb.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
            }
            return sb.toString();
        }
    }

    public static String readTextFile(final String filename) {
        // Each line is appended followed by the platform separator, so the result ends with one
        // even when the file does not. On any error, a toast shows the message and null is
        // returned.
        try (BufferedReader br = new BufferedReader(new FileReader(filename))) {
            StringBuilder sb = new StringBuilder();
            String line = br.readLine();

            while (line != null) {
                sb.append(line);
                sb.append(System.lineSeparator());
                line = br.readLine();
            }
            String everything = sb.toString();
            everything.substring(0, Math.min(100, everything.length()));
            return everything;
        } catch (final Exception e) {
            Utility.showToastFromAnywhere(e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns -1 for null, so a missing map can be told apart from an empty one; the List overload
     * does the same.
     */
    public static int size(Map m) {
        return m != null ? m.size() : -1;
    }

    public static int size(List l) {
        return l != null ? l.size() : -1;
    }

    public static void sleepFor(final String name, String message, int millis) {
        // Negative delays are clamped because Thread.sleep rejects them. An interrupt ends the
        // sleep early, is logged, and the interrupt flag is set again for the caller.
        if (millis < 0) millis = 0;
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }
}
