/*
 * Room entity for the book table. It holds a business's identity, owner, profile and contact
 * details, language and alert flags, and inherits its sync state from Syncable. Each persisted
 * field carries a b_2 name in snake_case. Two @Transient fields hold values kept only in memory.
 */
package com.taltarix.cashbook.data.entities.book.models

import androidx.room.Entity
import com.taltarix.cashbook.data.base.Syncable
import com.taltarix.cashbook.data.utils.CustomSerializers
import com.taltarix.cashbook.locale.Language
import gc.a_2
import gc.b_2
import kotlin.jvm.Transient

@Entity(tableName = "book")
class Book : Syncable() {

    @b_2("book_id")
    var bookId = ""

    @b_2("owner_id")
    var ownerId = ""

    @b_2("business_name")
    var businessName: String? = null

    @b_2("business_address")
    var businessAddress: String? = null

    @b_2("business_phone")
    var businessPhone: String? = null

    @b_2(value = "business_tag_line")
    var businessTagLine: String? = null

    @b_2(value = "business_category_id")
    var businessCategoryId: Int? = null

    @b_2(value = "business_category_text")
    var businessCategoryText: String? = null

    @b_2(value = "business_image")
    var businessImage: String? = null

    @b_2("book_name")
    var bookName: String? = null

    /**
     * A plain Int flag that starts at 0.
     */
    @b_2("deleted")
    var deleted = 0

    @b_2("alt_book_id")
    var altBookId: String? = null

    @b_2("book_type")
    var bookType: Int? = null

    @b_2("shop_or_office")
    var shopOrOffice: String? = null

    @b_2("designation")
    var designation: String? = null

    @b_2("business_owner_name")
    var businessOwnerName: String? = null

    @b_2("business_email")
    var businessEmail: String? = null

    @b_2("gst_number")
    var gstNumber: String? = null

    /**
     * Starts as Language.NOT_SET rather than null.
     */
    @b_2("language")
    var language: Language = Language.NOT_SET

    @b_2("enable_txn_detail_sharing")
    var enableTxnDetailSharing: Int? = null

    @b_2("enable_sms_alerts")
    var enableSmsAlerts: Int = 0

    @a_2(value = CustomSerializers.BusinessMeta::class)
    @b_2("properties")
    var propertiesMeta : String? = null

    /**
     * kotlin.jvm.Transient marks the backing JVM field transient, so Java serialization skips it.
     */
    @Transient
    var bookPropertiesMetaEntity : BookPropertiesMetaEntity? =null

    @Transient
    var businessImageUploadPending: Int = 0
}
