// Stand-in for the Singular SDK's resolved link (not served here).
package com.singular.sdk;

public class SingularLinkParams {
    private final String deeplink;

    SingularLinkParams(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
