/*
 * Parcels one titled section with an optional icon, written and read as four strings in the same
 * order.
 */
package com.beldevia.data.model.domain.issuing_keys

import android.os.Parcel
import android.os.Parcelable

data class RecordingChangeSection(
    val title: String,
    val message: String,
    val sectionType: RecordingChangeSectionType,
    val icon: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordingChangeSection> = Creator()
    }

    class Creator : Parcelable.Creator<RecordingChangeSection> {

        override fun createFromParcel(source: Parcel): RecordingChangeSection {
            return RecordingChangeSection(
                source.readString()!!,
                source.readString()!!,
                RecordingChangeSectionType.valueOf(source.readString()!!),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<RecordingChangeSection?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        // The enum travels as its constant name; createFromParcel restores it with valueOf, which
        // throws IllegalArgumentException for a name that is not one of the constants.
        dest.writeString(sectionType.name)
        // icon may be null; writeString accepts null, and the unchecked readString on the read
        // side returns it as null.
        dest.writeString(icon)
    }
}
