/*
 * Holds a product picked for a service, with its amount and parent id, and passes it through an
 * Android Parcel. The second constructor copies the product's fields. writeToParcel and
 * createFromParcel must use the same field order, because values are read back in the order they
 * were written.
 */
package app.service.selection

import android.os.Parcel
import android.os.Parcelable
import com.beldevia.data.model.domain.providedservice.ServiceProduct

data class AddedProduct(
    val id: String,
    val name: String,
    val price: Float,
    val image: String?,
    val amount: Int,
    val parentId: String,
) : Parcelable {

    constructor(product: ServiceProduct, amount: Int, parentId: String) : this(
        product.id,
        product.name,
        product.price,
        product.image,
        amount,
        parentId
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeFloat(price)
        // image is the one nullable field, so its reader has no non-null assertion.
        dest.writeString(image)
        dest.writeInt(amount)
        dest.writeString(parentId)
    }

    class AddedProductCreator : Parcelable.Creator<AddedProduct> {
        override fun createFromParcel(parcel: Parcel): AddedProduct {
            return AddedProduct(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddedProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs to rebuild parcels.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AddedProduct> = AddedProductCreator()
    }
}
