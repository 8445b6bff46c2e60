package com.teldaro.internal.network.responses

import android.os.Parcel
import android.os.Parcelable
import survey.model.QuestionType

/**
 * One question of a survey. Parcelled field by field, details and routing as serialized values.
 */
data class Question(
    val version: Int?,
    @JvmField val id: Int,
    @JvmField val type: QuestionType?,
    @JvmField val details: Details?,
    val routing: Routing = Routing()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Question> {
            override fun createFromParcel(parcel: Parcel) = Question(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt(),
                parcel.readString()?.let { QuestionType.valueOf(it) },
                parcel.readSerializable() as Details?,
                parcel.readSerializable() as Routing
            )

            override fun newArray(size: Int) = arrayOfNulls<Question>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (version != null) {
            dest.writeInt(1)
            dest.writeInt(version)
        } else dest.writeInt(0)
        dest.writeInt(id)
        dest.writeString(type?.name)
        dest.writeSerializable(details)
        dest.writeSerializable(routing)
    }

    override fun describeContents() = 0
}
