/*
 * Describes one premise with identifiers, display names, an icon and a selected flag, and copies
 * itself through a Parcel in a fixed field order.
 */
package com.beldevia.data.model.domain.bill_history

import android.os.Parcel
import android.os.Parcelable

data class Premises(
    val premiseId: String,
    val name: String,
    val customName: String,
    val icon: String,
    val selected: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(premiseId)
        dest.writeString(name)
        dest.writeString(customName)
        dest.writeString(icon)
        // The Boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Premises> = object : Parcelable.Creator<Premises> {
            override fun createFromParcel(`in`: Parcel): Premises {
                // Reads in the write order; each !! throws if a string comes back null, so all
                // four strings must be non-null when written.
                return Premises(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Premises?> {
                return arrayOfNulls(size)
            }
        }
    }
}
