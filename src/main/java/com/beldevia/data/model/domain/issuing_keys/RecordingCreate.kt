/*
 * Carries a record's strings, date, office and premise across Android Parcels. writeToParcel and
 * CREATOR must keep the same field order, since a Parcel is read back sequentially.
 */
package com.beldevia.data.model.domain.issuing_keys

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class RecordingCreate(
    val calendarEvent: String,
    val appealStatus: String,
    val date: Date,
    val message: String,
    val title: String,
    val ticketId: String,
    val office: OfficeInfo,
    val premise: NortaVia
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(calendarEvent)
        parcel.writeString(appealStatus)
        // The Date goes in as a Serializable and is cast back to Date when read.
        parcel.writeSerializable(date)
        parcel.writeString(message)
        parcel.writeString(title)
        parcel.writeString(ticketId)
        // Nested objects are written in place without a class tag, so reading calls their CREATORs
        // directly, in this order.
        office.writeToParcel(parcel, flags)
        premise.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecordingCreate> {
        /**
         * Each !! throws if a string slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): RecordingCreate = RecordingCreate(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as Date,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            OfficeInfo.CREATOR.createFromParcel(parcel),
            NortaVia.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<RecordingCreate?> = arrayOfNulls(size)
    }
}
