package com.taltarix.kytesdk.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the template request: one query per group whose templates are to be fetched.
 */
data class TemplateRequestBody(
    @SerializedName("queries")
    val queries: List<TemplateRequestGroupId>
)
