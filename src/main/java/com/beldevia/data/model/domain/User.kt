/*
 * User profile that crosses Android component boundaries through a Parcel with hand-written
 * serialization. writeToParcel and CREATOR must agree on field order and types, so adding a field
 * means changing both.
 */
package com.beldevia.data.model.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class User(
    val id: String,
    val name: String,
    val surname: String,
    val patronymic: String?,
    val email: String?,
    val phone: String?,
    val createdDate: Date?,
    val avatarUrl: String?,
    val isSolmeTia: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(surname)
        dest.writeString(patronymic)
        dest.writeString(email)
        dest.writeString(phone)
        // Date has no dedicated Parcel method, so it is written as Serializable, and null
        // round-trips as null.
        dest.writeSerializable(createdDate)
        dest.writeString(avatarUrl)
        // Stored as 1 or 0; reading treats any nonzero value as true.
        dest.writeInt(if (isSolmeTia) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {

            override fun createFromParcel(parcel: Parcel): User {
                return User(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
