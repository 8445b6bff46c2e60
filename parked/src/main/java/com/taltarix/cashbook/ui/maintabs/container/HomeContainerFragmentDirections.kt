/*
 * Turns navigation actions out of the home container screen into NavDirections objects, each
 * pairing a fixed action id with an argument Bundle. Callers use the companion's factory
 * functions. Actions without arguments return ActionOnlyNavDirections, and the rest return one of
 * the nested data classes. Each data class holds its arguments as properties and builds a fresh
 * Bundle on every read of arguments, writing each property under a key equal to its name.
 * Object-typed arguments are written as Parcelable or Serializable, chosen by a runtime type
 * check.
 */
package com.taltarix.cashbook.ui.maintabs.container

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.maintabs.reports.filter.advanced.CombinedAdvancedFilter
import com.taltarix.cashbook.ui.transaction.EntryEditType
import com.taltarix.cashbook.ui.transaction.add.Case
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion's functions are the only entry point.
 */
class HomeContainerFragmentDirections private constructor() {
    companion object {
        /**
         * The defaults here repeat those of the data class. A call such as
         * actionHomeContainerFragmentToAddTransaction(true) therefore yields an empty entryId and
         * date, a null expressionValue, Case.Normal and EDIT_ALL.
         */
        fun actionHomeContainerFragmentToAddTransaction(
            isOut: Boolean,
            entryId: String = "",
            date: String = "",
            expressionValue: String? = null,
            case: Case = Case.Normal,
            editType: EntryEditType = EntryEditType.EDIT_ALL
        ): NavDirections =
            ActionHomeContainerFragmentToAddTransaction(
                isOut, entryId, date, expressionValue,
                case, editType
            )

        /**
         * These actions carry no arguments, so only the action id is wrapped.
         */
        fun actionHomeContainerFragmentToAlarmSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_container_fragment_to_alarmSettingsFragment)

        fun actionHomeToDayReports(
            date: String,
            filter: CombinedAdvancedFilter? = null
        ): NavDirections =
            ActionHomeToDayReports(date, filter)

        fun actionHomeContainerFragmentToCreateBook(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_container_fragment_to_CreateBook)

        fun actionHomeContainerFragmentToTransaction(
            entryId: String,
            isOut: Boolean
        ): NavDirections =
            ActionHomeContainerFragmentToTransaction(entryId, isOut)

        fun actionHomeContainerFragmentToGstCalculatorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_container_fragment_to_gstCalculatorFragment)

        fun actionHomeContainerFragmentToDeleteBook(bookId: String): NavDirections =
            ActionHomeContainerFragmentToDeleteBook(bookId)

        /**
         * The default mode of 4 matches the data class default, so both ways of building this
         * action agree.
         */
        fun actionHomeContainerFragmentToEnterCashbookPinFragment(mode: Int = 4): NavDirections =
            ActionHomeContainerFragmentToEnterCashbookPinFragment(mode)

        fun actionHomeContainerFragmentToEditBook(bookId: String): NavDirections =
            ActionHomeContainerFragmentToEditBook(bookId)

        fun actionHomeContainerFragmentToSettingsFragment(flowType: String = ""): NavDirections =
            ActionHomeContainerFragmentToSettingsFragment(flowType)

        fun actionHomeContainerToWalkThrough(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeContainer_to_walkThrough)
    }

    /**
     * As a data class, two instances with equal arguments compare equal.
     */
    data class ActionHomeContainerFragmentToAddTransaction(
        val isOut: Boolean,
        val entryId: String = "",
        val date: String = "",
        val expressionValue: String? = null,
        val case: Case = Case.Normal,
        val editType: EntryEditType = EntryEditType.EDIT_ALL
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_home_container_fragment_to_AddTransaction

        /**
         * The getter returns a new Bundle on each access, so changes a caller makes to one
         * returned Bundle do not reach later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isOut", this.isOut)
                result.putString("entryId", this.entryId)
                result.putString("date", this.date)
                // A null expressionValue is still written, so the key exists with a null value
                // rather than being absent.
                result.putString("expressionValue", this.expressionValue)
                // Parcelable is tested first and Serializable second. If Case implements neither,
                // no "case" entry is written, and the receiver sees the key as missing.
                if (Parcelable::class.java.isAssignableFrom(Case::class.java)) {
                    // The cast cannot fail here, because the branch runs only when Case is
                    // assignable to Parcelable.
                    result.putParcelable("case", this.case as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Case::class.java)) {
                    result.putSerializable("case", this.case as Serializable)
                }
                // The editType argument takes the same Parcelable-then-Serializable path as case,
                // with the same missing-key outcome if neither type matches.
                if (Parcelable::class.java.isAssignableFrom(EntryEditType::class.java)) {
                    result.putParcelable("editType", this.editType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EntryEditType::class.java)) {
                    result.putSerializable("editType", this.editType as Serializable)
                }
                return result
            }
    }

    data class ActionHomeToDayReports(
        val date: String,
        val filter: CombinedAdvancedFilter? = null
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_home_to_dayReports

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("date", this.date)
                if (Parcelable::class.java.isAssignableFrom(CombinedAdvancedFilter::class.java)) {
                    // The nullable cast lets a null filter pass without an exception, which stores
                    // a null under "filter".
                    result.putParcelable("filter", this.filter as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CombinedAdvancedFilter::class.java)) {
                    result.putSerializable("filter", this.filter as Serializable?)
                }
                return result
            }
    }

    data class ActionHomeContainerFragmentToTransaction(
        val entryId: String,
        val isOut: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_home_container_fragment_to_Transaction

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The receiving side must read these values back with the same key strings,
                // "entryId" and "isOut".
                result.putString("entryId", this.entryId)
                result.putBoolean("isOut", this.isOut)
                return result
            }
    }

    data class ActionHomeContainerFragmentToDeleteBook(val bookId: String) :
        NavDirections {
        override val actionId: Int
            get() = R.id.action_homeContainerFragment_to_deleteBook

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("bookId", this.bookId)
                return result
            }
    }

    /**
     * An Int cannot be null, so "mode" is always present in the Bundle.
     */
    data class ActionHomeContainerFragmentToEnterCashbookPinFragment(val mode: Int = 4) :
        NavDirections {
        override val actionId: Int
            get() = R.id.action_home_container_fragment_to_enterCashbookPinFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("mode", this.mode)
                return result
            }
    }

    data class ActionHomeContainerFragmentToEditBook(val bookId: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_homeContainerFragment_to_editBook

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("bookId", this.bookId)
                return result
            }
    }

    /**
     * The empty-string default is still written, so "flowType" is always present, even when the
     * caller passes nothing.
     */
    data class ActionHomeContainerFragmentToSettingsFragment(val flowType: String = "") :
        NavDirections {
        override val actionId: Int
            get() = R.id.action_home_container_fragment_to_settingsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("flowType", this.flowType)
                return result
            }
    }
}
