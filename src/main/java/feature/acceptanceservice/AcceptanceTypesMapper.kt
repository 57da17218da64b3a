/*
 * Turns one selection state into list items: a title text item, then one radio item per type in
 * list order. The radio whose id matches the selection is checked.
 */
package feature.acceptanceservice

import com.beldevia.strana_android.R
import app.acceptance.AcceptancePlainTextItem
import app.acceptance.AcceptanceRadioItem
import app.listing.ItemBuilder
import app.notification2.UiText

class AcceptanceTypesMapper : ItemBuilder<AcceptanceTypesWithSelection>() {

	override fun loadItems(data: AcceptanceTypesWithSelection) = mapToItems(data)

	private fun mapToItems(item: AcceptanceTypesWithSelection): List<Any> {
		return buildList {
			add(
				AcceptancePlainTextItem(
					text = UiText.ResIdText(R.string.acceptance_service_title),
				)
			)
			val types = item.types.mapIndexed { index, acceptanceType ->
				AcceptanceRadioItem(
					text = acceptanceType.name,
					parentId = acceptanceType.id,
					checked = if (item.selectionTypeId.isNotEmpty())
						item.selectionTypeId == acceptanceType.id
					else index == 0
				)
			}
			addAll(types)
		}
	}
}
