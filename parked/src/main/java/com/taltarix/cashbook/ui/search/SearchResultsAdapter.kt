/*
 * Turns search states into a flat list of rows for a RecyclerView: an optional header for recent
 * transactions, date section headers, and transaction rows whose description, amount and category
 * text carry highlight spans for the search keywords. submitList(SearchState) builds the rows,
 * with toItemModel making each transaction row and toItemModelList ordering and grouping them by
 * date, then hands them to ListAdapter. DIFF_CALLBACK compares ids, dates and highlight positions
 * to decide what to rebind. getItemViewType reads each model's viewType, onCreateViewHolder picks
 * a holder per type and onBindViewHolder casts both back, so a model's viewType and its holder
 * class must stay paired.
 */
package com.taltarix.cashbook.ui.search

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import listeners.ItemClickListener

import com.taltarix.cashbook.data.entities.categories.category.models.Category
import com.taltarix.cashbook.data.entities.categories.categoryTransaction.models.CategoryTransaction
import com.taltarix.cashbook.data.entities.transaction.models.Transaction
import com.taltarix.cashbook.ui.maintabs.home.HomeTransactionViewHolder
import com.taltarix.cashbook.ui.search.SearchResultsAdapter.ItemModel.CategoryTransactionItemModel
import com.taltarix.cashbook.ui.search.SearchResultsAdapter.ItemModel.DateSectionHeaderItem
import com.taltarix.cashbook.ui.search.SearchResultsAdapter.ItemModel.HeaderItemModel
import com.taltarix.cashbook.ui.search.SearchTransactionsUseCase.SearchState
import com.taltarix.cashbook.ui.utils.NumberUtils

import databinding.ItemHomeTransactionBinding
import databinding.ItemSearchDateHeaderBinding
import databinding.ItemSearchRecentHeaderBinding

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * isLocalized and numberUtils are passed on to the holders, highLightColor colours every keyword
 * span, and both click callbacks are forwarded to each transaction row on bind.
 */
class SearchResultsAdapter(
    private val isLocalized: Boolean,
    private val numberUtils: NumberUtils,
    private val transactionListItemClick: ItemClickListener<Transaction>,
    private val attachmentClick: (List<String?>?, String?, String?) -> Unit,
    private val highLightColor: Int
) : ListAdapter<SearchResultsAdapter.ItemModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Each subclass fixes its viewType, and getItemViewType returns it unchanged, so adding a
     * subclass needs a matching branch in onCreateViewHolder and, if it has data, in
     * onBindViewHolder.
     */
    sealed class ItemModel(
        val viewType: Int
    ) {
        /**
         * Holds the ready-made spannable texts for display and also the raw highlight ranges,
         * which are what DIFF_CALLBACK compares instead of the spannables.
         */
        class CategoryTransactionItemModel(
            val categoryTransaction: CategoryTransaction,
            val description: SpannableString,
            val debtAmount: SpannableString,
            val creditAmount: SpannableString,
            val categoryName: SpannableString?,
            val descriptionHighlightedPositions: List<Pair<Int, Int>>,
            val amountHighlightedPositions: List<Pair<Int, Int>>,
            val categoryHighlightedPosition: List<Pair<Int, Int>>
        ) : ItemModel(
            VIEW_TYPE_TRANSACTION
        )

        /**
         * Carries no data and is only added for the RecentTransactions state; HeaderViewHolder has
         * no bind, so onBindViewHolder skips this type.
         */
        class HeaderItemModel : ItemModel(VIEW_TYPE_HEADER)
        /**
         * The date is the transaction's date text, later parsed as yyyy-MM-dd by
         * DateHeaderViewHolder.
         */
        class DateSectionHeaderItem internal constructor(val date: String) :
            ItemModel(VIEW_TYPE_DATE_SECTION_HEADER)
    }

    /**
     * Works out keyword ranges for the description, the formatted amount and the category name,
     * then builds a coloured spannable from each set of ranges.
     */
    private fun toItemModel(
        categoryTransaction: CategoryTransaction,
        keywords: List<String>
    ): CategoryTransactionItemModel {
        val descriptionHighlightedPositions = HighlightedPositionHelper.generateHighlightedPositions(
            categoryTransaction.transaction.notes.description, keywords
        )
        val description = HighlightedPositionHelper.generateSpannableString(
            categoryTransaction.transaction.notes.description, descriptionHighlightedPositions,
            highLightColor
        )
        val amount = numberUtils.formatAmount(categoryTransaction.transaction.amount)
        // The ranges are found in the formatted text, not the raw number, so they match what the
        // row shows; ',' is passed to the helper only for the amount.
        val amountHighlightedPositions = HighlightedPositionHelper.generateHighlightedPositions(
            amount,
            keywords, ','
        )
        val amountString = HighlightedPositionHelper.generateSpannableString(
            amount,
            amountHighlightedPositions, highLightColor
        )
        // The sign picks the column: an amount of -50 puts the highlighted text in debtAmount and
        // leaves creditAmount empty, and an amount of 0 leaves both empty.
        val debtAmount =
            if (categoryTransaction.transaction.amount < 0) amountString else SpannableString("")
        val creditAmount =
            if (categoryTransaction.transaction.amount > 0) amountString else SpannableString("")
        // With no category or no name, the ranges are empty and categoryName stays null, which the
        // holder treats as "leave the category text as it is".
        val categoryHighlightedPositions = categoryTransaction.category?.name?.let {
            HighlightedPositionHelper.generateHighlightedPositions(
                it,
                keywords
            )
        } ?: emptyList()
        val categoryName = categoryTransaction.category?.name?.let {
            HighlightedPositionHelper.generateSpannableString(
                it,
                categoryHighlightedPositions, highLightColor
            )
        }
        return CategoryTransactionItemModel(
            categoryTransaction,
            description,
            debtAmount,
            creditAmount,
            categoryName,
            descriptionHighlightedPositions,
            amountHighlightedPositions,
            categoryHighlightedPositions
        )
    }

    // Newest first; a date header is inserted before the first transaction of each date.
    private fun toItemModelList(
        categoryTransactions: List<CategoryTransaction>,
        keywords: List<String>
    ): List<ItemModel> {
        // Each step of the fold adds a one-item list, either a header or a transaction row, and
        // flatten joins them in order.
        return categoryTransactions.sortedByDescending { it.transaction.date }
            .fold(mutableListOf<List<ItemModel>>()) { acc, model ->
                val latestDate = (acc.lastOrNull()?.lastOrNull() as? CategoryTransactionItemModel)?.transaction?.date
                // Dates are compared as text, which works because they are in the yyyy-MM-dd form
                // the header parses, where text order equals date order. A later item on the same
                // date adds no header, so two transactions on one day and one on an earlier day
                // give header, row, row, header, row.
                if (latestDate == null || model.transaction.date < latestDate) {
                    acc.add(
                        listOf(
                            DateSectionHeaderItem(
                                model.transaction.date
                            )
                        )
                    )
                }
                acc.add(listOf(toItemModel(model, keywords)))
                acc
            }.flatten()
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * Items of VIEW_TYPE_HEADER fall through with nothing to bind, since their layout is static.
     */
    override fun onBindViewHolder(argHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_TRANSACTION -> {
                val item = getItem(position) as CategoryTransactionItemModel
                (argHolder as SearchResultViewHolder).bind(
                    item,
                    transactionListItemClick,
                    attachmentClick
                )
            }
            VIEW_TYPE_DATE_SECTION_HEADER -> {
                val item = getItem(position) as DateSectionHeaderItem
                (argHolder as DateHeaderViewHolder).bind(item)
            }
        }
    }

    /**
     * Unknown view types get a transaction holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TRANSACTION -> SearchResultViewHolder.from(
                parent,
                isLocalized,
                numberUtils
            )
            VIEW_TYPE_HEADER -> HeaderViewHolder.from(parent)
            VIEW_TYPE_DATE_SECTION_HEADER -> DateHeaderViewHolder.from(
                parent,
                isLocalized
            )
            else -> SearchResultViewHolder.from(parent, isLocalized, numberUtils)
        }
    }

    /**
     * Empty clears the list. RecentTransactions puts the header first and passes no keywords.
     * Results highlights the keywords made from the query text.
     */
    fun submitList(searchState: SearchState) {
        when (searchState) {
            is SearchState.Empty -> submitList(emptyList())
            is SearchState.RecentTransactions -> submitList(
                listOf<ItemModel>(HeaderItemModel()) + toItemModelList(
                    searchState.resultsList,
                    emptyList()
                )
            )
            is SearchState.Results -> {
                val keywords =
                    SearchQueryHelper.generateSearchKeywords(searchState.queryParams.searchText)
                submitList(toItemModelList(searchState.resultsList, keywords))
            }
        }
    }

    /**
     * Reuses the home screen's transaction row and then replaces its texts with the highlighted
     * versions.
     */
    class SearchResultViewHolder(
        private val itemBinding: ItemHomeTransactionBinding,
        private val isLocalized: Boolean,
        private val numberUtils: NumberUtils
    ) : HomeTransactionViewHolder(itemBinding, isLocalized, numberUtils) {
        fun bind(
            item: CategoryTransactionItemModel,
            transactionListItemClick: ItemClickListener<Transaction>,
            attachmentClick: (List<String?>?, String?, String?) -> Unit
        ) {
            // The base bind runs first, so the spannable texts set after it are the ones left in
            // the views.
            super.bind(
                item.categoryTransaction,
                transactionListItemClick,
                attachmentClick
            )
            itemBinding.apply {
                description.text = item.description
                debtAmount.text = item.debtAmount
                creditAmount.text = item.creditAmount
                // A null categoryName leaves whatever category text super.bind set.
                item.categoryName?.let {
                    categoryName.text = it
                }
            }
        }

        companion object {
            fun from(
                parent: ViewGroup,
                isLocalized: Boolean,
                numberUtils: NumberUtils
            ): SearchResultViewHolder {
                // The layout is inflated against the parent for its layout params but not
                // attached, as RecyclerView attaches the view itself.
                val inflater = LayoutInflater.from(parent.context)
                return SearchResultViewHolder(
                    ItemHomeTransactionBinding.inflate(
                        inflater,
                        parent, false
                    ),
                    isLocalized,
                    numberUtils
                )
            }
        }
    }

    class HeaderViewHolder(itemBinding: ItemSearchRecentHeaderBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        companion object {
            fun from(parent: ViewGroup): HeaderViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return HeaderViewHolder(
                    ItemSearchRecentHeaderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
        }
    }

    class DateHeaderViewHolder(val itemBinding: ItemSearchDateHeaderBinding, val isLocalized: Boolean) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Reads the stored text with a fixed US pattern and shows it as DATE_FORMAT, in the device
         * locale when isLocalized and in US otherwise; both formatters are created on each bind.
         */
        fun bind(
            item: DateSectionHeaderItem
        ) {
            val sourceFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val targetFormat = SimpleDateFormat(DATE_FORMAT, if (isLocalized) Locale.getDefault() else Locale.US)
            val date = sourceFormat.parse(item.date)
            itemBinding.dateText.text = targetFormat.format(date ?: "")
        }
        companion object {
            private const val DATE_FORMAT = "dd MMM yyyy"
            fun from(
                parent: ViewGroup,
                isLocalized: Boolean
            ): DateHeaderViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return DateHeaderViewHolder(
                    ItemSearchDateHeaderBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), isLocalized
                )
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        /**
         * VIEW_TYPE_TRANSACTION is public while the other two view types stay private.
         */
        const val VIEW_TYPE_TRANSACTION = 1
        private const val VIEW_TYPE_DATE_SECTION_HEADER = 2

        /**
         * The three helpers compare range lists element by element, so a different query that
         * moves or removes highlights makes the rows differ even when the transaction is the same.
         */
        private fun isSameHighLightedDescription(
            oldItem: CategoryTransactionItemModel,
            newItem: CategoryTransactionItemModel
        ): Boolean {
            return oldItem.descriptionHighlightedPositions == newItem.descriptionHighlightedPositions
        }

        private fun isSameHighLightedAmount(
            oldItem: CategoryTransactionItemModel,
            newItem: CategoryTransactionItemModel
        ): Boolean {
            return oldItem.amountHighlightedPositions == newItem.amountHighlightedPositions
        }

        private fun isSameHighLightedCategory(
            oldItem: CategoryTransactionItemModel,
            newItem: CategoryTransactionItemModel
        ): Boolean {
            return oldItem.categoryHighlightedPosition == newItem.categoryHighlightedPosition
        }

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ItemModel> =
            object : DiffUtil.ItemCallback<ItemModel>() {
                // All recent headers count as the same item, date headers match by date and
                // transaction rows by transaction id; two items of different types never match.
                override fun areItemsTheSame(
                    oldItem: ItemModel,
                    newItem: ItemModel
                ): Boolean {
                    return oldItem is HeaderItemModel && newItem is HeaderItemModel ||
                            oldItem is DateSectionHeaderItem && newItem is DateSectionHeaderItem && oldItem.date == newItem.date ||
                            oldItem is CategoryTransactionItemModel && newItem is CategoryTransactionItemModel
                                        && oldItem.transaction.id == newItem.transaction.id

                }

                // For transaction rows, equal ids are not enough: the transaction contents, the
                // category and all three highlight range lists must also match, or the row is
                // rebound with its new spans.
                override fun areContentsTheSame(
                    oldItem: ItemModel,
                    newItem: ItemModel
                ): Boolean {
                    return oldItem is HeaderItemModel && newItem is HeaderItemModel ||
                            oldItem is DateSectionHeaderItem && newItem is DateSectionHeaderItem && oldItem.date == newItem.date ||
                            oldItem is CategoryTransactionItemModel && newItem is CategoryTransactionItemModel && Transaction.areContentSame(
                        oldItem.transaction,
                        newItem.transaction
                    ) &&
                            oldItem.category == newItem.category &&
                            isSameHighLightedDescription(oldItem, newItem) &&
                            isSameHighLightedAmount(oldItem, newItem) &&
                            isSameHighLightedCategory(oldItem, newItem)
                }
            }
    }
}

/**
 * Shortcut used by toItemModelList and DIFF_CALLBACK to reach the wrapped transaction.
 */
internal val SearchResultsAdapter.ItemModel.CategoryTransactionItemModel.transaction: Transaction
    get() = this.categoryTransaction.transaction

/**
 * Shortcut to the wrapped category, which may be null; DIFF_CALLBACK compares it with ==.
 */
internal val SearchResultsAdapter.ItemModel.CategoryTransactionItemModel.category: Category?
    get() = this.categoryTransaction.category
