package com.taltarix.cashbook.data.utils;

import java.util.UUID;

public class IdGenerator {
    public static long currentTimeInMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The high half is epoch millis, so ids sort by creation time. For example, millis 1 gives
     * 00000000-0000-0001-….
     */
    public static String khataUUID() {
        return internalKhataUUID(UUID.randomUUID(), currentTimeInMillis());
    }

    // Keeps the random low bits and puts the given value in the high bits.
    public static String internalKhataUUID(UUID uuid, long primary) {
        return new UUID(primary, uuid.getLeastSignificantBits()).toString();
    }
}
