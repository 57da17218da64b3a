/*
 * Parcelable named set of three RequestsData entries: total, done and inProgress. The name goes
 * first, then each entry's own title-and-value layout.
 */
package com.beldevia.data.model.domain.zalratia

import android.os.Parcel
import android.os.Parcelable

data class RequestsStatistics(
    val name: String,
    val total: RequestsData,
    val done: RequestsData,
    val inProgress: RequestsData
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        total.writeToParcel(parcel, flags)
        done.writeToParcel(parcel, flags)
        inProgress.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<RequestsStatistics> {
        /**
         * Reads follow the write order name, total, done, inProgress; swapping any two writes or
         * arguments would assign entries to the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel?) = RequestsStatistics(parcel!!.readString()!!, RequestsData.createFromParcel(parcel), RequestsData.createFromParcel(parcel), RequestsData.createFromParcel(parcel))
        override fun newArray(size: Int) = arrayOfNulls<RequestsStatistics>(size)
    }

}
