/*
 * Holds one book's business profile as a Syncable, mapped to JSON by Gson through the key in each
 * @SerializedName. Fields marked @Transient are skipped by Gson, so they live only in memory. The
 * properties value goes through a custom adapter on the way in and out.
 */
package com.taltarix.cashbook.data.models.db.book

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.taltarix.cashbook.data.utils.CustomSerializers
import com.taltarix.cashbook.data.base.Syncable
import com.taltarix.cashbook.data.models.db.Language

class Book : Syncable() {

    @SerializedName("alt_book_id")
    var altBookId: String? = null

    @SerializedName("business_name")
    var businessName: String? = null

    @SerializedName("business_owner_name")
    var businessOwnerName: String? = null

    @SerializedName("business_tag_line")
    var businessTagLine: String? = null

    @SerializedName("business_phone")
    var businessPhone: String? = null

    @SerializedName("business_address")
    var businessAddress: String? = null

    @SerializedName("business_email")
    var businessEmail: String? = null

    @SerializedName("business_image")
    var businessImage: String? = null

    /**
     * Marked transient, so Gson never writes this flag to JSON or reads it back.
     */
    @Transient
    var businessImageUploadPending: Int = 0

    @SerializedName("enable_sms_alerts")
    var enableSmsAlerts: Int = 0

    @SerializedName("deleted")
    var deleted: Int = 0

    @SerializedName("book_type")
    var bookType: Int? = null

    @SerializedName("book_name")
    var bookName: String? = null

    @SerializedName("enable_txn_detail_sharing")
    var enableTxnDetailSharing: Int? = null

    @SerializedName("business_category_id")
    var businessCategoryId: Int? = null

    @SerializedName("business_category_text")
    var businessCategoryText: String? = null

    @SerializedName("designation")
    var designation: String? = null

    @SerializedName("gst_number")
    var gstNumber: String? = null

    @SerializedName("shop_or_office")
    var shopOrOffice: String? = null

    /**
     * CustomSerializers.BusinessMeta reads and writes this JSON value in place of Gson's default
     * string handling, so that adapter sets its wire form.
     */
    @SerializedName("properties")
    @JsonAdapter(CustomSerializers.BusinessMeta::class)
    var propertiesMeta: String? = null

    /**
     * Gson neither fills nor writes this field, and nothing in this class derives it from
     * propertiesMeta.
     */
    @Transient
    var bookPropertiesMetaEntity: BookPropertiesMetaEntity? = null

    @SerializedName("book_id")
    var bookId: String = ""

    @SerializedName("owner_id")
    var ownerId: String = ""

    /**
     * If the JSON lacks this key, Gson keeps the NOT_SET default, since the class has a
     * no-argument constructor.
     */
    @SerializedName("language")
    var language: Language = Language.NOT_SET
}
