/*
 * Represents the date ranges a report can be filtered by, as a sealed hierarchy where each variant
 * carries a string id, a title string resource and a start/end pair of date strings. The classes
 * All, SingleDay and DateRange hold a range supplied by the caller and write it into a Parcel. The
 * objects CurrentMonth, LastWeek and LastMonth derive their range themselves, parcel only a marker
 * int and return the same instance when read back. getFilter turns a list position into a variant,
 * and copy swaps in a new range where the variant keeps one.
 */
package com.taltarix.cashbook.ui.maintabs.reports.filter.date

import android.os.Parcel
import android.os.Parcelable
import dateutil.DateRanges
import com.taltarix.cashbook.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

sealed class ReportDateFilterType(val id: String, val title: Int) : Parcelable {
    abstract val dateRangePair: Pair<String, String>
    /**
     * startDate and endDate go through dateRangePair on each access, so for CurrentMonth every
     * read calls DateRanges.currentMonth() again.
     */
    val startDate get() = dateRangePair.first
    val endDate get() = dateRangePair.second
    /**
     * The range-holding classes return a new instance of their own type built from dateRange; the
     * objects return themselves and ignore the argument.
     */
    abstract fun copy(dateRange: Pair<String, String>): ReportDateFilterType

    class All(val range: Pair<String, String> = Pair("", "")) :
        ReportDateFilterType("ALL", R.string.all) {

        companion object {
            const val index = 0

            @JvmField
            val CREATOR: Parcelable.Creator<All> = object : Parcelable.Creator<All> {
                override fun createFromParcel(parcel: Parcel): All {
                    // Reads back the Pair written by writeSerializable in writeToParcel; read and
                    // write must stay in the same order and type for the round trip to hold.
                    return All(parcel.readSerializable() as Pair<String, String>)
                }

                override fun newArray(size: Int): Array<All?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override val dateRangePair: Pair<String, String> = range
        override fun copy(dateRange: Pair<String, String>): All = All(dateRange)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(range)
        }
    }

    object CurrentMonth : ReportDateFilterType("CURRENT_MONTH", R.string.this_month) {
        const val index = 1

        /**
         * Evaluated on each read of the property.
         */
        override val dateRangePair: Pair<String, String> get() = DateRanges.currentMonth()
        override fun copy(dateRange: Pair<String, String>): ReportDateFilterType = this

        override fun describeContents(): Int {
            return 0
        }

        // The singleton carries no state; only a marker value is written
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CurrentMonth> = object : Parcelable.Creator<CurrentMonth> {
            override fun createFromParcel(parcel: Parcel): CurrentMonth {
                // Consumes the marker written by writeToParcel so the parcel position matches; the
                // value is discarded and the singleton itself is returned.
                parcel.readInt()
                return CurrentMonth
            }

            override fun newArray(size: Int): Array<CurrentMonth?> {
                return arrayOfNulls(size)
            }
        }
    }

    class SingleDay(val day: String = "") : ReportDateFilterType("SINGLE_DAY", R.string.single_day) {

        companion object {
            const val index = 2

            @JvmField
            val CREATOR: Parcelable.Creator<SingleDay> = object : Parcelable.Creator<SingleDay> {
                override fun createFromParcel(parcel: Parcel): SingleDay {
                    return SingleDay(parcel.readString() as String)
                }

                override fun newArray(size: Int): Array<SingleDay?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Both ends of the range are the same day: SingleDay(d) yields Pair(d, d).
         */
        override val dateRangePair: Pair<String, String> = Pair(day, day)
        /**
         * Only the first element is kept, so copy(Pair(a, b)) gives a range from a to a.
         */
        override fun copy(dateRange: Pair<String, String>): SingleDay =
            SingleDay(dateRange.first)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(day)
        }
    }

    object LastWeek : ReportDateFilterType("LAST_WEEK", R.string.last_week) {
        const val index = 3
        /**
         * This is computed once when the object is first initialized.
         */
        override val dateRangePair: Pair<String, String> = DateRanges.lastWeek()
        override fun copy(dateRange: Pair<String, String>): ReportDateFilterType = this
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LastWeek> = object : Parcelable.Creator<LastWeek> {
            override fun createFromParcel(parcel: Parcel): LastWeek {
                parcel.readInt()
                return LastWeek
            }

            override fun newArray(size: Int): Array<LastWeek?> {
                return arrayOfNulls(size)
            }
        }
    }

    object LastMonth : ReportDateFilterType("LAST_MONTH", R.string.last_month) {
        const val index = 4

        /**
         * Declared without an initializer and assigned once in the init block below, when the
         * object is first accessed.
         */
        override val dateRangePair: Pair<String, String>

        // First and last day of the previous month
        init {
            val c: Calendar = Calendar.getInstance()
            // Steps back one month before pinning the day: from any day in March, adding -1 month
            // lands in February, where Calendar clamps an overflowing day such as the 31st to the
            // month's end, and setting the day to 1 then gives the first of February.
            c.add(Calendar.MONTH, -1)
            c.set(Calendar.DAY_OF_MONTH, 1)
            // Dates are formatted as year-month-day with Locale.US so the digits and layout do not
            // depend on the device locale.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("Etc/UTC")
            simpleDateFormat.timeZone = TimeZone.getDefault()
            val firstday = simpleDateFormat.format(c.time)
            // getActualMaximum uses the month already in c, so for February it returns 28 or 29
            // depending on the year, giving that month's last day.
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH))
            val lastday = simpleDateFormat.format(c.time)
            println("$firstday - $lastday")
            dateRangePair = Pair(firstday, lastday)
        }

        override fun copy(dateRange: Pair<String, String>): ReportDateFilterType = this
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LastMonth> = object : Parcelable.Creator<LastMonth> {
            override fun createFromParcel(parcel: Parcel): LastMonth {
                parcel.readInt()
                return LastMonth
            }

            override fun newArray(size: Int): Array<LastMonth?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Holds an arbitrary start and end pair chosen by the caller and parcels it the same way All
     * does.
     */
    class DateRange(val range: Pair<String, String> = Pair("", "")) :
        ReportDateFilterType("DATA_RANGE", R.string.date_range) {

        companion object {
            const val index = 5

            @JvmField
            val CREATOR: Parcelable.Creator<DateRange> = object : Parcelable.Creator<DateRange> {
                override fun createFromParcel(parcel: Parcel): DateRange {
                    return DateRange(parcel.readSerializable() as Pair<String, String>)
                }

                override fun newArray(size: Int): Array<DateRange?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override val dateRangePair: Pair<String, String> = range
        override fun copy(dateRange: Pair<String, String>): DateRange =
            DateRange(dateRange)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(range)
        }
    }


    companion object {
        /**
         * Positions match the index constants: 1 to 5 map to their variants, and 0 or any other
         * value, including negative ones, yields All with its default range. Range-holding
         * variants come back with default values, while the objects return their shared instance;
         * for example getFilter(3) returns LastWeek and getFilter(9) returns All().
         */
        fun getFilter(position: Int): ReportDateFilterType {
            return when (position) {
                CurrentMonth.index -> CurrentMonth
                SingleDay.index -> SingleDay()
                LastWeek.index -> LastWeek
                LastMonth.index -> LastMonth
                DateRange.index -> DateRange()
                else -> All()
            }
        }
    }
}
