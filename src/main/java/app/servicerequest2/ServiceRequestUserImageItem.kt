package app.servicerequest2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.bumptech.glide.Glide
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceRequestUserImageBinding
import utils.resolveThemeResourceId

class ServiceRequestUserImageItem(
    val image: String
) : q9.a_2<ItemServiceRequestUserImageBinding>() {

    /**
     * Two items with the same image string give the same value.
     */
    override fun b(): Long = getType().hashCode().toLong() * 31 + image.hashCode()

    override fun j(id: Long) {}

    @IdRes
    override fun getType(): Int = R.id.service_request_user_image_id

    override fun t(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemServiceRequestUserImageBinding {
        return ItemServiceRequestUserImageBinding.inflate(inflater, parent, false)
    }

    override fun r(binding: ItemServiceRequestUserImageBinding, payloads: List<Any>) {
        super.r(binding, payloads)
        binding.image.apply {
            // The image string doubles as the transition name, so equal images share one name.
            transitionName = image
            // Resolved from the current theme on every bind; the same resource goes to both calls
            // below.
            val placeholderRes = resolveThemeResourceId(context, R.attr.placeholder)
            Glide.with(context)
                .load(image)
                .apply(r4.f_2().c().Y(placeholderRes).i(placeholderRes))
                .into(this)
        }
    }
}
