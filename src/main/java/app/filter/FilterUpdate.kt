/*
 * Wraps a FilterData with a replaceExisting flag, true by default, and parcels both in sequence.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable

/**
 * Контейнер для обновления фильтра с признаком замены
 */
data class FilterUpdate(
    val data: FilterData,
    val replaceExisting: Boolean = true
) : Parcelable {
    
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        // The flag follows the data's inline fields, so it is read only after FilterData.CREATOR
        // has consumed them.
        dest.writeInt(if (replaceExisting) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FilterUpdate> {
        override fun createFromParcel(parcel: Parcel): FilterUpdate {
            return FilterUpdate(
                data = FilterData.CREATOR.createFromParcel(parcel),
                replaceExisting = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FilterUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
