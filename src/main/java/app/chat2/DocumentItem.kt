/*
 * Shows one attached document inside a chat message: its name, an icon and a progress bar. The
 * highlighted flag selects one theme attribute that colours both the name and the icon. The
 * message state decides whether the progress bar shows. The identifier comes from the document's
 * hash and the layout id.
 */
package app.chat2

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ids.TextStyler
import app.ids.getThemeColor
import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.chat.ChatMessageState
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemChatDocumentBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class DocumentItem(
    val document: Document,
    private val highlighted: Boolean,
    private val state: ChatMessageState,
) : AbstractBindingItem<ItemChatDocumentBinding>() {

    /**
     * Highlighted rows use backgroundColorLight and all others use colorWeaponBlue. The result is
     * a theme attribute id, not a colour, so it must be resolved against a context before it can
     * serve as a tint.
     */
    private fun tintFor(selected: Boolean) = when (selected) {
        true -> R.attr.backgroundColorLight
        false -> R.attr.colorWeaponBlue
    }

    /** Привязка данных */
    override fun bindView(binding: ItemChatDocumentBinding, payloads: List<Any>) {
        val colorResTint = tintFor(highlighted)
        // The name gets the attribute through TextStyler, but imageTintList needs a concrete
        // colour. Resolving the same attribute here keeps the icon and the text in step.
        val actualColorTint = binding.root.context.getThemeColor(colorResTint)

        with(binding) {
            fileName.apply {
                text = document.name
                TextStyler.setTextColor(this, colorResTint)
            }
            icon.imageTintList = ColorStateList.valueOf(actualColorTint)
            progressBar.apply {
                // The progress bar shows only while the message is SENDING. Every other state sets
                // GONE, which also frees the bar's space.
                visibility = when (state == ChatMessageState.SENDING) {
                    true  -> View.VISIBLE
                    false -> View.GONE
                }
                setTintColor(R.attr.backgroundColorLight)
            }
        }
    }

    override val type: Int
        get() = R.id.chat_item_document

    /**
     * The setter discards writes, so the identifier always follows the document's hash.
     */
    override var identifier: Long
        get() = document.hashCode() + type * 31L
        set(value) {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemChatDocumentBinding =
        ItemChatDocumentBinding.inflate(inflater, parent, false)
}
