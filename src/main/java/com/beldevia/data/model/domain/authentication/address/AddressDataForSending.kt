/*
 * Bundles the ids chosen for a project, building and premise into one Parcelable value. The write
 * side and the read side use the same fixed order: project, building, premise.
 */
package com.beldevia.data.model.domain.authentication.address

import android.os.Parcel
import android.os.Parcelable

data class AddressDataForSending(
    val projectId: String,
    val buildingId: String,
    val premiseId: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(projectId)
            writeString(buildingId)
            writeString(premiseId)
        }
    }

    companion object CREATOR : Parcelable.Creator<AddressDataForSending> {

        /**
         * The strings are read in the order they were written. Each one uses !! because all three
         * fields are non-null, so a missing id throws instead of producing a half-filled object.
         */
        override fun createFromParcel(parcel: Parcel): AddressDataForSending {
            //читаем в порядке записи
            return AddressDataForSending(
                projectId = parcel.readString()!!,
                buildingId = parcel.readString()!!,
                premiseId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddressDataForSending?> {
            return arrayOfNulls(size)
        }
    }
}
