/*
 * Parcelable value holding a Float rating and its description, written and read in that order.
 */
package com.beldevia.data.model.domain.zalratia

import android.os.Parcel
import android.os.Parcelable

data class RatingData(
    val rating: Float,
    val description: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(rating)
        parcel.writeString(description)
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<RatingData> {
        /**
         * The float must be read first; reading the string first would misalign every later read
         * from the parcel.
         */
        override fun createFromParcel(parcel: Parcel?) = RatingData(parcel!!.readFloat(), parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<RatingData>(size)
    }
}
