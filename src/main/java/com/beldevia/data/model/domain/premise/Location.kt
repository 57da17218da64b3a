/*
 * Holds a latitude/longitude pair as Floats and parcels them as two floats, latitude first. The
 * private constructor reads them in that same order.
 */
package com.beldevia.data.model.domain.premise

import android.os.Parcel
import android.os.Parcelable

data class Location(val latitude: Float, val longitude: Float): Parcelable {
    private constructor(source: Parcel) : this(
            source.readFloat(),
            source.readFloat()
    )

    override fun describeContents() = 0

    /**
     * This order must match the constructor. Swapping these two writes would silently swap
     * latitude and longitude on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeFloat(latitude)
            writeFloat(longitude)
        }
    }

    class Creator : Parcelable.Creator<Location> {
        override fun createFromParcel(source: Parcel): Location = Location(source)
        override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()
    }
}
