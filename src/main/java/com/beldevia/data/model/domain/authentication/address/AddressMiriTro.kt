/*
 * Models an address choice with an id, a name and a required code. It travels through a Parcel,
 * with its three strings kept in a fixed order.
 */
package com.beldevia.data.model.domain.authentication.address

import android.os.Parcel
import android.os.Parcelable

data class AddressMiriTro(
    override val id: String,
    override val name: String,
    val code: String
) : AddressItem, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            writeString(code)
        }
    }

    /**
     * The display text is just the name; the code is left out.
     */
    override fun toString(): String = name

    companion object CREATOR : Parcelable.Creator<AddressMiriTro> {

        /**
         * All three fields are non-null, so every read uses !!. A null string in any slot makes
         * unparceling throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): AddressMiriTro {
            //читаем в порядке записи
            return AddressMiriTro(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                code = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddressMiriTro?> {
            return arrayOfNulls(size)
        }
    }
}
