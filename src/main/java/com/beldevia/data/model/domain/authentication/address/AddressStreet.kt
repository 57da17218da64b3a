/*
 * Models a street choice with a full name and a short name and parcels its three strings in fixed
 * order.
 */
package com.beldevia.data.model.domain.authentication.address

import android.os.Parcel
import android.os.Parcelable

data class AddressStreet(
    override val id: String,
    override val name: String,
    val shortName: String
) : AddressItem, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            writeString(shortName)
        }
    }

    /**
     * Display uses the full name, not shortName.
     */
    override fun toString(): String = name

    companion object CREATOR : Parcelable.Creator<AddressStreet> {

        /**
         * Reads id, name and shortName in write order. All three are non-null, so a null in any
         * slot throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): AddressStreet {
            //читаем в порядке записи
            return AddressStreet(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                shortName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddressStreet?> {
            return arrayOfNulls(size)
        }
    }
}
