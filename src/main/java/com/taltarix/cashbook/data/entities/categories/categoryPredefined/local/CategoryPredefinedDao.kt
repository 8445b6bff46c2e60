/*
 * Room queries over the category_predefined table: rows are replaced by key on insert, read by
 * language or by id and language, cleared in bulk, and checked for the highest server_seq.
 */
package com.taltarix.cashbook.data.entities.categories.categoryPredefined.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltarix.cashbook.data.entities.categories.categoryPredefined.models.CategoryPredefined

@Dao
interface CategoryPredefinedDao {

    /**
     * REPLACE overwrites any row with the same category_id and language.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPredefinedCategory(category: CategoryPredefined)
    /**
     * Returns only names whose category_id isn't already used by an app category in the category
     * table; DISTINCT collapses duplicate names.
     */
    @Query("SELECT DISTINCT name FROM category_predefined WHERE language=:language AND category_id NOT IN (SELECT category_id FROM category WHERE app_category=1)")
    suspend fun getPredefinedCategoryNames(language: String): List<String>

    @Query("DELETE FROM category_predefined")
    fun deletePredefinedCategories()

    @Query("SELECT server_seq FROM category_predefined ORDER BY  server_seq DESC LIMIT 1")
    fun getPredefinedCategoriesMaxSequence(): Long

    @Query("SELECT * FROM category_predefined WHERE category_id =:id AND language=:language")
    fun getPredefinedCategory(id: String, language: String): CategoryPredefined
}
