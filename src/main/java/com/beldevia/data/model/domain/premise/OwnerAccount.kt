/*
 * Holds one owner account tied to a premise and flattens it to and from an Android Parcel so it
 * can be passed between components. writeToParcel and the Parcel constructor must walk the fields
 * in the same order, because a Parcel carries no field names. Nullable nested values travel behind
 * an int flag of 0 or 1.
 */
package com.beldevia.data.model.domain.premise

import android.os.Parcel
import android.os.Parcelable
import com.beldevia.data.model.domain.user.UserRole
import java.util.Date

data class OwnerAccount(
    val id: String,
    val number: String,
    val isActive: Boolean,
    val balance: Float,
    val lastPaymentDate: Date?,
    val debtPeriodsCount: Int,
    val premise: String,
    val company: Company,
    val altCompany: Company?,
    val role: UserRole?,
    val state: AccountState,
    ) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a null where a required string
     * is expected throws at the !!, and a name unknown to UserRole or AccountState makes valueOf
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readFloat(),
        parcel.readSerializable() as Date?,
        parcel.readInt(),
        parcel.readString()!!,
        Company.CREATOR.createFromParcel(parcel),
        // Optional values are preceded by a presence flag
        if (parcel.readInt() == 0) null else Company.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) UserRole.valueOf(parcel.readString()!!) else null,
        AccountState.valueOf(parcel.readString()!!)
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(number)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeFloat(balance)
        parcel.writeSerializable(lastPaymentDate)
        parcel.writeInt(debtPeriodsCount)
        parcel.writeString(premise)
        company.writeToParcel(parcel, flags)
        // The local copy lets the null check smart-cast the property for the call below.
        val altCompany = altCompany
        if (altCompany == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            altCompany.writeToParcel(parcel, flags)
        }
        val role = role
        if (role == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enums are stored by name, so the reader's valueOf must find a constant with that
            // same name.
            parcel.writeString(role.name)
        }
        parcel.writeString(state.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OwnerAccount> {
        override fun createFromParcel(parcel: Parcel): OwnerAccount {
            return OwnerAccount(parcel)
        }

        override fun newArray(size: Int): Array<OwnerAccount?> {
            return arrayOfNulls(size)
        }
    }

}
