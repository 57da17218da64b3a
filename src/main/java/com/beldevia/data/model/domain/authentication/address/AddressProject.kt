/*
 * Models a project choice with an optional integer order and parcels it. The nullable Int is
 * encoded as a presence flag followed by the value, and createFromParcel has to decode it in the
 * same way.
 */
package com.beldevia.data.model.domain.authentication.address

import android.os.Parcel
import android.os.Parcelable

class AddressProject(
    override val id: String,
    override val name: String,
    val order: Int?
) : AddressItem, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            // A Parcel has no nullable int, so a flag goes first: 0 for null, or 1 followed by the
            // value. For example, order 5 writes 1 then 5, while null writes only 0.
            if (order == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(order)
            }
        }
    }

    override fun toString(): String = name

    companion object CREATOR : Parcelable.Creator<AddressProject> {

        /**
         * The flag is read first and decides whether a second int is read at all. Reading one int
         * too many or too few would shift any data that follows.
         */
        override fun createFromParcel(parcel: Parcel): AddressProject {
            //читаем в порядке записи
            return AddressProject(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                order = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AddressProject?> {
            return arrayOfNulls(size)
        }
    }
}
