/*
 * A closed set of book property keys. Each key is a singleton that carries its string name, and
 * the lazy map turns a stored name back into its key.
 */
package com.taltarix.cashbook.data.entities.book.models

sealed class BookPropertiesMetaKey private constructor(val keyName: String) {

    object BusinessCategorySuffix : BookPropertiesMetaKey("BUSINESS_CATEGORY_SUFFIX")

    object Address : BookPropertiesMetaKey("ADDRESS")

    object AlternativePaymentNumbers : BookPropertiesMetaKey("ALTERNATIVE_PAYMENT_NUMBERS")


    companion object {
        /**
         * Built on first access. Looking up a name it lacks gives null.
         */
        val map : Map<String,BookPropertiesMetaKey> by lazy {
            mapOf(
                "BUSINESS_CATEGORY_SUFFIX" to BusinessCategorySuffix,
                "ADDRESS" to Address,
                "ALTERNATIVE_PAYMENT_NUMBERS" to AlternativePaymentNumbers
            )
        }
    }
}
