/*
 * Shows one service manager as a FastAdapter list row. createBinding inflates the row,
 * getViewHolder wraps it in ServiceManagerViewHolder, and bindView hands the item to that holder,
 * which fills in the full name and loads the photo with Glide. The identifier comes from the type
 * and the manager's hash, so managers that compare equal get the same id.
 */
package app.servicerequest2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ids.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.beldevia.data.model.domain.requests.ServiceManager
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceRequestManagerBinding
import com.bumptech.glide.request.RequestOptions
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

internal class ServiceManagerItem(val serviceManager: ServiceManager) :
    AbstractBindingItem<ItemServiceRequestManagerBinding>() {
    override val type: Int = R.id.item_service_request_manager

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): ItemServiceRequestManagerBinding {
        return ItemServiceRequestManagerBinding.inflate(inflater, group, false)
    }

    override fun getViewHolder(viewBinding: ItemServiceRequestManagerBinding): ServiceManagerViewHolder {
        return ServiceManagerViewHolder(viewBinding)
    }

    /**
     * The cast depends on getViewHolder always creating a ServiceManagerViewHolder for this item.
     */
    override fun bindView(holder: BindingViewHolder<ItemServiceRequestManagerBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ServiceManagerViewHolder).bindItem(this)
    }

    /**
     * The setter ignores assigned values and the id is recomputed on each read; for example, type
     * 5 and hash 7 give 5*31+7 = 162.
     */
    override var identifier: Long
        set(value) {}
        get() =
        type.toLong() * 31 + serviceManager.hashCode()


    class ServiceManagerViewHolder(
        binding: ItemServiceRequestManagerBinding,
    ) : BindingViewHolder<ItemServiceRequestManagerBinding>(binding) {
        // Built once per holder and reused on every bind: the image is center-cropped first, then
        // its corners are rounded with an 18 dp radius converted to pixels.
        private val photoOptions =
            RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(18.dpToPx()),
            )

        fun bindItem(item: ServiceManagerItem) {
            val manager = item.serviceManager
            val requestBinding =
                binding
            // First, middle and last name are joined in that order with single spaces.
            requestBinding.secondText.text = "${manager.firstName} ${manager.middleName} ${manager.lastName}"
            // The load is tied to the image view, so binding the same view again replaces the
            // earlier request.
            Glide.with(requestBinding.image)
                .load(manager.photo)
                .apply(photoOptions)
                .into(requestBinding.image)
        }
    }
}
