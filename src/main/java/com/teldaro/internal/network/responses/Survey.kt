/*
 * Represents a survey received from the network, parsed by a generated Moshi adapter and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR must write and read fields
 * in the same order. Nullable ints and the end card are preceded by a 1 or 0 presence flag, and
 * the questions are preceded by their count.
 */
package com.teldaro.internal.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import survey.model.ConditionOperator
import survey.model.QuestionType

@JsonClass(generateAdapter = true)
data class Survey(
    val unitId: Int?,
    val vid: String,
    val locale: String?,
    val questions: List<Question>,
    val delay: Int?,
    val surveyId: Int?,
    val responseGroupUid: String?,
    val endCard: EndCard? = null
) : Parcelable {
    /**
     * Returns false as soon as any question has the other type or any routing option uses the
     * other operator, and returns true otherwise, including when there are no questions.
     */
    fun isSupported(): Boolean {
        questions.forEach {
            if (it.type == QuestionType.other) return false
            it.routing.options?.forEach {
                if (it.operator == ConditionOperator.other) return false
            }
        }
        return true
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Survey> {
            // Reads in exactly the order that writeToParcel writes, and a missing vid fails with
            // an error.
            override fun createFromParcel(
                parcel: Parcel
            ) = Survey(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString() ?: error("vid must not be null"),
                parcel.readString(),
                ArrayList<Question>().also { list ->
                    repeat(parcel.readInt()) {
                        // Each question reads its own values from the shared parcel, so the
                        // questions must be read before the fields that follow them.
                        list.add(Question.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) EndCard.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<Survey>(size)
        }
    }

    /**
     * For example, unitId 5, no delay and one question write 1, 5, vid, locale, 1, the question,
     * then 0 for delay, so any change here must be mirrored in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (unitId != null) {
            dest.writeInt(1)
            dest.writeInt(unitId)
        } else dest.writeInt(0)
        dest.writeString(vid)
        dest.writeString(locale)
        dest.writeInt(questions.size)
        questions.forEach {
            it.writeToParcel(dest, 0)
        }
        if (delay != null) {
            dest.writeInt(1)
            dest.writeInt(delay)
        } else dest.writeInt(0)
        if (surveyId != null) {
            dest.writeInt(1)
            dest.writeInt(surveyId)
        } else dest.writeInt(0)
        dest.writeString(responseGroupUid)
        if (endCard != null) {
            dest.writeInt(1)
            endCard.writeToParcel(dest, 0)
        } else dest.writeInt(0)
    }

    override fun describeContents() = 0
}
