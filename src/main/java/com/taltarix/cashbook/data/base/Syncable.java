/*
 * Holds sync metadata: creating and updating device and user, timestamps and a server sequence,
 * serialized by Gson under snake_case keys. New instances start with dirty set to 1 and with zero
 * timestamps and sequence.
 */
package com.taltarix.cashbook.data.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Syncable implements Serializable {

    @SerializedName("created_by_device")
    public String createdByDevice;

    @SerializedName("created_at")
    public Long createdAt = 0L;

    @SerializedName("created_by_user")
    public String createdByUser;

    @SerializedName("dirty")
    public Integer dirty = 1;

    @SerializedName("server_seq")
    public Long serverSeq = 0L;

    @SerializedName("updated_at")
    public Long updatedAt = 0L;

    @SerializedName("updated_by_device")
    public String updatedByDevice;

    @SerializedName("updated_by_user")
    public String updatedByUser;
}
