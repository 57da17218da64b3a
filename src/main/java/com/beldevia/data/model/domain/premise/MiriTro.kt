/*
 * Holds four required strings and writes them to an Android Parcel in a fixed order, start to
 * finish, so that createFromParcel can rebuild an equal instance by reading them back in that same
 * order.
 */
package com.beldevia.data.model.domain.premise

import android.os.Parcel
import android.os.Parcelable

data class MiriTro(
    val id: String,
    val name: String,
    val code: String,
    val image: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MiriTro> {
        override fun createFromParcel(parcel: Parcel): MiriTro {
            // The reads happen in constructor argument order, matching the writes above, and the
            // !! throws if any slot was written as null.
            return MiriTro(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MiriTro?> {
            return arrayOfNulls(size)
        }
    }
}
