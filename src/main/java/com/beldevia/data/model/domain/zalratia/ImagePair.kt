/*
 * Parcelable pair of before and after images, written as two GalleryImageInfo layouts back to back
 * with no header of its own.
 */
package com.beldevia.data.model.domain.zalratia

import android.os.Parcel
import android.os.Parcelable

data class ImagePair(
    val before: GalleryImageInfo,
    val after: GalleryImageInfo
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        before.writeToParcel(parcel, flags)
        after.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<ImagePair> {
        /**
         * Arguments evaluate left to right, so the first record read becomes before, matching
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel?) = ImagePair(GalleryImageInfo.createFromParcel(parcel!!), GalleryImageInfo.createFromParcel(parcel))
        override fun newArray(size: Int) = arrayOfNulls<ImagePair>(size)
    }
}
