/*
 * Holds an optional WorkTimeDay for each of seven days and parcels them as seven slots. Each slot
 * starts with an int marker: 0 for a null day, or 1 followed by that day's own parcel data. The
 * marker lets createFromParcel tell missing days from present ones. Reading must use the slots in
 * exactly the order writeToParcel wrote them.
 */
package com.beldevia.data.model.domain.premise

import android.os.Parcel
import android.os.Parcelable

data class WorkTime(
    val sunday: WorkTimeDay?,
    val monday: WorkTimeDay?,
    val tuesday: WorkTimeDay?,
    val thursday: WorkTimeDay?,
    val wednesday: WorkTimeDay?,
    val friday: WorkTimeDay?,
    val saturday: WorkTimeDay?,
) : Parcelable {

    /**
     * The days are written in declaration order, so thursday comes before wednesday. The reader
     * follows that same order, so changing only one side would swap those two days.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a null sunday writes only 0, and a present sunday writes 1 and then its
        // start and end strings.
        if (sunday == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            sunday.writeToParcel(parcel, flags)
        }
        if (monday == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            monday.writeToParcel(parcel, flags)
        }
        if (tuesday == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            tuesday.writeToParcel(parcel, flags)
        }
        if (thursday == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            thursday.writeToParcel(parcel, flags)
        }
        if (wednesday == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            wednesday.writeToParcel(parcel, flags)
        }
        if (friday == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            friday.writeToParcel(parcel, flags)
        }
        if (saturday == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            saturday.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkTime> {
        override fun createFromParcel(parcel: Parcel): WorkTime {
            // Kotlin evaluates the arguments left to right, so each one reads its marker and then
            // its day in the order they were written. Any marker other than 0 counts as present.
            return WorkTime(
                if (parcel.readInt() == 0) null else WorkTimeDay.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else WorkTimeDay.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else WorkTimeDay.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else WorkTimeDay.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else WorkTimeDay.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else WorkTimeDay.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else WorkTimeDay.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WorkTime?> {
            return arrayOfNulls(size)
        }
    }
}
