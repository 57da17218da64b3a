/*
 * Holds an optional date range with a chosen date and PeriodType, tells whether the range may be
 * applied or cleared, and copies itself through a Parcel. writeToParcel and CREATOR handle the
 * same four values in the same order.
 */
package com.beldevia.data.model.domain.bill_history

import android.os.Parcel
import android.os.Parcelable
import com.beldevia.data.model.domain.invoices_v2.PeriodType
import java.util.Date

data class PaymentPeriodData(
    val startDate: Date? = null,
    val endDate: Date? = null,
    val chosenDate: Date? = null,
    val chosenPeriod: PeriodType = PeriodType.START
) : Parcelable {

    /**
     * Compares only the two bounds, so a differing chosenDate or chosenPeriod still counts as the
     * same period.
     */
    fun isSamePeriod(periodData: PaymentPeriodData): Boolean {
        return startDate == periodData.startDate && endDate == periodData.endDate
    }

    /**
     * True when both bounds are null or both are set, since && binds before ||; start set with end
     * null gives false.
     */
    val canApply: Boolean
        get() = startDate == null && endDate == null || startDate != null && endDate != null

    val canClear: Boolean
        get() = startDate != null || endDate != null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        dest.writeSerializable(chosenDate)
        dest.writeString(chosenPeriod.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentPeriodData> =
            object : Parcelable.Creator<PaymentPeriodData> {
                override fun createFromParcel(`in`: Parcel) =
                    PaymentPeriodData(
                        `in`.readSerializable() as Date?,
                        `in`.readSerializable() as Date?,
                        `in`.readSerializable() as Date?,
                        PeriodType.valueOf(`in`.readString()!!)
                    )

                override fun newArray(size: Int) = arrayOfNulls<PaymentPeriodData?>(size)
            }
    }
}
