/*
 * Immutable premise record that can pass through an Android Parcel. writeToParcel writes its five
 * fields in a fixed order, and the nested Creator, exposed as CREATOR, reads them back in that
 * same order. The enum is stored as its name and the Boolean as an int of 1 or 0.
 */
package com.beldevia.data.model.domain.loyalty_program.paying_utility_bills

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyPremise(
    val id: String,
    val address: String,
    val serviceType: LoyaltyServiceType,
    val amount: Float,
    val payButtonAvailable: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(address)
        // Stored by name, so on the read side valueOf throws if the name matches no constant.
        dest.writeString(serviceType.name)
        dest.writeFloat(amount)
        dest.writeInt(if (payButtonAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LoyaltyPremise> {
        /**
         * Reads must follow the write order exactly; each !! throws if a string read back is null.
         */
        override fun createFromParcel(parcel: Parcel): LoyaltyPremise {
            return LoyaltyPremise(
                parcel.readString()!!,
                parcel.readString()!!,
                LoyaltyServiceType.valueOf(parcel.readString()!!),
                parcel.readFloat(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LoyaltyPremise?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyPremise> = Creator()
    }
}
