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
import paging.LoadState

/**
 * Footer under a paged list: a spinner while the next page loads, [errorTextRes] with the retry
 * button (loadMoreButton) after a failed load, nothing once the list has ended or is idle.
 */
class LoadingMoreItem(
    private val errorTextRes: Int,
    private val state: LiveData<LoadState>,
) : AbstractBindingItem<ItemLoadingMoreBinding>() {

    override val type: Int get() = R.id.loadingMore

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemLoadingMoreBinding =
        ItemLoadingMoreBinding.inflate(inflater, parent, false)

    override fun getViewHolder(viewBinding: ItemLoadingMoreBinding): ViewHolder = ViewHolder(viewBinding)

    override fun bindView(holder: BindingViewHolder<ItemLoadingMoreBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ViewHolder).observe(state, errorTextRes)
    }

    override fun unbindView(holder: BindingViewHolder<ItemLoadingMoreBinding>) {
        (holder as ViewHolder).stopObserving()
        super.unbindView(holder)
    }

    class ViewHolder(binding: ItemLoadingMoreBinding) : BindingViewHolder<ItemLoadingMoreBinding>(binding) {
        private var source: LiveData<LoadState>? = null
        private var observer: Observer<LoadState>? = null

        fun observe(state: LiveData<LoadState>, errorTextRes: Int) {
            stopObserving()
            binding.primaryText.setText(errorTextRes)
            val observer = Observer<LoadState> { render(it) }
            source = state
            this.observer = observer
            state.observeForever(observer)
        }

        fun stopObserving() {
            observer?.let { source?.removeObserver(it) }
            source = null
            observer = null
        }

        private fun render(state: LoadState?) {
            binding.loadingGroup.isVisible = state == LoadState.PROGRESS
            binding.retryGroup.isVisible = state == LoadState.ERROR
        }
    }
}
