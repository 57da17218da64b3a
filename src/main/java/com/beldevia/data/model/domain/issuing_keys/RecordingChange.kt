/*
 * Flattens a record of text fields, a date, two nested parcelable values and an ordered list of
 * sections into an Android Parcel, and rebuilds it in the same order. writeToParcel and
 * Creator.createFromParcel mirror each other: each value read must match the type and position of
 * the value written, so a field added or moved on one side must be changed on the other.
 */
package com.beldevia.data.model.domain.issuing_keys

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class RecordingChange(
    val timeZone: String,
    val calendarEvent: String,
    val appealStatus: String,
    val date: Date,
    val message: String,
    val title: String,
    val ticketId: String,
    val office: OfficeInfo,
    val premise: NortaVia,
    val imageUrl: String,
    val sections: List<RecordingChangeSection>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordingChange> = Creator()
    }

    class Creator : Parcelable.Creator<RecordingChange> {

        override fun createFromParcel(source: Parcel): RecordingChange {
            return RecordingChange(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readSerializable() as Date,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                OfficeInfo.CREATOR.createFromParcel(source),
                NortaVia.CREATOR.createFromParcel(source),
                source.readString()!!,
                mutableListOf<RecordingChangeSection>().apply {
                    // Reads the count that writeToParcel puts first, then that many sections; a
                    // count of 0 gives an empty list.
                    repeat (source.readInt()) {
                        add(RecordingChangeSection.CREATOR.createFromParcel(source))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RecordingChange?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(timeZone)
        dest.writeString(calendarEvent)
        dest.writeString(appealStatus)
        dest.writeSerializable(date)
        dest.writeString(message)
        dest.writeString(title)
        dest.writeString(ticketId)
        // Nested values are written through their own writeToParcel with no class name before
        // them, which matches the direct CREATOR reads in createFromParcel.
        office.writeToParcel(dest, flags)
        premise.writeToParcel(dest, flags)
        dest.writeString(imageUrl)
        sections.size.let { size ->
            dest.writeInt(size)
            repeat(size) {
                sections[it].writeToParcel(dest, flags)
            }
        }
    }
}
