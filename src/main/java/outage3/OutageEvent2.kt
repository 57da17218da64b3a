/*
 * Holds one outage event and writes it into an Android Parcel by hand, with value equality and
 * hashing over all eight fields. writeToParcel and OutageEventCreator must write and read the
 * fields in the same order. The period is nested as its own Parcelable, and the category travels
 * as its constant name.
 */
package outage3

import android.os.Parcel
import android.os.Parcelable

class OutageEvent2(
    val eventId: Long,
    val title: String,
    val description: String,
    val period: OutagePeriod2,
    val provider: String?,
    val icon: String,
    val phone: String?,
    val code: OutageCategory
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field takes part, so two events with the same id but different text are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutageEvent2) return false

        if (eventId != other.eventId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (period != other.period) return false
        if (provider != other.provider) return false
        if (icon != other.icon) return false
        if (phone != other.phone) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + period.hashCode()
        // A null provider or phone contributes 0 to the hash instead of throwing.
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + icon.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "OutageEvent(" +
                "id=$eventId, " +
                "title=$title, " +
                "description=$description, " +
                "period=$period, " +
                "provider=$provider, " +
                "icon=$icon, " +
                "phone=$phone, " +
                "code=$code" +
                ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(eventId)
        dest.writeString(title)
        dest.writeString(description)
        // writeParcelable records the period's concrete class, which lets the reader rebuild
        // either PrecisePeriod or ExpiredPeriod.
        dest.writeParcelable(period, flags)
        dest.writeString(provider)
        dest.writeString(icon)
        dest.writeString(phone)
        // Stored by name, so renaming a category constant makes parcels written before the rename
        // fail in valueOf.
        dest.writeString(code.name)
    }

    class OutageEventCreator() : Parcelable.Creator<OutageEvent2> {
        override fun createFromParcel(parcel: Parcel): OutageEvent2 {
            return OutageEvent2(
                eventId = parcel.readLong(),
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                period = parcel.readParcelable(OutageEvent2::class.java.classLoader)!!,
                provider = parcel.readString(),
                icon = parcel.readString()!!,
                phone = parcel.readString(),
                code = OutageCategory.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<OutageEvent2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutageEvent2> = OutageEventCreator()
    }
}
