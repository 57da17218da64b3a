/*
 * Carries a premise id and a deep link through a Parcel using hand-written Parcelable code.
 */
package app.nav

import android.os.Parcel
import android.os.Parcelable

data class PagerJalreVoDeepLink(
    val premiseId: String,
    val deepLink: String,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: premise id first, then
        // deep link.
        parcel.writeString(premiseId)
        parcel.writeString(deepLink)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PagerJalreVoDeepLink> {
            // The non-null assertions throw if a null string was read from the parcel.
            override fun createFromParcel(parcel: Parcel) = PagerJalreVoDeepLink(
                premiseId = parcel.readString()!!,
                deepLink = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<out PagerJalreVoDeepLink?> = arrayOfNulls(size)
        }
    }
}
