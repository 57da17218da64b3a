/*
 * Models a premise choice whose address and number are optional. It is parceled as four strings in
 * constructor order.
 */
package com.beldevia.data.model.domain.authentication.address

import android.os.Parcel
import android.os.Parcelable

data class AddressPremise(
    override val id: String,
    val address: String?,
    override val name: String,
    val number: String?
) : AddressItem, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            // address sits between id and name, so any change to this order must be copied into
            // createFromParcel.
            writeString(address)
            writeString(name)
            writeString(number)
        }
    }

    override fun toString(): String = name

    companion object CREATOR : Parcelable.Creator<AddressPremise> {

        /**
         * Reads id, address, name and number in write order. Swapping two writes would silently
         * misassign values, for example address would receive the name. Only id and name are
         * forced non-null.
         */
        override fun createFromParcel(parcel: Parcel): AddressPremise {
            //читаем в порядке записи
            return AddressPremise(
                id = parcel.readString()!!,
                address = parcel.readString(),
                name = parcel.readString()!!,
                number = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressPremise?> {
            return arrayOfNulls(size)
        }
    }
}
