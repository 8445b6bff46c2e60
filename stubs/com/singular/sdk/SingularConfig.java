// Stand-in for the Singular SDK's configuration (not served here). Singular links are resolved by
// Singular's service, which is not here, so the link handler is kept but never called.
package com.singular.sdk;

import android.content.Intent;

public class SingularConfig {
    boolean loggingEnabled;

    public SingularConfig(String apiKey, String secret) {
    }

    public SingularConfig withLoggingEnabled() {
        loggingEnabled = true;
        return this;
    }

    public SingularConfig withSingularLink(Intent intent, SingularLinkHandler handler) {
        return this;
    }
}
