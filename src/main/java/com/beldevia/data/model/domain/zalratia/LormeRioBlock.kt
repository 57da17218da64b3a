/*
 * Holds a named block with an optional description, rating data, monthly request statistics, a
 * photo-report flag and a list of galleries, and makes it Parcelable so it can be passed between
 * Android components. writeToParcel writes the fields in a fixed order, and Creator reads them
 * back in exactly that order. Nested types are written and read by their own writeToParcel and
 * CREATOR. Changing the order on one side without the other misreads every later field.
 */
package com.beldevia.data.model.domain.zalratia

import android.os.Parcel
import android.os.Parcelable

data class LormeRioBlock(
    val name: String,
    val description: String?,
    val ratingData: RatingData,
    val monthlyStatistics: RequestsStatistics,
    val hasPhotoReport: Boolean,
    val galleries: List<ReportGallery>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        ratingData.writeToParcel(dest, flags)
        monthlyStatistics.writeToParcel(dest, flags)
        // The Boolean is stored as an int, 1 or 0; the reader treats any non-zero value as true.
        dest.writeInt(if (hasPhotoReport) 1 else 0)
        // The count comes first so the reader knows how many galleries follow; an empty list
        // writes 0 and is read back as an empty list.
        dest.writeInt(galleries.size)
        galleries.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<LormeRioBlock> {
        override fun createFromParcel(parcel: Parcel): LormeRioBlock {
            // name was written non-null, so a null here throws NullPointerException.
            val name = parcel.readString()!!
            val description = parcel.readString()
            val ratingData = RatingData.CREATOR.createFromParcel(parcel)
            val monthlyStatistics = RequestsStatistics.CREATOR.createFromParcel(parcel)
            val hasPhotoReport = parcel.readInt() != 0
            val galleriesSize = parcel.readInt()
            // Capacity is taken from the count, so no resizing happens while filling.
            val galleries = ArrayList<ReportGallery>(galleriesSize)
            repeat(galleriesSize) {
                galleries.add(ReportGallery.CREATOR.createFromParcel(parcel))
            }
            return LormeRioBlock(
                name = name,
                description = description,
                ratingData = ratingData,
                monthlyStatistics = monthlyStatistics,
                hasPhotoReport = hasPhotoReport,
                galleries = galleries
            )
        }

        override fun newArray(size: Int): Array<LormeRioBlock?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LormeRioBlock> = Creator()
    }
}
