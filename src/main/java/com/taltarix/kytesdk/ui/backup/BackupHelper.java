package com.taltarix.kytesdk.ui.backup;

import org.json.JSONObject;

public class BackupHelper {



    /**
     * Status and time of a backup.
     * Note: if this class is changed, update the methods which convert it to and from JSON
     * (createFromJson and toJsonString).
     */
    public static class BackupDetails {

        public String status;
        public Long time;

        public static final String STATUS_SUCCESS = "success";
        public static final String STATUS_PENDING = "pending";
        public static final String STATUS_FAILED = "failed";
        public static final String DISPLAY_STATUS_SUCCESS = "AVAILABLE";
        public static final String DISPLAY_STATUS_PENDING = "UPLOAD PENDING";
        public static final String DISPLAY_STATUS_FAILED = "FAILED";

        public BackupDetails(String status,Long time) {
            this.time = time;
            this.status = status;
        }

        /**
         * Parses BackupDetails from a JSON string.
         *
         * @param eventDetails JSON string with "status" and "time"
         * @return BackupDetails if it is a BackupDetails JSON string
         * null in case of failure
         */
        public static BackupDetails createFromJson(String eventDetails) {
            // Returns null for null input or text that does not parse as JSON.
            BackupDetails details = null;
            if (eventDetails != null) {
                try {
                    JSONObject detailObject = new JSONObject(eventDetails);
                    // Once the text parses, a non-null object is returned even if a later field
                    // read throws; fields not yet read stay null, so a missing "status" leaves
                    // both fields null.
                    details = new BackupDetails(null,null);
                    details.status = detailObject.getString("status");
                    details.time = detailObject.getLong("time");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return details;
        }

        /**
         * Converts BackupDetails into a JSON string.
         *
         * @return string representation of BackupDetails
         * null in case of failure
         */
        public String toJsonString() {
            try {
                JSONObject detailsObject = new JSONObject();
                detailsObject.put("status", status);
                // org.json drops a key whose value is null, so a null status or time is left out
                // of the output, and createFromJson on that output fills neither field.
                detailsObject.put("time", time);
                return detailsObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public String toString() {
            return "{s=" + status + ", t=" + time + "}";
        }
    }
}
