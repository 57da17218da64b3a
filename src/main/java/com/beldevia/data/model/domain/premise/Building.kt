/*
 * Holds one building's data and carries it between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order and the private constructor reads them back in
 * that same order, so the two must change together. The optional project is preceded by an int
 * flag: 0 means null, 1 means the project's own fields follow.
 */
package com.beldevia.data.model.domain.premise

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Building(val id: String, val name: String, val shortName: String, val isDone: Boolean, val isPayment: Boolean,
                    val constructionProgress: Int, val constructionDate: Date?, val project: BuildingProject?, val image: String?): Parcelable {
    /**
     * Reads fields in writeToParcel's order. The non-null asserts throw if id, name or shortName
     * comes back null.
     */
    private constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            0 != source.readInt(),
            0 != source.readInt(),
            source.readInt() /* = constructionProgress */,
            source.readSerializable() as Date? /* = constructionDate */,
            source.readInt().let {
                // A 0 flag means no project bytes were written, so nothing more is read for it.
                if (0 == it) {
                    null
                } else {
                    BuildingProject.CREATOR.createFromParcel(source)
                }
            },
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
            writeString(shortName)
            writeInt((if (isDone) 1 else 0))
            writeInt((if (isPayment) 1 else 0))
            writeInt(constructionProgress)
            writeSerializable(constructionDate)
            if (null == project) {
                writeInt(0)
            } else {
                writeInt(1)
                project.writeToParcel(dest, flags)
            }
            writeString(image)
        }
    }

    class Creator : Parcelable.Creator<Building> {
        override fun createFromParcel(source: Parcel): Building = Building(source)
        override fun newArray(size: Int): Array<Building?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Building> = Creator()
    }
}
