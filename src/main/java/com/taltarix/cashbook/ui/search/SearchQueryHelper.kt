/*
 * Builds one raw SQL string that searches a book's non-deleted transactions in three ways:
 * description text, category name, and amount digits. It combines these with UNION and orders the
 * results newest first. The query is split on spaces into keywords, and each keyword becomes a
 * LIKE clause; the clauses are joined with OR. Single quotes are doubled before any value goes
 * inside a literal. An optional category id swaps the source table for a filtered subquery, and an
 * optional date range adds AND bounds to every branch.
 */
package com.taltarix.cashbook.ui.search

object SearchQueryHelper {
    /**
     * The text LIKE clauses declare this character as their ESCAPE character. That makes a typed %
     * or _ match itself rather than act as a wildcard.
     */
    private const val SPECIAL_ESCAPING_CHARACTER = '∅'

    /**
     * Keeps values inside their quoted literal. For example, O'Neil becomes O''Neil.
     */
    private fun escapeSingleQuotes(query: String): String {
        return query.replace("'", "''")
    }

    /**
     * Only keywords that parse as Long are kept, and each matches as a substring. For example,
     * "coffee 25" gives (amount LIKE '%25%'). The result is null when no keyword is numeric, and
     * the caller then drops the amount branch.
     */
    private fun generateAmountTextSearchCondition(query: String, columnName: String): String? {
        return generateSearchKeywords(query)
            .filter { it.toLongOrNull() != null }
            .map { "'%$it%'" }
            .map { "$columnName LIKE $it" }
            .takeIf { it.isNotEmpty() }
            ?.joinToString(" OR ")
            ?.let { searchClause -> "($searchClause)" }
    }

    private fun generateCategoryNameSearchCondition(query: String): String? {
        return generateTextSearchCondition(query, "name")
    }

    private fun generateCategoryNameSearchConditionSqlQuery(
        query: String,
        bookId: String,
        categoryId: String?,
        dateRangeCondition: String,
    ): String {
        return getSearchCategoryNameSqlQuery(
            bookId,
            generateCategoryNameSearchCondition(escapeSingleQuotes(query)),
            categoryId,
            dateRangeCondition,
        )
    }

    /**
     * A blank bound is skipped. Each present bound starts with AND, so the result can be spliced
     * after another WHERE condition. It yields only spaces when both bounds are blank.
     */
    private fun generateDateCondition(dateRange: Pair<String, String>): String {
        val startDateCondition =
            if (dateRange.first.isNotBlank()) "AND date >= '${escapeSingleQuotes(dateRange.first)}'" else ""

        val endDateCondition =
            if (dateRange.second.isNotBlank()) "AND date <= '${escapeSingleQuotes(dateRange.second)}'" else ""

        return " $startDateCondition $endDateCondition "
    }

    private fun generateSearchAmountSqlQuery(
        query: String,
        bookId: String,
        categoryId: String?,
        dateRangeCondition: String,
    ): String? {
        val searchQueryCondition = generateAmountTextSearchCondition(
            escapeSingleQuotes(query),
            "amount",
        )

        return searchQueryCondition?.let {
            getSearchAmountSqlQuery(
                bookId, it, categoryId, dateRangeCondition,
            )
        }
    }

    private fun generateSearchDescriptionSqlQuery(
        query: String,
        bookId: String,
        categoryId: String?,
        dateRangeCondition: String,
    ): String {
        return getSearchDescriptionSqlQuery(
            bookId,
            generateTransactionDescriptionSearchCondition(escapeSingleQuotes(query)),
            categoryId,
            dateRangeCondition,
        )
    }

    /**
     * The query arrives with its quotes already doubled; % and _ are then escaped. For example,
     * "a_b" becomes name LIKE '%a∅_b%' with ESCAPE '∅'. The result is null when the query has no
     * keywords.
     */
    private fun generateTextSearchCondition(query: String, columnName: String): String? {
        return generateSearchKeywords(query)
            .map { it.replace("%", "$SPECIAL_ESCAPING_CHARACTER%") }
            .map { it.replace("_", "${SPECIAL_ESCAPING_CHARACTER}_") }
            .map { "'%$it%'" }
            .map { "$columnName LIKE $it  ESCAPE '$SPECIAL_ESCAPING_CHARACTER'" }
            .takeIf { it.isNotEmpty() }
            ?.joinToString(" OR ")
            ?.let { searchClause -> "($searchClause)" }
    }

    private fun generateTransactionDescriptionSearchCondition(query: String): String? {
        return generateTextSearchCondition(query, "description")
    }

    private fun getSearchAmountSqlQuery(
        bookId: String,
        searchQueryCondition: String,
        categoryId: String?,
        dateRangeCondition: String,
    ): String {
        return """
        SELECT *
        FROM ${getTableSubQuery(categoryId)}
        WHERE book_id = '${escapeSingleQuotes(bookId)}' AND deleted = 0 AND $searchQueryCondition $dateRangeCondition
        """
    }

    private fun getSearchCategoryNameSqlQuery(
        bookId: String,
        searchQueryCondition: String?,
        categoryId: String?,
        dateRangeCondition: String,
    ): String {
        // A null condition becomes 1, which is always true. A blank query then matches every
        // in-range transaction that has a non-deleted category link.
        return """
        SELECT *
        FROM ${getTableSubQuery(categoryId)}
        WHERE book_id = '${escapeSingleQuotes(bookId)}' AND deleted = 0  $dateRangeCondition AND id IN (
            SELECT transaction_id 
            FROM categories 
            JOIN categories_transactions ON categories.category_id = categories_transactions.category_id
            WHERE categories_transactions.deleted = 0 AND ${searchQueryCondition ?: 1}
        ) 
        """
    }

    private fun getSearchDescriptionSqlQuery(
        bookId: String,
        searchQueryCondition: String?,
        categoryId: String?,
        dateRangeCondition: String,
    ): String {
        // A null condition becomes 1, so a blank query returns all non-deleted transactions of the
        // book within the date bounds.
        return """
        SELECT * 
        FROM ${getTableSubQuery(categoryId)}
        WHERE book_id = '${escapeSingleQuotes(bookId)}' AND deleted = 0 AND ${searchQueryCondition ?: 1} $dateRangeCondition
        """
    }

    /**
     * With a category id, the source becomes transaction_entries joined with
     * category_transaction_view and limited to that category; without one, it is the plain table.
     */
    private fun getTableSubQuery(categoryId: String?): String {
        return categoryId?.let {
            """(
                SELECT *
                FROM transaction_entries JOIN category_transaction_view ON transaction_entries.id = category_transaction_view.transactionId
                WHERE category_transaction_view.categoryId ='${escapeSingleQuotes(it)}'
                )
            """
        } ?: "transaction_entries"
    }

    /**
     * Splits only on the space character and drops blank pieces, so "  a  b " gives [a, b]. Tabs
     * and other whitespace are not separators.
     */
    fun generateSearchKeywords(query: String): List<String> = query
        .split(" ")
        .filter { it.isNotBlank() }

    /**
     * The description and category branches are always included, and the amount branch is appended
     * only when some keyword is numeric. UNION drops duplicate rows, so a transaction matched by
     * several branches appears once. Results are ordered by date, then created_at, both
     * descending.
     */
    fun getSearchQuery(
        query: String,
        bookId: String,
        categoryId: String?,
        dateRange: Pair<String, String>?,
    ): String {
        val dateRangeCondition = dateRange?.let { generateDateCondition(it) } ?: ""

        val textDescriptionSearchQueryCondition =
            generateSearchDescriptionSqlQuery(
                query,
                bookId,
                categoryId,
                dateRangeCondition,
            )

        val categoryNameSearchQueryCondition = generateCategoryNameSearchConditionSqlQuery(
            query,
            bookId,
            categoryId,
            dateRangeCondition,
        )

        val amountSearchQueryCondition = generateSearchAmountSqlQuery(
            query,
            bookId,
            categoryId,
            dateRangeCondition,
        )

        val queryString = buildString {
            append(
                """
            SELECT * FROM (
                $textDescriptionSearchQueryCondition
                UNION
                $categoryNameSearchQueryCondition
                ${if (amountSearchQueryCondition != null) "UNION $amountSearchQueryCondition" else ""}
            )
            ORDER BY date DESC, created_at DESC
        """,
            )
        }

        return queryString
    }
}
