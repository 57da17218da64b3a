/*
 * carries a premise id, an optional invoice id and an operation type between Android components as
 * a Parcelable; writeToParcel and the private Parcel constructor must keep the same field order,
 * with the invoice id preceded by a presence flag.
 */
package com.beldevia.data.model.domain.invoices_v2

import android.os.Parcel
import android.os.Parcelable
import com.beldevia.data.model.domain.bills_v2.OperationType

data class PremiseOrInvoiceId(
    val premiseId: String,
    val invoiceId: Int?,
    val invoiceType: OperationType
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PremiseOrInvoiceId> {
        override fun createFromParcel(parcel: Parcel): PremiseOrInvoiceId {
            return PremiseOrInvoiceId(parcel)
        }

        override fun newArray(size: Int): Array<PremiseOrInvoiceId?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * reads fields in the exact order writeToParcel writes them, and restores the operation type
     * from its name as written by writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        premiseId = parcel.readString()!!,
        // a leading 0 marks a missing invoice id, otherwise the value follows
        invoiceId = if (parcel.readInt() == 0) null else parcel.readInt(),
        invoiceType = OperationType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(premiseId)
        if (invoiceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(invoiceId)
        }
        dest.writeString(invoiceType.name)
    }

    override fun describeContents() = 0
}
