/*
 * Describes one selectable payment option with selected and enabled flags, an int name, its
 * PaymentType, an optional image int, a balance and a hint, and parcels these in a fixed order
 * that CREATOR reads back.
 */
package com.beldevia.data.model.domain.bills_v2

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PaymentTypeUi(
    val selected: Boolean,
    val enabled: Boolean,
    val name: Int,
    val type: PaymentType,
    val image: Int?,
    val balance: BigDecimal?,
    val hint: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(name)
        dest.writeString(type.name)
        // A presence flag precedes the image value; null is written as the flag 0 alone
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(image)
        }
        // Balance and hint need no presence flag, since writeSerializable and writeString carry
        // null themselves.
        dest.writeSerializable(balance)
        dest.writeString(hint)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentTypeUi> =
            object : Parcelable.Creator<PaymentTypeUi> {
                override fun createFromParcel(`in`: Parcel) =
                    PaymentTypeUi(
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readInt(),
                        PaymentType.valueOf(`in`.readString()!!),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readSerializable() as BigDecimal?,
                        `in`.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<PaymentTypeUi?>(size)
            }
    }
}
