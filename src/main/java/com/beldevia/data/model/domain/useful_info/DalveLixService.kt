/*
 * Parcels one service as four strings, storing its type by enum constant name so the read side can
 * restore it with valueOf.
 */
package com.beldevia.data.model.domain.useful_info

import android.os.Parcel
import android.os.Parcelable
import com.beldevia.data.model.domain.providedservice.ServiceType

data class DalveLixService(
    val name: String,
    val id: String,
    val type: ServiceType,
    val icon: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(id)
        // Storing the name ties the parcel to ServiceType constant names; an unknown name makes
        // valueOf throw on read.
        dest.writeString(type.name)
        dest.writeString(icon)
    }

    companion object CREATOR : Parcelable.Creator<DalveLixService> {
        /**
         * Reads must follow writeToParcel's order exactly; only icon may come back null, and the
         * other three throw through !!.
         */
        override fun createFromParcel(parcel: Parcel): DalveLixService {
            return DalveLixService(
                name = parcel.readString()!!,
                id = parcel.readString()!!,
                type = ServiceType.valueOf(parcel.readString()!!),
                icon = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DalveLixService?> {
            return arrayOfNulls(size)
        }
    }
}
