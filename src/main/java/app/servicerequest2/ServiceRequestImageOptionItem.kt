/*
 * Shows one image option as a list row with a name label and a picture. The item creates the
 * binding and an ImageOptionViewHolder. bindView casts the holder and delegates to bindItem, which
 * sets the label and starts a Glide load that uses a theme colour as its placeholder and error
 * image. The identifier comes from the type and the option's hash.
 */
package app.servicerequest2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ids.resolveThemeResourceId
import com.bumptech.glide.Glide
import com.beldevia.data.model.domain.requests.ServiceRequestImageOption
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceRequestImageOptionBinding
import com.bumptech.glide.request.RequestOptions
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

internal class ServiceRequestImageOptionItem(val option: ServiceRequestImageOption) :
    AbstractBindingItem<
        ItemServiceRequestImageOptionBinding>() {
    override val type: Int = R.id.item_service_request_image_option

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): ItemServiceRequestImageOptionBinding {
        return ItemServiceRequestImageOptionBinding.inflate(inflater, group, false)
    }

    override fun getViewHolder(viewBinding: ItemServiceRequestImageOptionBinding): ImageOptionViewHolder {
        return ImageOptionViewHolder(viewBinding)
    }

    /**
     * super.bindView runs before the holder fills in the views, and the cast depends on
     * getViewHolder returning ImageOptionViewHolder.
     */
    override fun bindView(holder: BindingViewHolder<ItemServiceRequestImageOptionBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ImageOptionViewHolder).bindItem(this)
    }

    override var identifier: Long
        set(value) {}
        get() = type.toLong() * 31 + option.hashCode()


    class ImageOptionViewHolder(
        binding: ItemServiceRequestImageOptionBinding,
    ) : BindingViewHolder<ItemServiceRequestImageOptionBinding>(binding) {
        fun bindItem(item: ServiceRequestImageOptionItem) {
            val requestBinding =
                binding
            requestBinding.label.text =
                item.option.name

            // Resolved on every bind from the image view's context, so it follows that context's
            // theme; the same value serves as both the placeholder and the error image.
            val placeholder =
                requestBinding.image.context.resolveThemeResourceId(
                    R.attr.colorSurfaceVariant,
                )

            // The loaded image is center-cropped, and the placeholder shows while loading or when
            // the load fails.
            Glide.with(requestBinding.image)
                .load(item.option.image)
                .apply(RequestOptions().centerCrop().placeholder(placeholder).error(placeholder))
                .into(requestBinding.image)
        }
    }
}
