/*
 * Defines the parcelable entries shown in a dropdown, each with an id and a display title. The
 * text-id variant writes its id string and then its title parcelable.
 */
package dropdown

import android.os.Parcel
import android.os.Parcelable
import app.notification2.UiText

sealed class DropdownOption : Parcelable {
    abstract val id: Any?
    abstract val title: UiText

    data class TextIdOption(
        override val id: String,
        override val title: UiText
    ) : DropdownOption() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeParcelable(title, flags)
        }

        companion object CREATOR : Parcelable.Creator<TextIdOption> {
            /**
             * Reads the fields in the same order writeToParcel wrote them; a null id or title
             * throws here.
             */
            override fun createFromParcel(parcel: Parcel): TextIdOption = TextIdOption(
                id = parcel.readString()!!,
                title = parcel.readParcelable<UiText>(TextIdOption::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<TextIdOption?> = arrayOfNulls(size)
        }
    }
}
