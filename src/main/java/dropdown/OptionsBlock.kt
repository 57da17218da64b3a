/*
 * Groups dropdown options under a block id, together with the currently selected id. The text
 * variant parcels the block id, then an option count, then each option through its own writer,
 * then the selection. Its creator reads them back in exactly that order.
 */
package dropdown

import android.os.Parcel
import android.os.Parcelable

sealed class OptionsBlock : Parcelable {
    abstract val blockId: String
    abstract val options: List<DropdownOption>
    abstract val selected: Any?

    data class TextOptionsList(
        override val blockId: String,
        override val options: List<DropdownOption.TextIdOption>,
        override val selected: String?
    ) : OptionsBlock() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(blockId)
            parcel.writeInt(options.size)
            for (o in options) {
                o.writeToParcel(parcel, flags)
            }
            parcel.writeString(selected)
        }

        companion object CREATOR : Parcelable.Creator<TextOptionsList> {
            override fun createFromParcel(parcel: Parcel): TextOptionsList {
                val blockId = parcel.readString()!!

                val optionsSize = parcel.readInt()
                // The count written first sizes the list, and each option reads from the shared
                // parcel position, so every read must match the writer's output exactly.
                val options = MutableList(optionsSize) { DropdownOption.TextIdOption.createFromParcel(parcel) }

                val selected = parcel.readString()

                return TextOptionsList(blockId, options, selected)
            }

            override fun newArray(size: Int): Array<TextOptionsList?> = arrayOfNulls(size)
        }
    }
}
