/*
 * Holds a dispatcher phone number and the reasons to call it, and packs them into an Android
 * Parcel and rebuilds them from one. writeToParcel writes the phone, then the reason count, then
 * each reason, and the creator reads them back in the same order, so both sides must change
 * together.
 */
package com.beldevia.data.model.domain.requests

import android.os.Parcel
import android.os.Parcelable

data class AccidentDispatcherInfo(val phone: String, val reasons: List<ReasonToCall>) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccidentDispatcherInfo> =
            object : Parcelable.Creator<AccidentDispatcherInfo> {
                override fun createFromParcel(source: Parcel): AccidentDispatcherInfo =
                    AccidentDispatcherInfo(
                        source.readString()!!,
                        readArrayList(source)
                    )

                override fun newArray(size: Int): Array<AccidentDispatcherInfo?> =
                    arrayOfNulls(size)
            }

        // Reads the count written by writeToParcel, then each reason in order.
        private fun readArrayList(source: Parcel): ArrayList<ReasonToCall> {
            val size = source.readInt()
            val list = ArrayList<ReasonToCall>(size)
            var index = 0
            while (index != size) {
                list.add(ReasonToCall.CREATOR.createFromParcel(source))
                index++
            }
            return list
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeString(phone)
            // The count goes before the reasons so readArrayList knows how many to read back.
            writeInt(reasons.size)
            for (reason in reasons) {
                reason.writeToParcel(this, flags)
            }
        }
}
