/*
 * Names each known book property key by a fixed string, and finds a key from that string through a
 * lookup map.
 */
package com.taltarix.cashbook.data.models.db.book

sealed class BookPropertiesMetaKey(val keyName: String) {
    object BusinessCategorySuffix : BookPropertiesMetaKey("BUSINESS_CATEGORY_SUFFIX")
    object Address : BookPropertiesMetaKey("ADDRESS")
    object AlternativePaymentNumbers : BookPropertiesMetaKey("ALTERNATIVE_PAYMENT_NUMBERS")

    companion object {
        private val mapLazy = lazy {
            mapOf(
                BusinessCategorySuffix.keyName to BusinessCategorySuffix,
                Address.keyName to Address,
                AlternativePaymentNumbers.keyName to AlternativePaymentNumbers
            )
        }

        /**
         * The map is built on the first read; get with an unknown name returns null.
         */
        val map by mapLazy
    }
}
