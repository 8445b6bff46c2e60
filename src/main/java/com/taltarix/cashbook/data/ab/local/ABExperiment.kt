/*
 * Maps a stored experiment row to one of four known feature flags and records on that singleton
 * whether the feature should be shown. Each object carries the category, component and type used
 * to look up its row, with "Cashbook" as the default for all three. getABExperiment matches a row
 * and overwrites the mutable show flag of the matching object. The flag therefore reflects the
 * last row passed in and is shared by every caller in the process.
 */
package com.taltarix.cashbook.data.ab.local

import com.taltarix.cashbook.data.models.db.ABEntity

sealed class ABExperiment(
    val category: String = "Cashbook",
    val component: String = "Cashbook",
    val type: String = "Cashbook",
    val experimentName: String,
    val experimentId: String,
    var show: Boolean,
    val allowedVariants: List<String> = listOf()
) {

    object VoiceNotes: ABExperiment(
        experimentId="VOICE_NOTES_CASHBOOK_APP",
        experimentName = "VOICE_NOTES_CASHBOOK_APP",
        show = false
    )

    object Passbook: ABExperiment(
        category="Passbook",
        component = "Passbook",
        experimentId="PASSBOOK_CASHBOOK_APP",
        experimentName = "PASSBOOK_CASHBOOK_APP",
        show = false,
        allowedVariants = listOf("SHOW_PASSBOOK")
    )

    object LocalizeNumbers : ABExperiment(
        experimentId="LOCALISE_NUMBERS_CASHBOOK_APP",
        experimentName = "LOCALISE_NUMBERS_CASHBOOK_APP",
        show = false
    )

    object Alarm: ABExperiment(
        category="Alarm",
        component = "Alarm",
        experimentId="DAILY_ALARM_CASHBOOK_APP",
        experimentName = "DAILY_ALARM_CASHBOOK_APP",
        show = false,
        allowedVariants = listOf("SHOW_ALARM")
    )

    companion object {
        /**
         * Returns null for any row that matches none of the four objects. VoiceNotes and
         * LocalizeNumbers turn on when the row is enabled and meta is non-null. Passbook and Alarm
         * instead need enabled plus a variantName listed in allowedVariants. For example, an
         * enabled Passbook row with variant SHOW_PASSBOOK gives show = true, and any other variant
         * gives false.
         */
        fun getABExperiment(abEntity: ABEntity): ABExperiment? {
            // The row's type is never compared, so a row with a matching name and id under any
            // type selects the object.
            if ((abEntity.category == "Cashbook" && abEntity.component == "Cashbook")) {
                if (abEntity.experimentName == VoiceNotes.experimentName && abEntity.experimentId == VoiceNotes.experimentId) {
                    VoiceNotes.show = abEntity.enabled && abEntity.meta != null
                    return VoiceNotes
                } else if (abEntity.experimentName == LocalizeNumbers.experimentName && abEntity.experimentId == LocalizeNumbers.experimentId) {
                    LocalizeNumbers.show = abEntity.enabled && abEntity.meta != null
                    return LocalizeNumbers
                }
            }

            if (abEntity.experimentName == Passbook.experimentName && abEntity.experimentId == Passbook.experimentId && abEntity.category == Passbook.category && abEntity.component == Passbook.component) {
                Passbook.show = abEntity.enabled && Passbook.allowedVariants.contains(abEntity.variantName)
                return Passbook
            }

            if (abEntity.experimentName == Alarm.experimentName && abEntity.experimentId == Alarm.experimentId && abEntity.category == Alarm.category && abEntity.component == Alarm.component) {
                Alarm.show = abEntity.enabled && Alarm.allowedVariants.contains(abEntity.variantName)
                return Alarm
            }

            return null
        }
    }
}
