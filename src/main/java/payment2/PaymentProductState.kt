/*
 * Holds one product row's image, name and price and parcels them in that order; PaymentInfoState
 * embeds these records directly in its own parcel.
 */
package payment2

import android.os.Parcel
import android.os.Parcelable
import app.notification2.UiText

data class PaymentProductState(
    val image: String?,
    val name: String,
    val price: UiText
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(name)
        dest.writeParcelable(price, flags)
    }

    companion object CREATOR : Parcelable.Creator<PaymentProductState> {
        /**
         * Reads in write order; image may be null, while a null name or price throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            PaymentProductState(
                image = parcel.readString(),
                name = parcel.readString()!!,
                price = parcel.readParcelable<UiText>(PaymentProductState::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<PaymentProductState?> {
            return arrayOfNulls(size)
        }
    }
}
