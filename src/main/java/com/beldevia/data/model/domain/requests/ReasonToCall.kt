/*
 * Holds a reason to call with its text and image, and packs both into a Parcel as two strings,
 * text first.
 */
package com.beldevia.data.model.domain.requests

import android.os.Parcel
import android.os.Parcelable

data class ReasonToCall(val text: String, val image: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReasonToCall> = object : Parcelable.Creator<ReasonToCall> {
            // Reads text then image, in the order writeToParcel writes them; a null string in
            // either place throws.
            override fun createFromParcel(source: Parcel): ReasonToCall =
                ReasonToCall(
                    source.readString()!!,
                    source.readString()!!
                )

            override fun newArray(size: Int): Array<ReasonToCall?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeString(text)
            writeString(image)
        }
}
