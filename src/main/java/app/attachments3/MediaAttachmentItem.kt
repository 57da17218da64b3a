/*
 * Shows one image or video attachment as a FastAdapter list cell. createBinding inflates the
 * layout, getViewHolder wraps it in a MediaViewHolder, and bindView hands the item to the holder's
 * bind. bind loads a thumbnail from the attachment's content uri with Glide, shows the play button
 * only for videos, sends taps on firstButton to doOnDetach and sends taps elsewhere on the cell to
 * doOnItemClicked.
 */
package app.attachments3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.chat.Attachment
import app.chat.AttachmentKind
import app.ids.resolveThemeResourceId
import com.bumptech.glide.Glide
import com.beldevia.strana_android.databinding.ItemChatMediaAttachmentBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

internal class MediaAttachmentItem(
    private val attachment: Attachment,
    private val doOnDetach: (Attachment) -> Unit,
    private val doOnItemClicked: (Attachment) -> Unit,
) : AbstractBindingItem<ItemChatMediaAttachmentBinding>() {

    /**
     * FastAdapter compares this value to decide which items can reuse a holder of this layout.
     */
    override val type: Int = 2131362357

    // Derived from the type and the attachment, so setting it has no effect
    override var identifier: Long
        get() = type.hashCode().toLong() * 31 + attachment.hashCode()
        set(value) {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ItemChatMediaAttachmentBinding {
        return ItemChatMediaAttachmentBinding.inflate(inflater, container, false)
    }

    override fun getViewHolder(binding: ItemChatMediaAttachmentBinding): BindingViewHolder<ItemChatMediaAttachmentBinding> {
        return MediaViewHolder(binding)
    }

    /**
     * The cast holds because getViewHolder always returns a MediaViewHolder for this item.
     */
    override fun bindView(holder: BindingViewHolder<ItemChatMediaAttachmentBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)

        (holder as MediaViewHolder).bind(this)
    }

    override fun unbindView(holder: BindingViewHolder<ItemChatMediaAttachmentBinding>) {
        super.unbindView(holder)

        (holder as MediaViewHolder).unbind(this)
    }

    class MediaViewHolder(binding: ItemChatMediaAttachmentBinding) : BindingViewHolder<ItemChatMediaAttachmentBinding>(binding) {

        fun bind(item: MediaAttachmentItem) {
            val attachment = item.attachment

            // Color from the theme attribute, shown while loading and on error
            val placeholderColor = binding.imageView.context.resolveThemeResourceId(2130969263)

            // The request is tied to the image view, so a new load into a recycled view replaces
            // its earlier request. centerCrop fills the cell and trims the overflow.
            Glide.with(binding.imageView)
                .load(attachment.contentUri)
                .centerCrop()
                .placeholder(placeholderColor)
                .error(placeholderColor)
                .into(binding.imageView)

            // The flag is set both ways on every bind, so a holder recycled from a video cell does
            // not keep the play button when it shows an image.
            binding.playMaterialButton.isVisible = attachment.type == AttachmentKind.VIDEO

            binding.firstButton.setOnClickListener { onDetachClick(item, it) }

            // The whole cell takes taps. firstButton has its own listener and handles its own
            // taps, so they never reach this one.
            itemView.setOnClickListener {
                onItemClick(item, it)
            }
        }

        /**
         * Nothing is undone here; the next bind replaces the image request, the button visibility
         * and the listeners.
         */
        fun unbind(item: MediaAttachmentItem) {
        }

        private fun onDetachClick(item: MediaAttachmentItem, view: View) {
            item.doOnDetach.invoke(item.attachment)
        }

        private fun onItemClick(item: MediaAttachmentItem, view: View) {
            item.doOnItemClicked.invoke(item.attachment)
        }
    }
}
