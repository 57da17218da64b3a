/*
 * Shows one user image, loaded from its URL into an image view with center crop. A theme
 * placeholder is shown while the image loads and if loading fails. The URL also serves as the
 * view's transition name and as the input to the item's identifier.
 */
package app.servicerequest2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceRequestUserImageBinding
import app.ids.resolveThemeResourceId
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ServiceRequestUserImageItem(
    val image: String
) : AbstractBindingItem<ItemServiceRequestUserImageBinding>() {

    override var identifier: Long
        set(value) {}
        get() = type.hashCode().toLong() * 31 + image.hashCode()


    @get:IdRes
    override val type: Int get() = R.id.service_request_user_image_id

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemServiceRequestUserImageBinding {
        return ItemServiceRequestUserImageBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemServiceRequestUserImageBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.image.apply {
            // Setting the URL as the transition name gives each image a distinct name, so a
            // shared-element transition can match this view to its target.
            transitionName = image
            // The placeholder is resolved from the current theme on each bind. The same resource
            // is used while loading and on error.
            val placeholderRes = resolveThemeResourceId(context, R.attr.placeholder)
            Glide.with(context)
                .load(image)
                .apply(RequestOptions().centerCrop().placeholder(placeholderRes).error(placeholderRes))
                .into(this)
        }
    }
}
