/*
 * Partial view of a category row holding only its id, rank and dirty flag, which
 * CategoryDao.updateRanks uses for its partial update.
 */
package com.taltarix.cashbook.data.entities.categories.category.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CategoryRank(

    @PrimaryKey
    var id: String = "",

    var rank: Int = -1,

    var dirty: Boolean = true
)
