/*
 * Converts between the search filter's data model and its UI items in both directions.
 * toFilterItems builds one FilterItem per FilterKey from a FilterSpec, with empty selections and
 * an unbounded current range. applyFilters then writes the ids and bounds held in a FilterData
 * into those items. applyItems reads the items back into a new FilterData and tops it up from the
 * receiver's preset. All three rely on the same pairing of each key with an item subtype: a key
 * whose item has another subtype is silently passed over rather than failing.
 */
package app.search.filter

import app.filter.FilterData
import app.uikit.ComposeTextContainer
import filter.FilterKey
import filter.FilterSpec
import filter.Range
import resources.FilterTitle

fun Map<FilterKey, FilterItem>.applyFilters(
    filterData: FilterData
): Map<FilterKey, FilterItem> {
    val promotionsNames = filterData.specialOffers
    val projectsNames = filterData.project
    val buildingsNames = filterData.building
    val roomsNames = filterData.rooms
    // The range bounds are parsed up front, so a bound string that is not a plain integer makes
    // toInt throw NumberFormatException before any item is mapped.
    val priceMinInput = filterData.priceMin?.toInt()
    val priceMaxInput = filterData.priceMax?.toInt()
    val areaMinInput = filterData.areaMin?.toInt()
    val areaMaxInput = filterData.areaMax?.toInt()
    val floorMinInput = filterData.floorMin?.toInt()
    val floorMaxInput = filterData.floorMax?.toInt()
    val completionNames = filterData.completionDate
    val featuresNames = filterData.features
    val section = filterData.sections

    // Each branch needs the right key, a non-null list where one applies, and the expected
    // subtype; if any check fails, else returns the item unchanged. So a null list keeps the
    // current selection, while an empty list clears it.
    return mapValues { (key, setting) ->
        when {

            key == FilterKey.PROMOTIONS && promotionsNames != null &&
                    setting is FilterItem.ChipsItem -> {

                // The selection follows choiceList order and drops unknown ids: choices a, b, c
                // with names [c, a, x] give [a, c].
                setting.copy(
                    selectedList = setting.choiceList.filter { promotionsNames.contains(it.id) }
                )
            }

            key == FilterKey.PROJECT && projectsNames != null &&
                    setting is FilterItem.SelectionItem -> {

                setting.copy(
                    selectedList = setting.choiceList.filter { projectsNames.contains(it.id) }
                )
            }

            key == FilterKey.BUILDING && buildingsNames != null &&
                    setting is FilterItem.SelectionItem -> {

                setting.copy(
                    selectedList = setting.choiceList.filter { buildingsNames.contains(it.id) }
                )
            }

            key == FilterKey.ROOMS && roomsNames != null &&
                    setting is FilterItem.SwitchItem -> {

                setting.copy(
                    selectedList = setting.choiceList.filter { roomsNames.contains(it.id) }
                )
            }

            // A null input bound keeps the item's current bound: priceMin "100" and priceMax null
            // over min 0 and max 500 give min 100 and max 500.
            key == FilterKey.PRICE && setting is FilterItem.RangeItem -> {
                setting.copy(
                    range = setting.range.copy(
                        min = priceMinInput ?: setting.range.min,
                        max = priceMaxInput ?: setting.range.max
                    )
                )
            }

            key == FilterKey.AREA && setting is FilterItem.RangeItem -> {
                setting.copy(
                    range = setting.range.copy(
                        min = areaMinInput ?: setting.range.min,
                        max = areaMaxInput ?: setting.range.max
                    )
                )
            }

            key == FilterKey.FLOOR && setting is FilterItem.RangeItem -> {
                setting.copy(
                    range = setting.range.copy(
                        min = floorMinInput ?: setting.range.min,
                        max = floorMaxInput ?: setting.range.max
                    )
                )
            }

            key == FilterKey.COMPLETION_DATE && completionNames != null &&
                    setting is FilterItem.SelectionItem -> {

                setting.copy(
                    selectedList = setting.choiceList.filter { completionNames.contains(it.id) }
                )
            }

            key == FilterKey.FEATURES && featuresNames != null &&
                    setting is FilterItem.ChipsItem -> {

                setting.copy(
                    selectedList = setting.choiceList.filter { featuresNames.contains(it.id) }
                )
            }

            key == FilterKey.SECTION && section != null &&
                    setting is FilterItem.SelectionItem -> {

                setting.copy(
                    selectedList = setting.choiceList.filter { section.contains(it.id) }
                )
            }

            else -> setting
        }
    }
}

private fun createToggleItem(
    entry: Map.Entry<FilterKey, FilterSpec>,
    titleRes: Int
): FilterItem.ChipsItem {

    // A spec that is not a ChoiceSpec yields an item with no choices rather than an error;
    // fullList starts as the same list as choiceList.
    val spec = entry.value as? FilterSpec.ChoiceSpec
    val choice = spec?.choiceList.orEmpty()

    return FilterItem.ChipsItem(
        type = entry.key,
        title = ComposeTextContainer.ResourceContainer(titleRes),
        choiceList = choice,
        fullList = choice,
        selectedList = emptyList()
    )
}

private fun createRangeItem(
    entry: Map.Entry<FilterKey, FilterSpec>,
    titleRes: Int
): FilterItem.RangeItem {

    // baseRange and defaultRange keep the spec's bounds, while the current range and its text
    // start empty, so no bound is chosen yet.
    val defaultRange = Range(min = null, max = null)
    val spec = entry.value as? FilterSpec.RangeSpec

    val range = spec?.range ?: defaultRange

    return FilterItem.RangeItem(
        type = entry.key,
        title = ComposeTextContainer.ResourceContainer(titleRes),
        baseRange = range,
        defaultRange = range,
        range = defaultRange,
        rangeUi = RangeUi(null, null)
    )
}

private fun createSelectItem(
    entry: Map.Entry<FilterKey, FilterSpec>,
    titleRes: Int
): FilterItem.SelectionItem {

    val spec = entry.value as? FilterSpec.ChoiceSpec
    val choice = spec?.choiceList.orEmpty()
    // Only selection items carry groups, which are also empty when the spec is not a ChoiceSpec.
    val group = spec?.groupsList.orEmpty()

    return FilterItem.SelectionItem(
        type = entry.key,
        title = ComposeTextContainer.ResourceContainer(titleRes),
        choiceList = choice,
        groups = group,
        fullList = choice,
        selectedList = emptyList()
    )
}

private fun createCountItem(
    entry: Map.Entry<FilterKey, FilterSpec>,
    titleRes: Int
): FilterItem.SwitchItem {

    // This has the same shape as the toggle item but is built as a SwitchItem, the subtype that
    // applyFilters and applyItems expect for ROOMS.
    val spec = entry.value as? FilterSpec.ChoiceSpec
    val choice = spec?.choiceList.orEmpty()

    return FilterItem.SwitchItem(
        type = entry.key,
        title = ComposeTextContainer.ResourceContainer(titleRes),
        choiceList = choice,
        fullList = choice,
        selectedList = emptyList()
    )
}

// Appends the preset names that the item does not offer as choices.
private fun mergeNames(
    primary: List<String>?,
    preset: List<String>?,
    blocked: List<String>?
): List<String> {
    // Preset names found in blocked are dropped. When blocked is null all of them are kept, so a
    // name already in primary can appear twice. Example: primary [1, 2], preset [2, 5] and blocked
    // [1, 2, 3] give [1, 2, 5].
    val extra = preset?.filter { blocked == null || it !in blocked } ?: emptyList()
    // The result is never null: when both primary and preset are null it is an empty list.
    return if (primary != null) primary + extra else extra
}

fun Map<FilterKey, FilterSpec>.toFilterItems(): Map<FilterKey, FilterItem> {

    // The when has no else, so every FilterKey value needs a branch here. The subtype chosen for
    // each key must match the subtype that applyFilters and applyItems check for that key.
    return mapValues { entry ->
        val item: FilterItem = when (entry.key) {
            FilterKey.PROMOTIONS -> createToggleItem(entry, FilterTitle.PROMOTIONS)
            FilterKey.PROJECT -> createSelectItem(entry, FilterTitle.PROJECT)
            FilterKey.BUILDING -> createSelectItem(entry, FilterTitle.BUILDING)
            FilterKey.ROOMS -> createCountItem(entry, FilterTitle.ROOMS)
            FilterKey.PRICE -> createRangeItem(entry, FilterTitle.PRICE)
            FilterKey.AREA -> createRangeItem(entry, FilterTitle.AREA)
            FilterKey.FLOOR -> createRangeItem(entry, FilterTitle.FLOOR)
            FilterKey.COMPLETION_DATE -> createSelectItem(entry, FilterTitle.COMPLETION_DATE)
            FilterKey.FEATURES -> createToggleItem(entry, FilterTitle.FEATURES)
            FilterKey.SECTION -> createSelectItem(entry, FilterTitle.SECTION)
        }
        item
    }
}

fun FilterData.applyItems(items: Map<FilterKey, FilterItem>): FilterData {

    // The rooms and features items are kept because their choiceList later limits which preset
    // names are merged back.
    val features = (items[FilterKey.FEATURES] as? FilterItem.ChipsItem)
    val promotions = (items[FilterKey.PROMOTIONS] as? FilterItem.ChipsItem)
    val rooms = (items[FilterKey.ROOMS] as? FilterItem.SwitchItem)

    // Copied to a local so that the null check at the end smart-casts it.
    val preset = this.preset

    // A missing item, or one of another subtype, leaves its field null; range bounds are stored as
    // strings through toString.
    val filterNew = FilterData(
        cityId = cityId,
        type = type,
        preset = preset,

        priceMin = (items[FilterKey.PRICE] as? FilterItem.RangeItem)
            ?.range
            ?.min
            ?.toString(),
        priceMax = (items[FilterKey.PRICE] as? FilterItem.RangeItem)
            ?.range
            ?.max
            ?.toString(),

        areaMin = (items[FilterKey.AREA] as? FilterItem.RangeItem)
            ?.range
            ?.min
            ?.toString(),
        areaMax = (items[FilterKey.AREA] as? FilterItem.RangeItem)
            ?.range
            ?.max
            ?.toString(),

        floorMin = (items[FilterKey.FLOOR] as? FilterItem.RangeItem)
            ?.range
            ?.min
            ?.toString(),
        floorMax = (items[FilterKey.FLOOR] as? FilterItem.RangeItem)
            ?.range
            ?.max
            ?.toString(),

        completionDate = (items[FilterKey.COMPLETION_DATE] as? FilterItem.SelectionItem)
            ?.selectedList
            ?.map { it.id },
        building = (items[FilterKey.BUILDING] as? FilterItem.SelectionItem)
            ?.selectedList
            ?.map { it.id },
        project = (items[FilterKey.PROJECT] as? FilterItem.SelectionItem)
            ?.selectedList
            ?.map { it.id },
        rooms = rooms
            ?.selectedList
            ?.map { it.id },
        features = features
            ?.selectedList
            ?.map { it.id },
        specialOffers = promotions
            ?.selectedList
            ?.map { it.id },
        sections = (items[FilterKey.SECTION] as? FilterItem.SelectionItem)
            ?.selectedList
            ?.map { it.id }
    )
    // With a preset, empty price bounds fall back to the preset's. Preset rooms and features ids
    // that the item does not offer are kept after the chosen ids, and andSpecialOffers is taken
    // from the preset. Area, floor and the other lists get no fallback. Example: rooms choices 1,
    // 2, 3 with 2 chosen and preset rooms [3, 5] give [2, 5].
    return if (preset != null) {
        filterNew.copy(
            priceMin = filterNew.priceMin  ?: preset.priceMin,
            priceMax = filterNew.priceMax  ?: preset.priceMax,
            rooms = mergeNames(
                primary = filterNew.rooms,
                preset = preset.rooms,
                blocked = rooms
                    ?.choiceList
                    ?.map { it.id }
            ),
            features = mergeNames(
                primary = filterNew.features,
                preset = preset.features,
                blocked = features
                    ?.choiceList
                    ?.map { it.id }
            ),
            andSpecialOffers = preset.andSpecialOffers
        )
    } else {
        // Without a preset, the result holds only what the items carry, plus cityId and type.
        filterNew
    }
}
