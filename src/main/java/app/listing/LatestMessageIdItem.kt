package app.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemLoadingMoreBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

/**
 * Item at the end of a list that loads older entries by id: a spinner while the requested page has
 * not loaded yet ([pageLoaded] false or unset), nothing once it has.
 */
class LatestMessageIdItem(
    private val pageLoaded: LiveData<Boolean>,
) : AbstractBindingItem<ItemLoadingMoreBinding>() {

    override val type: Int get() = R.id.loadingMore

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemLoadingMoreBinding =
        ItemLoadingMoreBinding.inflate(inflater, parent, false)

    override fun getViewHolder(viewBinding: ItemLoadingMoreBinding): ViewHolder = ViewHolder(viewBinding)

    override fun bindView(holder: BindingViewHolder<ItemLoadingMoreBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ViewHolder).observe(pageLoaded)
    }

    override fun unbindView(holder: BindingViewHolder<ItemLoadingMoreBinding>) {
        (holder as ViewHolder).stopObserving()
        super.unbindView(holder)
    }

    class ViewHolder(binding: ItemLoadingMoreBinding) : BindingViewHolder<ItemLoadingMoreBinding>(binding) {
        private var source: LiveData<Boolean>? = null
        private var observer: Observer<Boolean>? = null

        fun observe(state: LiveData<Boolean>) {
            stopObserving()
            binding.retryGroup.isVisible = false
            binding.loadingGroup.isVisible = state.value != true
            val observer = Observer<Boolean> { binding.loadingGroup.isVisible = it != true }
            source = state
            this.observer = observer
            state.observeForever(observer)
        }

        fun stopObserving() {
            observer?.let { source?.removeObserver(it) }
            source = null
            observer = null
        }
    }
}
