package com.taltarix.kytesdk.domain.processor

import com.taltarix.kytesdk.domain.PassbookEngine
import com.taltarix.kytesdk.domain.PassbookType
import com.taltarix.kytesdk.domain.repository.BankRepository
import com.taltarix.kytesdk.model.FieldSubItem
import com.taltarix.kytesdk.model.Group
import com.taltarix.kytesdk.model.Message
import com.taltarix.kytesdk.model.PassbookItem
import com.taltarix.kytesdk.model.Template
import com.taltarix.kytesdk.model.Transaction
import org.json.JSONObject
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

/**
 * Makes bank transactions from the SMS of senders that belong to a synced bank group, with that
 * group's credit and debit templates. The details JSON holds the parsed amount, accountNo (digits
 * of the masked account number), balance, date, from and towards, as far as the template has them.
 */
class BankProcessor<E : Message, T : PassbookItem>(private val bankRepository: BankRepository) :
    BaseProcessor<E, T>(PassbookType.Bank) {

    companion object {
        private val WHITESPACE = Regex("\\s+")

        /**
         * First run of digits, e.g. "XX1234" gives "1234".
         */
        private val ACCOUNT_DIGITS = Pattern.compile("\\w*?(\\d+)")
    }

    private val templateCache = HashMap<String, List<Template>>()

    private val patternCache = HashMap<String, Pattern?>()

    @Suppress("UNCHECKED_CAST")
    override fun loadProcessedItems(): List<T> = bankRepository.getTransactions() as List<T>

    @Suppress("UNCHECKED_CAST")
    override suspend fun process(messages: List<E>): List<T> {
        val startTime = System.currentTimeMillis()
        val groups = bankRepository.getGroups()
        val transactions = mutableListOf<Transaction>()
        for (message in messages) {
            // Sender ids are matched on the normalised address, e.g. "AX-NWBANK" as "nwbank".
            val group = groups.firstOrNull { group ->
                group.senderIdList?.any { it.equals(message.subAddress, ignoreCase = true) } == true
            } ?: continue
            parse(message, group, getTemplates(group))?.let { transactions.add(it) }
        }
        if (transactions.isNotEmpty()) {
            bankRepository.insertTransactions(transactions)
        }
        PassbookEngine.newTxn = transactions.size
        PassbookEngine.templateCount = bankRepository.getTemplateCount()
        PassbookEngine.messageProcessElapsedTime = (System.currentTimeMillis() - startTime).toDouble() / 1000
        return transactions as List<T>
    }

    /**
     * Higher priority first, then templates with more fields.
     */
    private suspend fun getTemplates(group: Group): List<Template> {
        if (PassbookEngine.ENABLE_TEMPLATE_LIST_CACHING) {
            templateCache[group._id]?.let { return it }
        }
        val templates = bankRepository.getTemplatesForGroup(group._id).sortedWith(
            compareByDescending<Template> { it.priority }.thenByDescending { fieldCount(it) }
        )
        if (PassbookEngine.ENABLE_TEMPLATE_LIST_CACHING) {
            templateCache[group._id] = templates
        }
        return templates
    }

    private fun fieldCount(template: Template): Int {
        val fields = template.fields ?: return -1
        return listOf(fields.amount, fields.balance, fields.date, fields.pan, fields.from, fields.towards)
            .count { it != null }
    }

    private fun getPattern(template: Template): Pattern? {
        if (PassbookEngine.ENABLE_PATTERN_CACHING && patternCache.containsKey(template.tid)) {
            return patternCache[template.tid]
        }
        val pattern = try {
            template.regex?.let { Pattern.compile(it) }
        } catch (e: PatternSyntaxException) {
            e.printStackTrace()
            null
        }
        if (PassbookEngine.ENABLE_PATTERN_CACHING) {
            patternCache[template.tid] = pattern
        }
        return pattern
    }

    /**
     * The first template whose regex is found in the body makes the transaction. Runs of
     * whitespace count as one space. Templates without fields are not used.
     */
    private fun parse(message: E, group: Group, templates: List<Template>): Transaction? {
        val body = message.getBody().replace(WHITESPACE, " ")
        for (template in templates) {
            val fields = template.fields ?: continue
            val matcher = getPattern(template)?.matcher(body) ?: continue
            if (!matcher.find()) continue
            val details = JSONObject()
            fieldValue(matcher, fields.amount)?.let { details.put("amount", it) }
            fieldValue(matcher, fields.balance)?.let { details.put("balance", it) }
            fieldValue(matcher, fields.date)?.let { details.put("date", it) }
            fieldValue(matcher, fields.from)?.let { details.put("from", it) }
            fieldValue(matcher, fields.towards)?.let { details.put("towards", it) }
            val accountNumber = fieldValue(matcher, fields.pan)?.let { accountDigits(it) }
            accountNumber?.let { details.put("accountNo", it) }
            return Transaction(
                message._id.toString(), template.label, details.toString(), message.date,
                template.category, message.getBody(), message.address, message.subAddress
            ).apply {
                this.accountNumber = accountNumber
                senderName = group.name
                senderLogo = group.getLogo()
            }
        }
        return null
    }

    /**
     * The regex group of the field, trimmed, or the field's fixed value when it names no group. A
     * group the regex lacks, or one that matched nothing, gives no value.
     */
    private fun fieldValue(matcher: Matcher, field: FieldSubItem?): String? {
        if (field == null) return null
        if (field.groupId > 0) {
            return if (field.groupId <= matcher.groupCount()) matcher.group(field.groupId)?.trim() else null
        }
        return field.value?.trim()
    }

    private fun accountDigits(pan: String): String? {
        val matcher = ACCOUNT_DIGITS.matcher(pan)
        return if (matcher.find()) matcher.group(1) else null
    }
}
