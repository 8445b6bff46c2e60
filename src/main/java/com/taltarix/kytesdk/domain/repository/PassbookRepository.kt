package com.taltarix.kytesdk.domain.repository

import com.taltarix.kytesdk.data.network.PassbookOutcome
import com.taltarix.kytesdk.model.Group
import com.taltarix.kytesdk.model.Message
import com.taltarix.kytesdk.model.Template

/**
 * What the engine needs for a run: group and template sync with the template server, and the SMS
 * inbox.
 */
interface PassbookRepository {

    suspend fun fetchGroups(lastUpdatedTimeStamp: String): PassbookOutcome<List<Group>>

    suspend fun fetchTemplates(groupIdList: List<Group>): PassbookOutcome<List<Template>>

    suspend fun insertGroups(data: List<Group>)

    suspend fun getGroups(): List<Group>

    suspend fun getGroupMaxUpdatedAt(): String?

    suspend fun insertTemplates(templateList: List<Template>)

    /**
     * Inbox messages received after thresholdTimeStamp (ms), newest first.
     */
    suspend fun loadSms(thresholdTimeStamp: Long): List<Message>
}
