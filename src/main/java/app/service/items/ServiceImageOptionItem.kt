/*
 * Shows one selectable option as a picture and a name, loaded through Glide, and records the
 * option group it belongs to. It also implements TextFieldState, which exposes the parent id
 * through getText, the option id through getHint and the selection flag through isClearable. The
 * holder reads the selection back through isClearable to choose the background, so those two stay
 * linked. As in the gallery item, bindView casts the holder it receives to the class that
 * getViewHolder creates.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ids.resolveThemeResourceId
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beldevia.data.model.domain.providedservice.ServiceOption
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceImageOptionBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class ServiceImageOptionItem(
    val option: ServiceOption.WithImage,
    private val parentId: String,
    private val selected: Boolean
) : AbstractBindingItem<ItemServiceImageOptionBinding>(), TextFieldState {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemServiceImageOptionBinding =
        ItemServiceImageOptionBinding.inflate(inflater, parent, false)

    override fun getViewHolder(binding: ItemServiceImageOptionBinding): ServiceImageOptionHolder =
        ServiceImageOptionHolder(binding)

    override val type: Int get() = R.id.item_service_image_option


    override var identifier: Long
        set(value) {}
        get() {
        // There is no type factor here, only the sum of the option's and the parent's hashes. The
        // sum is widened to Long before adding, so it cannot wrap; for example, hashes 7 and 3
        // give 10.
        return option.hashCode().toLong() + parentId.hashCode()
    }

    // The identifier is computed from the content; assigned values are ignored.

    class ServiceImageOptionHolder(
        binding: ItemServiceImageOptionBinding
    ) : BindingViewHolder<ItemServiceImageOptionBinding>(binding) {

        fun bindItem(item: ServiceImageOptionItem) {
            val containerBg = when {
                // isClearable returns the selected flag given at construction.
                item.isClearable -> R.drawable.bg_service_option_selected
                else -> R.drawable.bg_service_option_unselected
            }
            binding.label.text = item.option.name
            binding.container.setBackgroundResource(containerBg)
            val context = itemView.context
            val placeholder = context.resolveThemeResourceId(R.attr.placeholderImage)
            val requestOptions = RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
            Glide.with(itemView)
                .load(item.option.image)
                .apply(requestOptions)
                .into(binding.image)
        }
    }

    override fun bindView(holder: BindingViewHolder<ItemServiceImageOptionBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ServiceImageOptionHolder).bindItem(this)
    }

    /**
     * Callers that use the TextFieldState interface receive the parent group id here rather than
     * display text.
     */
    override fun getText(): String = parentId

    /**
     * The hint slot carries the option's id.
     */
    override fun getHint(): String = option.id

    override fun isClearable(): Boolean = selected
}
