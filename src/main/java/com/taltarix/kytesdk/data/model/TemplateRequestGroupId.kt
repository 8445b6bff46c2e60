package com.taltarix.kytesdk.data.model

import com.google.gson.annotations.SerializedName

/**
 * One group of a template request. A null updatedAt asks for all of the group's templates,
 * otherwise only for those changed after it.
 */
data class TemplateRequestGroupId(
    @SerializedName("group")
    val groupId: String,
    @SerializedName("updatedAt")
    val updatedAt: String?
)
