/*
 * Holds one floor's id, optional floor number, price, optional area and discount flag, and makes
 * it Parcelable by hand. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order and with the same presence flags.
 */
package app.floors2

import android.os.Parcel
import android.os.Parcelable

data class FloorInfo(
    val id: String,
    val floor: Int?,
    val price: Long,
    val area: Float?,
    val discount: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FloorInfo> {
            override fun createFromParcel(parcel: Parcel): FloorInfo {
                // Reads fields in exactly the order they were written; any mismatch shifts every
                // later value, so price could be read from a flag.
                return FloorInfo(
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readLong(),
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FloorInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable fields are preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (floor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(floor)
        }
        parcel.writeLong(price)
        if (area == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(area)
        }
        parcel.writeInt(if (discount) 1 else 0)
    }
}
