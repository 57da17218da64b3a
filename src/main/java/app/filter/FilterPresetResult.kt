/*
 * Carries what a chosen preset supplies: its slug plus optional rooms, features, special offers
 * and price bounds. It parcels them field by field. Write and read must keep the same field order,
 * because FilterData writes this object inline and reads it back through CREATOR.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable

/**
 * Результат выбора пресета
 */
data class FilterPresetResult(
    val presetSlug: String,
    val rooms: List<String>?,
    val features: List<String>?,
    val andSpecialOffers: List<String>?,
    val priceMin: String?,
    val priceMax: String?
) : Parcelable {
    
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(presetSlug)
        dest.writeStringList(rooms)
        dest.writeStringList(features)
        dest.writeStringList(andSpecialOffers)
        dest.writeString(priceMin)
        dest.writeString(priceMax)
    }

    companion object CREATOR : Parcelable.Creator<FilterPresetResult> {
        override fun createFromParcel(parcel: Parcel): FilterPresetResult {
            return FilterPresetResult(
                presetSlug = parcel.readString()!!,
                rooms = parcel.createStringArrayList(),
                features = parcel.createStringArrayList(),
                andSpecialOffers = parcel.createStringArrayList(),
                priceMin = parcel.readString(),
                priceMax = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FilterPresetResult?> {
            return arrayOfNulls(size)
        }
    }
}
