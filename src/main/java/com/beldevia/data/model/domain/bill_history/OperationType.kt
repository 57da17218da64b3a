/*
 * Describes a selectable operation type by name and code, parceled as two strings and then the
 * selected flag as an int.
 */
package com.beldevia.data.model.domain.bill_history

import android.os.Parcel
import android.os.Parcelable

data class OperationType(
    val name: String,
    val code: String,
    val selected: Boolean = false
) : Parcelable {

    /**
     * Field order here must match createFromParcel, which reads name, code, then selected.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(code)
        dest.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OperationType> {
        override fun createFromParcel(parcel: Parcel): OperationType {
            return OperationType(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OperationType?> = arrayOfNulls(size)
    }
}
