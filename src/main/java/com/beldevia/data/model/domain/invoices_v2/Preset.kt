/*
 * holds an invoice filter preset of allowed invoice types, a sum range with a user-chosen
 * sub-range, and optional start and end dates, parcelled field by field.
 */
package com.beldevia.data.model.domain.invoices_v2

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Preset(
	val types: List<InvoiceType>,
	val minSum: Int,
	val maxSum: Int,
	val userMin: Int = minSum,
	val userMax: Int = maxSum,
	val startDate: Date?,
	val endDate: Date?
) : Parcelable {

	companion object CREATOR : Parcelable.Creator<Preset> {

		override fun createFromParcel(parcel: Parcel): Preset {
			return Preset(parcel)
		}

		override fun newArray(size: Int): Array<Preset?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * reads the type count first and then that many names, so a count of 2 followed by two names
	 * gives a two-element list; the order must mirror writeToParcel.
	 */
	private constructor(parcel: Parcel) : this(parcel.readInt().let {
		val result = ArrayList<InvoiceType>(it)
		for (i in 0 until it) {
			result.add(InvoiceType.valueOf(parcel.readString()!!))
		}
		result
	}, minSum = parcel.readInt(), maxSum = parcel.readInt(), userMin = parcel.readInt(), userMax = parcel.readInt(), startDate = parcel.readSerializable() as Date?, endDate = parcel.readSerializable() as Date?)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(types.size)
		types.forEach { dest.writeString(it.name) }
		dest.writeInt(minSum)
		dest.writeInt(maxSum)
		dest.writeInt(userMin)
		dest.writeInt(userMax)
		dest.writeSerializable(startDate)
		dest.writeSerializable(endDate)

	}

	override fun describeContents() = 0
}
