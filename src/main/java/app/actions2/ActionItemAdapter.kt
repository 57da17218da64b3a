/*
 * Turns a list of bonus actions into list items, one BonusActionItem per action and in the same
 * order, for the ItemBuilder listing.
 */
package app.actions2

import app.listing.ItemBuilder
import bonus.action.BonusActionItem
import com.beldevia.data.model.domain.providedservice.BonusAction

class ActionItemAdapter : ItemBuilder<Any?>() {
    override fun loadItems(data: Any?): List<BonusActionItem> = mapActions(data as List<BonusAction>)

    fun mapActions(data: List<BonusAction>): List<BonusActionItem> =
        data.map {
            BonusActionItem(it)
        }
}
