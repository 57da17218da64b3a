/*
 * Wraps filter data and period data with a loading flag, counts active filters, and parcels itself
 * by writing the flag as an int and then delegating to the nested types.
 */
package com.beldevia.data.model.domain.bill_history

import android.os.Parcel
import android.os.Parcelable

data class GardaZoData(
    val isLoading: Boolean = true,
    val data: GetGardaZo,
    val periodData: PaymentPeriodData
): Parcelable {
    /**
     * Sums one for a changed amount range, one per selected operation type and premise, and one if
     * either period date is set: userMin 100 against min 0, two selected types, one selected
     * premise and a start date give 1+2+1+1=5.
     */
    fun getAppliedFiltersCount(): Int {

        // With a null amountRange both sides are null, so no amount change is counted.
        val amountMinUserChanged = data.amountRange?.userMin != data.amountRange?.min
        val amountMaxUserChanged = data.amountRange?.userMax != data.amountRange?.max

        val countAmount = if(!amountMinUserChanged && !amountMaxUserChanged){
            0
        }else{
            1
        }

        val countOperationTypes = data.operationTypes?.count { it.selected } ?: 0
        val countPremises = data.premises?.count { it.selected } ?: 0
        val periodSetUp = if(periodData.startDate == null && periodData.endDate == null){
            0
        }else{
            1
        }
        return countAmount + countOperationTypes + countPremises + periodSetUp
    }

    /**
     * createFromParcel reads the flag and the nested objects back in this exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isLoading) 1 else 0)
        data.writeToParcel(dest, flags)
        periodData.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GardaZoData> {
        override fun createFromParcel(parcel: Parcel): GardaZoData {
            return GardaZoData(
                parcel.readInt() != 0,
                GetGardaZo.createFromParcel(parcel),
                PaymentPeriodData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GardaZoData?> = arrayOfNulls(size)
    }
}
