package com.taltarix.kytesdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltarix.kytesdk.model.Template

@Dao
interface TemplateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(templateList: List<Template>)

    @Query("SELECT * FROM template WHERE  groupId = :groupId AND (label like '%credit' or label like '%debit') AND (category = '' or category ='bank' or category = 'upi') AND (status = 'y' OR status = 'y2' OR status = 'y3')")
    suspend fun getTemplateForGroup(groupId: String): List<Template>

    @Query("SELECT COUNT(*) FROM `template`")
    suspend fun getTemplateCount(): Int?

    @Query("SELECT MAX(updatedAt) FROM template WHERE groupId = :groupId ")
    suspend fun getMaxUpdatedAtForGroup(groupId: String): String?
}
