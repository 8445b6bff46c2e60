package com.taltarix.kytesdk.data.repository

import android.content.ContentResolver
import android.database.Cursor
import android.provider.Telephony
import com.taltarix.kytesdk.data.db.dao.GroupDao
import com.taltarix.kytesdk.data.db.dao.TemplateDao
import com.taltarix.kytesdk.data.db.dao.TransactionDao
import com.taltarix.kytesdk.data.model.TemplateRequestBody
import com.taltarix.kytesdk.data.model.TemplateRequestGroupId
import com.taltarix.kytesdk.data.network.PassbookOutcome
import com.taltarix.kytesdk.data.remote.PassbookService
import com.taltarix.kytesdk.domain.repository.PassbookRepository
import com.taltarix.kytesdk.model.DefaultMessage
import com.taltarix.kytesdk.model.Group
import com.taltarix.kytesdk.model.Message
import com.taltarix.kytesdk.model.Template
import com.taltarix.kytesdk.utils.Utility

internal class PassbookRepositoryImpl(
                                     val passbookService: PassbookService,
                                     val groupDao: GroupDao,
                                     val templateDao: TemplateDao,
                                     val transactionDao: TransactionDao,
                                     val contentResolver: ContentResolver) : PassbookRepository, PassbookBaseRepository {

    override suspend fun fetchGroups(lastUpdatedTimeStamp: String): PassbookOutcome<List<Group>> {
        return apiCall { passbookService.fetchGroups(lastUpdatedTimeStamp) }
    }

    override suspend fun fetchTemplates( groupIdList: List<Group>): PassbookOutcome<List<Template>> {
        val groupIdMap = mutableListOf<TemplateRequestGroupId>()
        // Groups without templateUpdatedAt are skipped. Groups with no stored templates are sent
        // with a null timestamp. Other groups are sent only when their stored max differs from the
        // server time.
        for( groupId in groupIdList){
            if( groupId.templateUpdatedAt == null)
                continue
            val templateMaxUpdatedAt = templateDao.getMaxUpdatedAtForGroup(groupId._id)
            if( templateMaxUpdatedAt == null){
                groupIdMap.add( TemplateRequestGroupId(groupId._id, null))
            }

            else {
                // Equals to 0 when isoDate group updatedAt and date from db are same
                if (Utility.isoToDateFormat(groupId.templateUpdatedAt)
                        .compareTo(Utility.isoToDateFormat(templateMaxUpdatedAt)) != 0
                ) {
                    // The stored newest updatedAt is sent as this group's timestamp.
                    groupIdMap.add(TemplateRequestGroupId(groupId._id, templateMaxUpdatedAt))
                }
            }
        }
       // If every group was skipped, the request still goes out with an empty list.
       return apiCall {passbookService.fetchTemplate(TemplateRequestBody(groupIdMap))}

    }

    override suspend fun insertGroups(data: List<Group>) {
        groupDao.inserAll((data))
    }

    override suspend fun getGroups(): List<Group> {
        return groupDao.getGroups()
    }

    override suspend fun getGroupMaxUpdatedAt(): String? {
        return groupDao.getMaxGroupUpdatedAt()
    }

    override suspend fun insertTemplates(templateList: List<Template>) {
        templateDao.insertAll(templateList)
    }

    override suspend fun loadSms( thresholdTimeStamp:Long): List<Message> {
        var cursor: Cursor? = null

        try {
            // The selection is strictly "date greater than" thresholdTimeStamp.
            // Telephony.Sms.DEFAULT_SORT_ORDER is date descending, so the 3000 cap below keeps the
            // newest messages.
            cursor = contentResolver.query(
                Telephony.Sms.CONTENT_URI, null, "date>" + thresholdTimeStamp,
                null,
                Telephony.Sms.DEFAULT_SORT_ORDER
            )
        } catch (e: SecurityException) {
            // Without SMS read permission the query throws. The cursor stays null, and an empty
            // list is returned.
            e.printStackTrace()
        }

        if (cursor == null) {
            return arrayListOf()
        } else {
            val cur = cursor.columnNames;
            val result = mutableListOf<Message>()
            val indexBody = cursor.getColumnIndex("body")

            // If there is no body column, no rows are read and the result is empty.
            if (indexBody < 0) return listOf()
            if (cursor.moveToFirst()) {
                var i = 0
                do {
                    val defaultMessage = DefaultMessage(cursor)
                    val message =
                        Message(defaultMessage)
                    result.add(message)
                    i += 1
                    // Read at most 3000 messages
                    if (i >= 3000) {
                        break
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()
            return result
        }
    }
}
