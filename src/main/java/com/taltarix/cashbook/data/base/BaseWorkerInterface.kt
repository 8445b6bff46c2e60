/*
 * Contract that returns a nullable one-time work request and a unique name string.
 */
package com.taltarix.cashbook.data.base

import androidx.work.OneTimeWorkRequest

interface BaseWorkerInterface {

    fun getInstance(): OneTimeWorkRequest?

    fun getUniqueName(): String

}
