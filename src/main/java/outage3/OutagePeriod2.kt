/*
 * Models an outage's timing either as a start-and-end period or as an end alone, and each subclass
 * parcels its dates as Serializable values. The parent event writes a period with writeParcelable,
 * so the concrete class is recorded and that class's own CREATOR rebuilds it; this is why each
 * subclass needs a static CREATOR. Equality checks the exact subclass first, so the two kinds
 * never compare equal.
 */
package outage3

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

sealed class OutagePeriod2 : Parcelable {
    class PrecisePeriod(
        val start: Date,
        val end: Date
    ) : OutagePeriod2() {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrecisePeriod) return false

            // Date equality compares millisecond instants, so equal times held in separate objects
            // match.
            if (start != other.start) return false
            if (end != other.end) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the two dates as 31 * start hash + end hash, over the same fields equals
            // uses.
            var result = start.hashCode()
            result = 31 * result + end.hashCode()
            return result
        }

        override fun toString(): String {
            return "Precise(" +
                    "start=$start, " +
                    "end=$end" +
                    ")"
        }

        /**
         * start is written before end, and the creator reads them back in that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(start)
            dest.writeSerializable(end)
        }

        class PrecisePeriodCreator : Parcelable.Creator<PrecisePeriod> {
            /**
             * Each readSerializable result is cast to Date, so a parcel holding another type at
             * that position throws ClassCastException.
             */
            override fun createFromParcel(parcel: Parcel): PrecisePeriod {
                return PrecisePeriod(
                    start = parcel.readSerializable() as Date,
                    end = parcel.readSerializable() as Date
                )
            }

            override fun newArray(size: Int): Array<PrecisePeriod?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PrecisePeriod> = PrecisePeriodCreator()
        }
    }

    class ExpiredPeriod(
        val end: Date
    ) : OutagePeriod2() {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExpiredPeriod) return false

            if (end != other.end) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash is end's alone, which matches equals comparing only end.
            return end.hashCode()
        }

        override fun toString(): String {
            return "Expired(" +
                    "end=$end" +
                    ")"
        }

        /**
         * A single Serializable date, read back by ExpiredPeriodCreator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(end)
        }

        class ExpiredPeriodCreator : Parcelable.Creator<ExpiredPeriod> {
            override fun createFromParcel(parcel: Parcel): ExpiredPeriod {
                return ExpiredPeriod(
                    end = parcel.readSerializable() as Date
                )
            }

            override fun newArray(size: Int): Array<ExpiredPeriod?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExpiredPeriod> = ExpiredPeriodCreator()
        }
    }
}
