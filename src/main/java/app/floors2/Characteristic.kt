/*
 * Holds one labelled row, a title string resource id plus a text container for the value, and
 * makes it Parcelable by writing and reading both fields in the same order.
 */
package app.floors2

import android.os.Parcel
import android.os.Parcelable
import app.uikit.ComposeTextContainer

data class Characteristic(
    val titleRes: Int,
    val value: ComposeTextContainer,
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them; the !! throws if no value can be
     * read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable<ComposeTextContainer>(Characteristic::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleRes)
        parcel.writeParcelable(value, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Characteristic> {
        override fun createFromParcel(parcel: Parcel): Characteristic = Characteristic(parcel)

        override fun newArray(size: Int): Array<Characteristic?> = arrayOfNulls(size)
    }
}
