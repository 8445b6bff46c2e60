package com.taltarix.kytesdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltarix.kytesdk.model.Group

@Dao
interface GroupDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inserAll(groupList: List<Group>)

    @Query("SELECT * FROM `group`")
    suspend fun getGroups(): List<Group>

    @Query("SELECT MAX(updatedAt) FROM `group`")
    suspend fun getMaxGroupUpdatedAt(): String?
}
