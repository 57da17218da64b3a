/*
 * Pairs a total debt with a list of per-premise bill lists, and parcels the list as a count
 * followed by each element written inline.
 */
package com.beldevia.data.model.domain.bills_v2

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class MainBillList(
    val totalDebt: BigDecimal,
    val premises: List<PremiseBillsList>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(totalDebt)
        // The count comes first so the reader knows how many entries to rebuild; elements carry no
        // type marker, so reading goes through PremiseBillsList.CREATOR directly.
        dest.writeInt(premises.size)
        premises.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainBillList> =
            object : Parcelable.Creator<MainBillList> {
                override fun createFromParcel(`in`: Parcel): MainBillList {
                    val totalDebt = `in`.readSerializable() as BigDecimal
                    val size = `in`.readInt()
                    // Capacity is preset to the read count; a count of zero gives an empty list.
                    val list = ArrayList<PremiseBillsList>(size)
                    var i = 0
                    while (i < size) {
                        list.add(PremiseBillsList.CREATOR.createFromParcel(`in`))
                        i++
                    }
                    return MainBillList(totalDebt, list)
                }

                override fun newArray(size: Int): Array<MainBillList?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
