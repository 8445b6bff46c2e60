/*
 * Plain data holders with public fields and no behaviour, for gold reference details, share link
 * settings and referral link state.
 */
package com.taltarix.kytesdk.tool;

public class GoldApi {
    public static class GoldInfo {
        /**
         * The string values refStatus is compared against.
         */
        public static class RefStatus {
            public static final String UPLOADED = "uploaded";
            public static final String REJECTED = "rejected";
            public static final String REJECTED_UPLOADED = "rejected_uploaded";
            public static final String APPROVED = "approved";
        }

        public String refId;
        public String refType;
        public String refStatus;
        public String comment;
        public String expiry;
        /**
         * Starts false until it is set explicitly.
         */
        public boolean enabled = false;
    }

    public static class FbShareConfig{
        public String link;
    }
    public static class GoldShareConfig{
        public String link;
        public String shareText;
        public String campaign;
        public FbShareConfig fb;
    }

    public static class ReferralLinkInfo{
        public String link;
        public boolean sent;
    }
}
