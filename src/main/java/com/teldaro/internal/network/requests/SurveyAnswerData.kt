package com.teldaro.internal.network.requests

import android.os.Parcel
import android.os.Parcelable

/**
 * One answer: the question, the answer (null when skipped), when it was given and how long it took.
 */
data class SurveyAnswerData(
    val duration: Long,
    val answeredAt: Long?,
    val questionId: Int,
    val answer: Any?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SurveyAnswerData> {
            override fun createFromParcel(parcel: Parcel) = SurveyAnswerData(
                parcel.readLong(),
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readInt(),
                parcel.readValue(SurveyAnswerData::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<SurveyAnswerData>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(duration)
        dest.writeValue(answeredAt)
        dest.writeInt(questionId)
        dest.writeValue(answer)
    }

    override fun describeContents() = 0
}
