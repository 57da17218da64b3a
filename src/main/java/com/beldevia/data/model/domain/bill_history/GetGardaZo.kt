/*
 * Holds optional filter option lists and an amount range. Each is parceled as a presence marker
 * int, 0 when absent and 1 when present. A present list is followed by its size and its elements,
 * and a present range by the range's own fields. createFromParcel must read the same sequence.
 */
package com.beldevia.data.model.domain.bill_history

import android.os.Parcel
import android.os.Parcelable

data class GetGardaZo(
    val operationTypes: List<OperationType>?,
    val premises: List<Premises>?,
    val amountRange: AmountRange?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Записываем operationTypes
        if (operationTypes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size precedes the elements so the reader knows how many items to rebuild; an
            // empty list writes marker 1 and size 0, which reads back as an empty list rather than
            // null.
            dest.writeInt(operationTypes.size)
            operationTypes.forEach { it.writeToParcel(dest, flags) }
        }

        // Записываем premises
        if (premises == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(premises.size)
            premises.forEach { it.writeToParcel(dest, flags) }
        }

        // Записываем amountRange
        if (amountRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            amountRange.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GetGardaZo> {
        override fun createFromParcel(parcel: Parcel): GetGardaZo {
            // Читаем operationTypes
            val operationTypes = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                List(size) { OperationType.CREATOR.createFromParcel(parcel) }
            } else {
                null
            }

            // Читаем premises
            val premises = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                List(size) { Premises.CREATOR.createFromParcel(parcel) }
            } else {
                null
            }

            // Читаем amountRange
            val amountRange = if (parcel.readInt() != 0) {
                AmountRange.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            return GetGardaZo(operationTypes, premises, amountRange)
        }

        override fun newArray(size: Int): Array<GetGardaZo?> = arrayOfNulls(size)
    }
}
