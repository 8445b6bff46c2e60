// Stand-in for the Truecaller SDK's shared profile (no registry serves the Truecaller SDK here): the
// signed payload the app's server checks, and the number.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String payload;
    public String signature;
    public String signatureAlgorithm;
    public String phoneNumber;
}
