/*
 * Room access to the categories table, where reads skip soft-deleted rows (is_deleted = 1), some
 * as LiveData that re-emits on change and some as one-shot suspend queries. Rows carry a dirty
 * flag for sync: updateCategory sets it, dirtyEntries collects the flagged rows, and setNonDirty
 * clears it up to a given update time.
 */
package com.taltarix.cashbook.data.entities.categories.category.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.taltarix.cashbook.data.entities.categories.category.models.Category
import com.taltarix.cashbook.data.entities.categories.category.models.CategoryRank

@Dao
interface CategoryDao {

    @Query("SELECT * FROM categories WHERE category_id = :categoryId AND  is_deleted = 0 LIMIT 1")
    fun getCategory(categoryId: String): LiveData<Category?>

    @Query("SELECT * FROM categories WHERE category_id = :categoryId AND  is_deleted = 0 LIMIT 1")
    suspend fun getCategoryNonLive(categoryId: String): Category?

    @Query("SELECT * FROM categories WHERE name = :categoryName AND  is_deleted = 0 LIMIT 1")
    suspend fun getCategoryByName(categoryName: String): Category?

    @Query("SELECT * FROM categories WHERE is_deleted = 0")
    fun getCategories(): LiveData<List<Category>?>

    @Query("SELECT * FROM categories WHERE is_deleted = 0 AND category_id IN(:selectedIds)")
    fun getCategories(selectedIds: List<String>): LiveData<List<Category>?>

    @Query("SELECT * from categories where dirty = 1")
    fun dirtyEntries(): List<Category>

    @Query("SELECT * FROM categories where is_deleted = 0 and book_id = :bookId")
    fun getCategories(bookId: String): LiveData<List<Category>?>

    /**
     * REPLACE overwrites any row with the same primary key, which is how insertUnique saves edits
     * to an existing category.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategory(category: Category)

    /**
     * IGNORE skips any category whose key already exists, so existing local rows are left
     * unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCategories(categories: List<Category>)

    @Update
    suspend fun updateEntry(entry: Category)

    /**
     * Soft-deletes or restores by id: the row is kept, server_seq takes the given millis, and
     * dirty is set so dirtyEntries picks the change up.
     */
    @Query(
        "UPDATE categories " +
                "SET is_deleted = :deleted, server_seq = :millis, dirty = 1 " +
                "WHERE category_id = :id"
    )
    suspend fun updateCategory(id: String, deleted: Boolean, millis: Long)

    // Inserts the category unless another category with the same name already exists.
    @Transaction
    suspend fun insertUnique(category: Category): Category? {

        // A null name skips the check, and the lookup only finds non-deleted rows. Example: saving
        // id A named "Food" while row B is named "Food" returns null and writes nothing; if the
        // match is A itself, the edit goes through.
        category.name?.let { name->
            getCategoryByName(name)?.let { categoryInDB->
                if(categoryInDB.id!=category.id)
                    return null
            }
        }

        insertCategory(category)
        return category
    }

    /**
     * Partial update: each CategoryRank is matched to a category row by primary key, and only the
     * fields it carries are written.
     */
    @Update(entity = Category::class)
    fun updateRanks(ranks: List<CategoryRank>)

    /**
     * Returns how many rows were cleared; rows with a later client_updated_time keep their dirty
     * flag and stay in dirtyEntries.
     */
    @Query("UPDATE categories SET dirty = 0 WHERE dirty = 1 AND client_updated_time <= :updatedAt")
    fun setNonDirty(updatedAt: Long): Int

    /**
     * Highest server_seq across all rows, deleted ones included.
     */
    @Query("SELECT MAX(server_seq) FROM categories")
    fun serverSeq(): Long

    @Query("SELECT COUNT(*) FROM categories WHERE is_deleted = 0")
    suspend fun getCategoriesCount(): Int

    @Query("SELECT Count(*) from categories where dirty = 1")
    fun dirtyEntriesCount(): Int

    /**
     * Unlike the overload above, this count has no is_deleted filter, so soft-deleted rows are
     * included.
     */
    @Query("SELECT COUNT(*) FROM categories WHERE bookId = :bookId")
    suspend fun getCategoriesCount(bookId: String): Int
}
