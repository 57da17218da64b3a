/*
 * Parcels an intercom entry: strings in field order, booleans as 0/1 ints, openState as a
 * class-tagged parcelable, and a nullable flag behind a presence marker, all read back in the
 * order written.
 */
package com.beldevia.data.model.domain.lorratec

import android.os.Parcel
import android.os.Parcelable

data class IntercomV2(
    val id: String,
    val title: String,
    val name: String?,
    val preview: String?,
    val stream: String,
    val isMainEntrance: Boolean,
    val isWidgetAbsent: Boolean,
    val openState: IntercomOpenState,
    val areNotificationsEnabled: Boolean?
): Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<IntercomV2> = Creator()
    }

    class Creator : Parcelable.Creator<IntercomV2> {

        override fun createFromParcel(source: Parcel): IntercomV2 {
            return IntercomV2(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readParcelable<IntercomOpenState>(IntercomV2::class.java.classLoader)!!,
                if (source.readInt() == 0) null else source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IntercomV2?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(name)
        dest.writeString(preview)
        dest.writeString(stream)
        dest.writeInt((if (isMainEntrance) 1 else 0))
        dest.writeInt((if (isWidgetAbsent) 1 else 0))
        // writeParcelable writes the class name first, so the read side must use readParcelable
        // with a class loader that can find IntercomOpenState, here IntercomV2's loader.
        dest.writeParcelable(openState, flags)
        // The nullable Boolean takes one int for presence and, only when present, a second for the
        // value: null writes 0, false writes 1 then 0, true writes 1 then 1. The reader reads the
        // second int only when the first is nonzero.
        if (areNotificationsEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (areNotificationsEnabled) 1 else 0))
        }
    }
}
