/*
 * Carries the counter history screen's arguments through a Bundle with a hand-written Parcelable,
 * so createFromParcel must read fields in exactly the order writeToParcel writes them.
 */
package app.counter.history

import android.os.Parcel
import android.os.Parcelable
import com.beldevia.data.model.domain.counters.CounterTypeCode

internal data class ArgCounterHistory(
    val counterId: Int,
    val unit: String,
    val type: CounterTypeCode,
    val isSingle: Boolean,
    val maxYear: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(counterId)
        parcel.writeString(unit)
        // The enum travels by name, so valueOf throws IllegalArgumentException if that constant is
        // renamed.
        parcel.writeString(type.name)
        // Parcel has no boolean write here, so 1 or 0 is stored and read back as any non-zero
        // meaning true.
        parcel.writeInt(if (isSingle) 1 else 0)
        parcel.writeInt(maxYear)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArgCounterHistory> {
        override fun createFromParcel(parcel: Parcel) = ArgCounterHistory(
            counterId = parcel.readInt(),
            unit = parcel.readString()!!,
            type = CounterTypeCode.valueOf(parcel.readString()!!),
            isSingle = parcel.readInt().let { it != 0 },
            maxYear = parcel.readInt()
        )

        override fun newArray(size: Int): Array<ArgCounterHistory?> {
            return arrayOfNulls(size)
        }
    }
}
