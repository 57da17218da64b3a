/*
 * Parcelable named gallery of image pairs. The list is written as a count followed by each
 * ImagePair in list order, and CREATOR reads the count, then that many pairs, rebuilding the list
 * in the same order.
 */
package com.beldevia.data.model.domain.zalratia

import android.os.Parcel
import android.os.Parcelable

data class ReportGallery(
    val name: String,
    val imagePairs: List<ImagePair>
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(imagePairs.size)
        imagePairs.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<ReportGallery> {
        override fun createFromParcel(parcel: Parcel?): ReportGallery {
            val name = parcel!!.readString()!!
            // With a count of zero the loop is skipped and imagePairs comes back empty.
            val n = parcel.readInt()
            val list = ArrayList<ImagePair>(n)

            for (i in 0 until n) {
                list.add(ImagePair.CREATOR.createFromParcel(parcel))
            }
            return ReportGallery(name, list)
        }
        override fun newArray(size: Int) = arrayOfNulls<ReportGallery>(size)
    }
}
