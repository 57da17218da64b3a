/*
 * a date entry with a display name, a count and a selection flag, passed between components as a
 * Parcelable.
 */
package com.beldevia.data.model.domain.issuing_keys

import android.os.Parcel
import android.os.Parcelable

data class DateItem(
	val date: Long,
	val dateName: String,
	val count: Int,
	val isSelected: Boolean = false
) :
	Parcelable {
	companion object CREATOR : Parcelable.Creator<DateItem> {
		override fun createFromParcel(parcel: Parcel): DateItem {
			return DateItem(parcel)
		}

		override fun newArray(size: Int): Array<DateItem?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * reads in write order: a long, a string, an int and then the flag int.
	 */
	private constructor(parcel: Parcel) : this(
		date = parcel.readLong(),
		dateName = parcel.readString()!!,
		count = parcel.readInt(),
		isSelected = parcel.readInt() != 0
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(date)
		dest.writeString(dateName)
		dest.writeInt(count)
		// the flag travels as an int, and the constructor treats any nonzero value as true.
		dest.writeInt(if (isSelected) 1 else 0)
	}

	override fun describeContents() = 0
}
