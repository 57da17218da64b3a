/*
 * Models a city as an address item that can be passed through an Android Parcel. writeToParcel and
 * CREATOR must keep the same field order, because a Parcel stores values by position, not by name.
 */
package com.beldevia.data.model.domain.authentication.address

import android.os.Parcel
import android.os.Parcelable

class AddressCity(
    override val id: String,
    override val name: String,
    val code: String?,
    val timezone: String?
) : AddressItem, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            // code and timezone may be null; writeString accepts null and readString gives it back
            // as null.
            writeString(code)
            writeString(timezone)
        }
    }

    /**
     * Printing the item, for example in string templates, shows only the city name.
     */
    override fun toString(): String = name

    companion object CREATOR : Parcelable.Creator<AddressCity> {

        /**
         * id and name are read with !!, so a null in either slot throws on unparceling.
         */
        override fun createFromParcel(parcel: Parcel): AddressCity {
            //читаем в порядке записи
            return AddressCity(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                code = parcel.readString(),
                timezone = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressCity?> {
            return arrayOfNulls(size)
        }

    }
}
