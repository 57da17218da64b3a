/*
 * A list row for FastAdapter that shows a single block of UiText, resolved to a string when it is
 * bound.
 */
package app.acceptance

import android.view.LayoutInflater
import android.view.ViewGroup
import app.notification2.UiText
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemAcceptancePlainTextBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

internal class AcceptancePlainTextItem(
    private val text: UiText,
) : AbstractBindingItem<ItemAcceptancePlainTextBinding>() {

    override var identifier: Long
        set(value) {}
        get() {
        // Int plus Long is added as Long, so the sum cannot wrap; for example, a type hash of 5
        // and a text hash of 7 give 12. Equal text in two items gives equal ids.
        return type.hashCode() + text.hashCode().toLong()
    }

    override val type: Int
        get() = R.id.item_acceptance_plain_text

    // The identifier is derived from the type and text, so it is never stored.

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAcceptancePlainTextBinding {
        return ItemAcceptancePlainTextBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAcceptancePlainTextBinding, payloads: List<Any>) {
        // The text is resolved with the bound view's context each time the row is bound, not when
        // the item is built.
        binding.text.text = text.resolve(binding.text.context)
    }
}
