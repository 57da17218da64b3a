/*
 * Describes one invoice row (id, period, optional due date, amount, purpose and operation type)
 * and lets it travel between Android components as a Parcelable.
 */
package com.beldevia.data.model.domain.invoices_v2

import android.os.Parcel
import android.os.Parcelable
import com.beldevia.data.model.domain.bills_v2.OperationType
import java.util.Date

data class InvoiceListItem(
    val id: Int,
    val period: Date,
    val dueDate: Date?,
    val amount: Double,
    val purpose: InvoiceType,
    val operationType: OperationType
) : Parcelable {

    /**
     * Fields are written in the same order createFromParcel reads them; dates go as Serializable,
     * enums as their names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeSerializable(period)
        parcel.writeSerializable(dueDate)
        parcel.writeDouble(amount)
        parcel.writeString(purpose.name)
        parcel.writeString(operationType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InvoiceListItem> {
        override fun createFromParcel(parcel: Parcel): InvoiceListItem {
            // valueOf throws on an unknown name, so renaming an InvoiceType or OperationType
            // constant breaks reading such parcels.
            return InvoiceListItem(
                parcel.readInt(),
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date?,
                parcel.readDouble(),
                InvoiceType.valueOf(parcel.readString()!!),
                OperationType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<InvoiceListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the Creator through this static CREATOR field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceListItem> = Creator()
    }
}
