/*
 * Carries the source data, preselected ids and the search and multi-selection switches for a
 * selection screen, written to and read back from an Android Parcel, so the write order and the
 * read order must match field for field.
 */
package selection

import android.os.Parcel
import android.os.Parcelable
import com.beldevia.data.model.domain.selection.SelectionData

data class SelectionSetting(
    val data: SelectionData,
    val selectedValues: List<String>,
    val searchEnabled: Boolean,
    val multiSelection: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads the fields back in this same order, and each boolean is stored as
        // an int, 1 for true and 0 for false.
        dest.writeParcelable(data, flags)
        dest.writeStringList(selectedValues)
        dest.writeInt(if (searchEnabled) 1 else 0)
        dest.writeInt(if (multiSelection) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectionSetting> =
            object : Parcelable.Creator<SelectionSetting> {
                override fun newArray(size: Int): Array<SelectionSetting?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): SelectionSetting {
                    // If the data or the string list reads back as null, the !! assertions throw
                    // NullPointerException.
                    return SelectionSetting(
                        source.readParcelable(SelectionSetting::class.java.classLoader)!!,
                        source.createStringArrayList()!!,
                        source.readInt() != 0,
                        source.readInt() != 0,
                    )
                }
            }
    }
}
