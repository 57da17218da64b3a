/*
 * A FastAdapter list item that shows one payment method and reports taps. The item inflates the
 * row binding and creates its own view holder. On bind it hands itself to that holder, which fills
 * the text, icon and checkbox from the item's data and attaches a click listener that passes that
 * data to the item's callback.
 */
package payments.methods

import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.payments.PaymentMethodData
import com.bumptech.glide.Glide
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemPaymentMethodBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class PaymentMethodItem(
    val data: PaymentMethodData,
    val doOnCLick: (PaymentMethodData) -> Unit,
) : AbstractBindingItem<ItemPaymentMethodBinding>() {

    /**
     * This resource id serves as the adapter view type and also seeds the identifier.
     */
    override val type: Int = R.id.payment_method_desc

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemPaymentMethodBinding {
        return ItemPaymentMethodBinding.inflate(inflater, parent, false)
    }

    override fun getViewHolder(binding: ItemPaymentMethodBinding): BindingViewHolder<ItemPaymentMethodBinding> {
        return PaymentMethodViewHolder(binding)
    }


    /**
     * The cast holds because getViewHolder always returns a PaymentMethodViewHolder.
     */
    override fun bindView(holder: BindingViewHolder<ItemPaymentMethodBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as PaymentMethodViewHolder).bind(item = this)
    }

    override fun unbindView(holder: BindingViewHolder<ItemPaymentMethodBinding>) {
        super.unbindView(holder)
        (holder as PaymentMethodViewHolder).unbind(item = this)
    }

    /**
     * Assignments are ignored; the id is recomputed on each read from the view type and the data
     * hash. With type 5 and data hash 7 it is 31 * 5 + 7 = 162, and it changes whenever
     * data.hashCode() does.
     */
    override var identifier: Long
        set(value) {}
        get() {
        var result : Long = type.hashCode().toLong()
        result = 31 * result + data.hashCode()
        return result
    }

    class PaymentMethodViewHolder(
        private val itemBinding: ItemPaymentMethodBinding
    ) : BindingViewHolder<ItemPaymentMethodBinding>(itemBinding) {

        fun bind(item: PaymentMethodItem) {
            with(itemBinding) {
                val data = item.data
                val method = data.method
                subtitle.setText(method.titleRes)
                bindTitle(data = method.subtitleRes)
                val icon = method.iconRes
                val iconResId = icon.id
                // A drawable resource takes precedence over a remote image
                if (iconResId != null) {
                    bindIconResource(iconResId)
                } else {
                    // When there is neither a resource id nor a uri, the icon view is left as it
                    // was.
                    icon.uri?.let { uri -> bindImage(uri) }
                }
                checkbox.isChecked = data.isSelected
                // The listener is replaced on every bind and passes the data captured at this
                // bind.
                root.setOnClickListener { onItemClick(item = item, data = data, view = it) }
            }
        }

        fun unbind(item: PaymentMethodItem) {}

        private fun onItemClick(item: PaymentMethodItem, data: PaymentMethodData, view: View) {
            item.doOnCLick.invoke(data)
        }

        /**
         * Shows the title view only when a string resource id is given.
         */
        private fun bindTitle(data: Int?) {
            with(itemBinding.title){
                isVisible = data != null
                if (data != null) setText(data)
            }
        }

        private fun bindIconResource(@DrawableRes iconRes: Int) {
            with(itemBinding.icon) {
                foreground = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, iconRes)
                foregroundGravity = Gravity.CENTER
                // Clears the image content so a picture loaded earlier does not show beneath the
                // centered foreground.
                setImageBitmap(null)
            }
        }

        private fun bindImage(uri: Uri) {
            with(itemBinding.icon) {
                Glide.with(this).load(uri).into(this)
                // Clears the foreground so a drawable from an earlier resource bind does not cover
                // the loaded image.
                foreground = null
            }
        }
    }
}
