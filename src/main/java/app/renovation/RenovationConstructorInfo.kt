/*
 * Makes the renovation constructor's inputs Parcelable with a hand-written format: one int for the
 * flag, then three strings, which InfoCreator reads back in the same order.
 */
package app.renovation

import android.os.Parcel
import android.os.Parcelable

data class RenovationConstructorInfo(
    val byDev: Boolean,
    val premiseId: String,
    val pk: String,
    val subscriberTag: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // compareTo(false) gives 1 for true and 0 for false, and the reader turns any nonzero
        // value back into true.
        dest.writeInt(byDev.compareTo(false))
        dest.writeString(premiseId)
        dest.writeString(pk)
        dest.writeString(subscriberTag)
    }

    class InfoCreator : Parcelable.Creator<RenovationConstructorInfo> {
        override fun createFromParcel(parcel: Parcel): RenovationConstructorInfo {
            // Reads must follow writeToParcel's order; each !! throws if a string slot holds null.
            return RenovationConstructorInfo(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RenovationConstructorInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenovationConstructorInfo> = InfoCreator()
    }
}
