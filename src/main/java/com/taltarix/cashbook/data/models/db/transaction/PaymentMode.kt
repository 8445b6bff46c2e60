/*
 * Two payment modes, each with a stored string value.
 */
package com.taltarix.cashbook.data.models.db.transaction

enum class PaymentMode(var value : String) {
    CASH("CASH"), ONLINE("ONLINE");

    companion object{
        /**
         * Anything but exact "CASH", even "cash", returns ONLINE.
         */
        fun getPaymentMode(name : String) : PaymentMode{
            if (name == "CASH"){
                return CASH
            }else{
                return ONLINE
            }
        }
    }
}
