/*
 * Builds UUID strings whose high 64 bits hold the current epoch milliseconds and whose low 64 bits
 * come from a random UUID, so each ID carries its creation time.
 */
package com.taltarix.cashbook.data;

import java.util.UUID;

public class IdGenerator {

    public static String khataUUID() {
        // The random UUID and clock are read here and passed in, so internalKhataUUID can be
        // called with fixed values for repeatable output.
        return internalKhataUUID(UUID.randomUUID(), currentTimeInMillis());
    }

    // Replaces the random UUID's high 64 bits with the timestamp.
    public static String internalKhataUUID(UUID uuid, long now) {
        return (new UUID(now, uuid.getLeastSignificantBits())).toString();
    }

    public static long currentTimeInMillis() {
        return System.currentTimeMillis();
    }
}
