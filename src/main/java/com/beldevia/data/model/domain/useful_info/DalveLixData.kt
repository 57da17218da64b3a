/*
 * Parcels a title with its list of services, delegating each service to its own writeToParcel so
 * the creator can read them back in the same order.
 */
package com.beldevia.data.model.domain.useful_info

import android.os.Parcel
import android.os.Parcelable

data class DalveLixData(
    val title: String,
    val services: List<DalveLixService>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The count is written first so createFromParcel knows how many services follow; an empty
        // list writes 0 and restores empty.
        dest.writeInt(services.size)
        for (service in services) {
            service.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DalveLixData> {
        override fun createFromParcel(parcel: Parcel): DalveLixData {
            val title = parcel.readString()
            val count = parcel.readInt()
            val list = ArrayList<DalveLixService>(count)
            repeat(count) {
                list.add(DalveLixService.CREATOR.createFromParcel(parcel))
            }
            // A null title read from the parcel throws here instead of building the object.
            return DalveLixData(title!!, list)
        }

        override fun newArray(size: Int): Array<DalveLixData?> {
            return arrayOfNulls(size)
        }
    }
}
