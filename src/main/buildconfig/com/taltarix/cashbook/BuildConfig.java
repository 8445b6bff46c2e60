package com.taltarix.cashbook;

/** Build settings; Maven fills them in from the pom's properties (-Dmain.api.host=… overrides the host). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.taltarix.cashbook";
    public static final String BUILD_TYPE = "${build.type}";
    /** Base URL of the app's REST server; not final, so a test can point the app at a stand-in on any port. */
    public static String MAIN_API_HOST = "${main.api.host}";

    private BuildConfig() {
    }
}
