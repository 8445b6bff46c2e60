/*
 * Maps experiment records received as ABEntity onto a fixed set of singleton experiment objects,
 * and records on each one whether its feature should be shown. getABExperiment checks an entity
 * against each known object in turn by name, id, category and component. The first match gets its
 * show flag set from the entity's enabled flag and variant name, and is then returned. Because
 * every experiment is an object, show is process-wide shared state: the last matching entity
 * processed decides it, and it stays false until one arrives.
 */
package com.taltarix.cashbook.data.entities.ab.local

import com.taltarix.cashbook.data.entities.ab.models.ABEntity

/**
 * The type field is never used in matching. An empty allowedVariants list would make show always
 * false.
 */
sealed class ABExperiment(
    val category: String = DEFAULT_CATEGORY,
    val component: String = DEFAULT_COMPONENT,
    val type: String = DEFAULT_TYPE,
    val experimentName: String,
    val experimentId: String,
    var show: Boolean,
    val allowedVariants: List<String> = listOf(),
) {

    /**
     * This is an overload taking ABEntity, not an override of Any.equals. type and variantName are
     * not compared, so an entity with any variant still matches.
     */
    fun equals(abEntity: ABEntity): Boolean {
        return abEntity.experimentName == experimentName && abEntity.experimentId == experimentId && abEntity.category == category && abEntity.component == component
    }

    companion object {

        private const val DEFAULT_CATEGORY = "Cashbook"
        private const val DEFAULT_COMPONENT = "Cashbook"
        private const val DEFAULT_TYPE = "Cashbook"

        /**
         * Returns null with no state changed when nothing matches. Example: an entity named
         * PASSBOOK_CASHBOOK_APP with category and component Passbook matches Passbook, but with
         * the default category it matches no object.
         */
        fun getABExperiment(abEntity: ABEntity): ABExperiment? {
            return when {
                VoiceNotes.equals(abEntity) -> VoiceNotes
                LocalizeNumbers.equals(abEntity) -> LocalizeNumbers
                Passbook.equals(abEntity) -> Passbook
                Alarm.equals(abEntity) -> Alarm
                Charts.equals(abEntity) -> Charts
                Categories.equals(abEntity) -> Categories
                GST.equals(abEntity) -> GST
                SaveAndAddTransaction.equals(abEntity) -> SaveAndAddTransaction
                Search.equals(abEntity) -> Search
                AdvancedFilters.equals(abEntity) -> AdvancedFilters
                CashInHandToTotalBalance.equals(abEntity) -> CashInHandToTotalBalance
                else -> null
            }?.apply {
                setExperimentParams(abEntity)
            }
        }
    }

    /**
     * Example: enabled with variant SHOW_CHARTS sets Charts.show to true. A disabled entity, or
     * one whose variant is not in the list, resets it to false.
     */
    open fun setExperimentParams(abEntity: ABEntity) {
        show = abEntity.enabled && allowedVariants.contains(abEntity.variantName)
    }

    /**
     * Keeps the default category and component, so a matching entity must carry those default
     * values.
     */
    object VoiceNotes : ABExperiment(
        experimentName = "VOICE_NOTES_CASHBOOK_APP",
        experimentId = "VOICE_NOTES_CASHBOOK_APP",
        show = false,
        allowedVariants = listOf("SHOW_VOICE_NOTES"))

    /**
     * The two leading positional arguments set category and component, which the entity must
     * match.
     */
    object Passbook : ABExperiment(
        "Passbook",
        "Passbook",
        experimentName = "PASSBOOK_CASHBOOK_APP",
        experimentId = "PASSBOOK_CASHBOOK_APP",
        show = false,
        allowedVariants = listOf("SHOW_PASSBOOK"))

    object LocalizeNumbers : ABExperiment(
        experimentName = "LOCALISE_NUMBERS_CASHBOOK_APP",
        experimentId = "LOCALISE_NUMBERS_CASHBOOK_APP",
        show = false,
        allowedVariants = listOf("SHOW_LOCALIZED_NUMBERS"))

    object Alarm : ABExperiment("Alarm", "Alarm",
        experimentName = "DAILY_ALARM_CASHBOOK_APP",
        experimentId = "DAILY_ALARM_CASHBOOK_APP",
        show = false,
        allowedVariants = listOf(
            "SHOW_ALARM",
        ))

    object Charts : ABExperiment("Charts", "Charts",
        experimentName = "CHARTS_CASHBOOK_APP",
        experimentId = "CHARTS_CASHBOOK_APP",
        show = false,
        allowedVariants = listOf(
            "SHOW_CHARTS",
        ))

    object Categories : ABExperiment("Categories", "Categories",
        experimentName = "CATEGORIES_CASHBOOK_APP",
        experimentId = "CATEGORIES_CASHBOOK_APP",
        show = false,
        allowedVariants = listOf(
            "SHOW_CATEGORIES",
        ))

    object GST : ABExperiment("GstCalculator", "GstCalculator",
        experimentName = "GST_CALCULATOR_CASHBOOK_APP",
        experimentId = "GST_CALCULATOR_CASHBOOK_APP",
        show = false,
        allowedVariants = listOf(
            "SHOW_GST_CALCULATOR",
        ))

    object SaveAndAddTransaction : ABExperiment("SaveAndAdd", "SaveAndAdd",
        experimentName = "SAVE_AND_ADD_NEW_ENTRY",
        experimentId = "SAVE_AND_ADD_NEW_ENTRY",
        show = false,
        allowedVariants = listOf(
            "SHOW_SAVE_AND_ADD",
        ))


    object Search : ABExperiment("Search", "Search",
        experimentName = "SEARCH_CASHBOOK_APP",
        experimentId = "SEARCH_CASHBOOK_APP",
        show = false,
        allowedVariants = listOf(
            "SHOW_SEARCH",
        ))

    object AdvancedFilters : ABExperiment("AdvancedFilters", "AdvancedFilters",
        experimentName = "ADVANCED_FILTERS_CASHBOOK_APP",
        experimentId = "ADVANCED_FILTERS_CASHBOOK_APP",
        show = false,
        allowedVariants = listOf(
            "SHOW_ADVANCED_FILTERS",
        ))

    object CashInHandToTotalBalance : ABExperiment("CashInHandTotal",  "CashInHandTotal",
        experimentName = "CASH_IN_HAND_TO_TOTAL_CASHBOOK_APP",
        experimentId = "CASH_IN_HAND_TO_TOTAL_CASHBOOK_APP",
        show = false,
        allowedVariants = listOf(
            "SHOW_TOTAL",
        ))
}
