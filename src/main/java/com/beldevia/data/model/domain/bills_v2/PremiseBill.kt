/*
 * Holds one bill line for a premise and carries it across Android Parcel boundaries. writeToParcel
 * writes the fields in a fixed order, and the private Parcel constructor reads them back in that
 * same order. CREATOR is what the platform calls to rebuild an instance from a parcel.
 */
package com.beldevia.data.model.domain.bills_v2

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date

data class PremiseBill(
    val premiseName: String,
    val premiseId: String,
    val name: String,
    val companyName: String,
    val details: String,
    val dueDate: Date?,
    val period: Date,
    val amount: BigDecimal,
    val itemType: BillItemType,
    val itemId: Int,
    val isPayable: Boolean,
    val hint: String?,
    val icon: String?,
    val operationType: OperationType
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering or adding a field
     * means changing both; each !! throws if that string was written as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date,
        parcel.readSerializable() as BigDecimal,
        BillItemType.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        OperationType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(premiseName)
            writeString(premiseId)
            writeString(name)
            writeString(companyName)
            writeString(details)
            // dueDate may be null here, while period and amount are read back with non-null casts.
            writeSerializable(dueDate)
            writeSerializable(period)
            writeSerializable(amount)
            // Enums travel as their names, and valueOf on read throws IllegalArgumentException if
            // no constant matches.
            writeString(itemType.name)
            writeInt(itemId)
            // Stored as 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (isPayable) 1 else 0)
            writeString(hint)
            writeString(icon)
            writeString(operationType.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiseBill> {
        override fun createFromParcel(parcel: Parcel): PremiseBill {
            return PremiseBill(parcel)
        }

        override fun newArray(size: Int): Array<PremiseBill?> {
            return arrayOfNulls(size)
        }
    }
}
