/*
 * Renders one cancellation reason as a clickable row in a FastAdapter list. The item inflates its
 * binding and hands it to a private view holder. On bind, the holder colours the row by the item's
 * selection flag, loads the reason image with Glide and shows the name. A click passes the item's
 * data back through doOnItemClicked, and this class never changes the selection itself.
 */
package app.cancelservice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ids.getThemeColor
import app.ids.resolveThemeResourceId
import com.bumptech.glide.Glide
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemCancelReasonServiceBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class CancelReasonServiceItem(
    val data: CancellationReasonItem,
    val doOnItemClicked: (CancellationReasonItem) -> Unit,
) : AbstractBindingItem<ItemCancelReasonServiceBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ) = ItemCancelReasonServiceBinding.inflate(inflater, group, false)

    override fun getViewHolder(viewBinding: ItemCancelReasonServiceBinding): BindingViewHolder<ItemCancelReasonServiceBinding> =
        CancelReasonServiceViewHolder(viewBinding)

    /**
     * The setter ignores assignments. Because data is a data class, its hashCode covers isSelected
     * as well as reason, so a selected and an unselected copy of one reason normally get different
     * ids. With type T, the id is T times 31 plus that hash.
     */
    override var identifier: Long
        set(value) {}
        get() {
        return type.toLong() * 31 + data.hashCode()
    }

    // The id is derived from the type and the data, so setting it has no effect.

    override val type: Int
        get() = R.id.item_cancel_reason_service

    override fun bindView(holder: BindingViewHolder<ItemCancelReasonServiceBinding>, payloads: List<Any>) {
        // The cast on the next line relies on getViewHolder building a
        // CancelReasonServiceViewHolder for this item.
        super.bindView(holder, payloads)
        (holder as CancelReasonServiceViewHolder).bind(this)
    }

    override fun unbindView(holder: BindingViewHolder<ItemCancelReasonServiceBinding>) {
        super.unbindView(holder)
        (holder as CancelReasonServiceViewHolder).unbind(this)
    }

    private class CancelReasonServiceViewHolder(
        private val itemBinding: ItemCancelReasonServiceBinding,
    ) : BindingViewHolder<ItemCancelReasonServiceBinding>(itemBinding) {
        fun bind(item: CancelReasonServiceItem) {
            val imageUrl = item.data.reason.image
            val name = item.data.reason.name

            applySelectionColors(item.data.isSelected)

            itemBinding.ivReason.loadImage(imageUrl)
            itemBinding.reasonText.text = name

            // The listener is replaced on every bind, so a recycled row always reports the data of
            // the item bound last.
            itemBinding.root.setOnClickListener { view -> item.onItemClick(view) }
        }

        /**
         * There is nothing to release, because the next bind overwrites the click listener.
         */
        fun unbind(item: CancelReasonServiceItem) = Unit

        private fun CancelReasonServiceItem.onItemClick(view: View) {
            doOnItemClicked(data)
        }

        private fun ImageView.loadImage(url: String) {
            // The same theme drawable is shown while the image loads and stays if the load fails.
            val fallbackImage = context.resolveThemeResourceId(2130969263)

            Glide.with(this)
                .load(url)
                .placeholder(fallbackImage)
                .error(fallbackImage)
                .into(this)
        }

        /**
         * Selected and unselected rows use the same two theme colours with their roles swapped.
         * One fills the background, and the other tints both the text and the icon, so the icon is
         * drawn in a single colour.
         */
        private fun applySelectionColors(isSelected: Boolean) {
            val context = itemBinding.root.context
            val backgroundColorAttr = if (isSelected) {
                2130968852
            } else {
                2130968855
            }
            val overlayColorAttr = if (isSelected) {
                2130968855
            } else {
                2130968852
            }
            val backgroundColor = context.getThemeColor(backgroundColorAttr)
            val overlayColor = context.getThemeColor(overlayColorAttr)

            with(itemBinding) {
                layout.setBackgroundColor(backgroundColor)
                reasonText.setTextColor(overlayColor)
                ivReason.setColorFilter(overlayColor)
            }
        }
    }
}
