package com.taltarix.cashbook.data.base;

import e.j.e.z.b;

import java.io.Serializable;

/**
 * New instances start dirty (1), with zero sequence and timestamps. The string fields start null.
 */
public class Syncable implements Serializable {

    @b("created_by_device")
    public String createdByDevice;

    @b("created_at")
    public Long createdAt = 0L;

    @b("created_by_user")
    public String createdByUser;

    @b("dirty")
    public Integer dirty = 1;

    @b("server_seq")
    public Long serverSeq = 0L;

    @b("updated_at")
    public Long updatedAt = 0L;

    @b("updated_by_device")
    public String updatedByDevice;

    @b("updated_by_user")
    public String updatedByUser;
}
