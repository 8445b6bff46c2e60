// Stand-in for the Hansel SDK (not served here): gives the one user object; it sends nothing.
package io.hansel.hanselsdk;

public class Hansel {
    private static final HanselUser USER = new HanselUser();

    public static HanselUser getUser() {
        return USER;
    }
}
