package com.taltarix.cashbook.data.base

import i.h0.o_2

/**
 * getInstance() may return null; getUniqueName() must return a non-null String.
 */
interface BaseWorkerInterface {

    fun getInstance(): o_2?

    fun getUniqueName(): String

}
