/*
 * Shows one document attachment as a row in a FastAdapter list through view binding. createBinding
 * inflates the row layout, getViewHolder wraps it in a DocumentViewHolder, and bindView passes the
 * item to that holder's bind. bind writes the attachment's name and wires two taps: the button
 * sends the attachment to doOnDetach, and the icon sends it to doOnClick. The item holds no
 * mutable state, and the holder reads the item's private fields each time it is bound.
 */
package app.attachments3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.chat.Attachment
import com.beldevia.strana_android.databinding.ItemChatDocumentAttachmentBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

internal class DocumentAttachmentItem(
    private val attachment: Attachment,
    private val doOnDetach: (Attachment) -> Unit,
    private val doOnClick: (Attachment) -> Unit,
) : AbstractBindingItem<ItemChatDocumentAttachmentBinding>() {

    /**
     * FastAdapter uses this value to decide which items may share and reuse a view holder.
     */
    override val type: Int
        get() = 2131362357

    // Derived from the type and the attachment, so setting it has no effect
    override var identifier: Long
        get() = type.toLong() * 31 + attachment.hashCode()
        set(value) {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ItemChatDocumentAttachmentBinding {
        // attachToParent is false because the RecyclerView adds the inflated view to its parent
        // itself.
        return ItemChatDocumentAttachmentBinding.inflate(inflater, container, false)
    }

    override fun getViewHolder(binding: ItemChatDocumentAttachmentBinding): BindingViewHolder<ItemChatDocumentAttachmentBinding> {
        return DocumentViewHolder(binding)
    }

    override fun bindView(holder: BindingViewHolder<ItemChatDocumentAttachmentBinding>, payloads: List<Any>) {
        // The base class's own binding runs first, and then the holder fills in this item's
        // content.
        super.bindView(holder, payloads)

        (holder as DocumentViewHolder).bind(this)
    }

    override fun unbindView(holder: BindingViewHolder<ItemChatDocumentAttachmentBinding>) {
        super.unbindView(holder)

        (holder as DocumentViewHolder).unbind(this)
    }

    class DocumentViewHolder(binding: ItemChatDocumentAttachmentBinding) : BindingViewHolder<ItemChatDocumentAttachmentBinding>(binding) {

        /**
         * Holders are recycled, so each bind replaces the listeners from any earlier item, and
         * taps always report the attachment bound now.
         */
        fun bind(item: DocumentAttachmentItem) {
            val attachment = item.attachment

            binding.fileName.text = attachment.name

            binding.button.setOnClickListener { onDetachClick(item, it) }

            binding.icon.setOnClickListener {
                onItemClick(item, it)
            }
        }

        /**
         * There is nothing to release here, because the next bind overwrites the text and both
         * listeners.
         */
        fun unbind(item: DocumentAttachmentItem) {
        }

        private fun onDetachClick(item: DocumentAttachmentItem, view: View) {
            item.doOnDetach.invoke(item.attachment)
        }

        private fun onItemClick(item: DocumentAttachmentItem, view: View) {
            item.doOnClick.invoke(item.attachment)
        }
    }
}
