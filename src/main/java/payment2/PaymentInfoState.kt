/*
 * Carries one payment's display data as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and createFromParcel must read them back in exactly that order. Products are written
 * inline as a count followed by each product's own fields. The optional paymentType is written as
 * a presence flag followed by its enum name.
 */
package payment2

import android.os.Parcel
import android.os.Parcelable
import app.notification2.UiText
import com.beldevia.data.model.domain.payments.PaymentType

data class PaymentInfoState(
    val id: Int,
    val type: UiText,
    val date: String,
    val status: UiText?,
    val products: List<PaymentProductState>,
    val paymentType: PaymentType?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeParcelable(type, flags)
        dest.writeString(date)
        dest.writeParcelable(status, flags)
        // The count tells the reader how many records follow; two products write 2, then two
        // image/name/price records.
        dest.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(dest, flags)
        }
        // A 0 flag marks null; a 1 flag is followed by the enum constant's name.
        if (paymentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(paymentType.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentInfoState> {
        override fun createFromParcel(parcel: Parcel): PaymentInfoState {
            val id: Int = parcel.readInt()
            // Read as nullable, then forced with !! below, so a parcel without type or date throws
            // NullPointerException.
            val type: UiText? = parcel.readParcelable(PaymentInfoState::class.java.classLoader)
            val date: String? = parcel.readString()
            val status: UiText? = parcel.readParcelable(PaymentInfoState::class.java.classLoader)
            val productCount = parcel.readInt()
            val products: List<PaymentProductState> = ArrayList<PaymentProductState>(productCount).also { list ->
                repeat(productCount) {
                    // Reads each product with no class header, matching the inline write.
                    list += PaymentProductState.createFromParcel(parcel)
                }
            }
            // Named arguments are evaluated in the order written, so the paymentType flag is read
            // last, after the products; valueOf throws when the name is not a PaymentType
            // constant.
            return PaymentInfoState(
                id = id,
                type = type!!,
                date = date!!,
                status = status,
                products = products,
                paymentType = if (parcel.readInt() == 0) null else PaymentType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PaymentInfoState?> {
            return arrayOfNulls(size)
        }
    }
}
