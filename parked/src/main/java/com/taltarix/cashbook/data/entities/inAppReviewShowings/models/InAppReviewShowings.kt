package com.taltarix.cashbook.data.entities.inAppReviewShowings.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The timestamp is the key, so there is at most one row per millisecond.
 */
@Entity(tableName = "inAppReviewShowings")
data class InAppReviewShowings(
    @PrimaryKey
    val date: Long // Stores the date of each in-app review showing
)
