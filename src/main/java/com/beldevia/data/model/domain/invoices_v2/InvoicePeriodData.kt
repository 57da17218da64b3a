/*
 * Holds a date range being picked, plus the chosen date and which end it belongs to, and reports
 * whether the range can be applied or cleared; it is Parcelable so it can pass between Android
 * components.
 */
package com.beldevia.data.model.domain.invoices_v2

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class InvoicePeriodData(
    val startDate: Date? = null,
    val endDate: Date? = null,
    val chosenDate: Date? = null,
    val chosenPeriod: PeriodType = PeriodType.START
) : Parcelable {

    /**
     * True when both ends are empty or both are set; startDate set with endDate null gives false.
     */
    val canApply: Boolean
        get() = startDate == null && endDate == null || startDate != null && endDate != null

    val canClear: Boolean
        get() = startDate != null || endDate != null

    /**
     * Compares only the range and ignores chosenDate and chosenPeriod, unlike the data-class
     * equals.
     */
    fun isSamePeriod(periodData: InvoicePeriodData) =
        this.startDate == periodData.startDate && this.endDate == periodData.endDate

    /**
     * The write order must match createFromParcel; chosenPeriod is written as its name and read
     * back with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeSerializable(chosenDate)
        parcel.writeString(chosenPeriod.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InvoicePeriodData> {
        override fun createFromParcel(parcel: Parcel): InvoicePeriodData {
            return InvoicePeriodData(
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                PeriodType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<InvoicePeriodData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoicePeriodData> = Creator()
    }
}
