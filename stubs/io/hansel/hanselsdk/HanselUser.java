// Stand-in for the Hansel SDK's user (not served here): holds the user's attributes in memory.
package io.hansel.hanselsdk;

import java.util.HashMap;
import java.util.Map;

public class HanselUser {
    public final Map<String, Object> attributes = new HashMap<>();

    /** Forgets the user, as on logout. */
    public synchronized void clear() {
        attributes.clear();
    }
}
