/*
 * Parcelable value for one image, tagged BEFORE or AFTER. writeToParcel and CREATOR must keep the
 * same field order, since ImagePair embeds this layout directly.
 */
package com.beldevia.data.model.domain.zalratia

import android.os.Parcel
import android.os.Parcelable

data class GalleryImageInfo(
    val url: String,
    val name: String,
    val imageType: BraraVelType
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(name)
        // Stored by constant name, so renaming an BraraVelType constant breaks reading.
        parcel.writeString(imageType.name)
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<GalleryImageInfo> {
        /**
         * A null string throws via !!, and an unknown constant name makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel?) = GalleryImageInfo(parcel!!.readString()!!, parcel.readString()!!, BraraVelType.valueOf(parcel.readString()!!))
        override fun newArray(size: Int) = arrayOfNulls<GalleryImageInfo>(size)
    }
}
