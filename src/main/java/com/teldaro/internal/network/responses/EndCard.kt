package com.teldaro.internal.network.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * The closing page of a survey.
 */
data class EndCard(@JvmField val title: String?, @JvmField val subtitle: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EndCard> {
            override fun createFromParcel(parcel: Parcel) = EndCard(parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<EndCard>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
    }

    override fun describeContents() = 0
}
