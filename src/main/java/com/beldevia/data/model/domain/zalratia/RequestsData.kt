/*
 * Parcelable title with an Int value, written as string then int; RequestsStatistics embeds three
 * of these back to back, so this layout is part of that one.
 */
package com.beldevia.data.model.domain.zalratia

import android.os.Parcel
import android.os.Parcelable

data class RequestsData(
    val title: String,
    val value: Int
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(value)
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<RequestsData> {
        override fun createFromParcel(parcel: Parcel?) = RequestsData(parcel!!.readString()!!, parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<RequestsData>(size)
    }
}
