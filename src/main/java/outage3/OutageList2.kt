/*
 * Wraps a list of outage events and parcels it as a count followed by each event's fields written
 * inline, so reading must use OutageEvent2's creator in the same order. Equality and hashing
 * follow the list's own, so item order matters.
 */
package outage3

import android.os.Parcel
import android.os.Parcelable

class OutageList2(
    val items: List<OutageEvent2>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutageList2) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return "OutageList(" +
                "items=$items" +
                ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        // Items are written without a class marker, unlike writeParcelable, so the reader has to
        // know the element type.
        items.onEach { item ->
            item.writeToParcel(dest, flags)
        }
    }

    class OutageListCreator : Parcelable.Creator<OutageList2> {
        override fun createFromParcel(parcel: Parcel): OutageList2 {
            val size: Int = parcel.readInt()
            val items: MutableList<OutageEvent2> = ArrayList(size)
            // A size of 0 skips the loop and yields an empty list.
            for (i: Int in 0 until size) {
                OutageEvent2.CREATOR.createFromParcel(parcel)
                    .let(items::add)
            }

            return OutageList2(
                items = items
            )
        }

        override fun newArray(size: Int): Array<OutageList2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutageList2> = OutageListCreator()
    }
}
