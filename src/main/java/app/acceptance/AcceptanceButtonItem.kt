/*
 * A list row for FastAdapter that shows one button, enabled or disabled according to the flag
 * passed in at construction and applied on each bind.
 */
package app.acceptance

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemAcceptanceButtonBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

internal class AcceptanceButtonItem(
    private val enabled: Boolean
) : AbstractBindingItem<ItemAcceptanceButtonBinding>() {

    override var identifier: Long
        set(value) {}
        get() {
        // Every instance returns the same id because the type is constant, so the adapter sees any
        // two button items as the same row; assignments through the setter are dropped.
        return type.hashCode().toLong()
    }

    override val type: Int
        get() = R.id.item_acceptance_button

    // The identifier is derived from the item type, so it is never stored.

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAcceptanceButtonBinding {
        return ItemAcceptanceButtonBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAcceptanceButtonBinding, payloads: List<Any>) {
        binding.button.isEnabled = enabled
    }
}
