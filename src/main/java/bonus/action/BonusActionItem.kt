/*
 * Shows one bonus action as a FastAdapter list item: bindView loads the action's preview with
 * Glide into the root view, and the identifier is derived from the item type and the action id.
 */
package bonus.action

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.beldevia.data.model.domain.providedservice.BonusAction
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemAlvaTraActionBinding
import app.ids.resolveThemeResourceId

class BonusActionItem(
    val action: BonusAction
) : AbstractBindingItem<ItemAlvaTraActionBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        ItemAlvaTraActionBinding.inflate(inflater, parent, false)

    override val type: Int
        get() = R.id.item_service_bonus_action

    override fun bindView(
        viewBinding: ItemAlvaTraActionBinding,
        payloads: List<Any>
    ) {
        super.bindView(viewBinding, payloads)
        val context = viewBinding.root.context
        // The context comes from the bound view, so the placeholder is resolved against that
        // view's theme.
        val placeholder = context.resolveThemeResourceId(R.attr.color_placeholder)

        // Загружаем превью акции
        Glide.with(viewBinding.root)
            .load(action.preview)
            .placeholder(placeholder)
            .centerCrop()
            .into(viewBinding.root)
    }

    /**
     * Computed on every read; for example, type 2 and an id hash of 5 give 2*31+5 = 67. The setter
     * drops assigned values.
     */
    override var identifier: Long
        // Детерминированный id (типизированный хеш)
        get() = (type * 31L + action.id.hashCode().toLong())
        set(value) {}
}
