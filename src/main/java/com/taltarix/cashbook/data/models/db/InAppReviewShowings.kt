/*
 * Records one in-app review showing as a single Long date value.
 */
package com.taltarix.cashbook.data.models.db

data class InAppReviewShowings(
  val date: Long
)
