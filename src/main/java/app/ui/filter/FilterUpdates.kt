/*
 * Applies a selected, changed or cleared preset to filter state in two forms: applyFilterUpdate
 * rewrites FilterData, and mergeFilterState updates the UI item map. mergeFilterState classifies
 * the step from previousData to data and hands it to per-key helpers, which share updateChipList
 * for list items. Selecting replaces values outright, while clearing removes only what the
 * previous preset set, so manual choices survive a reset. The helpers mutate the map in place and
 * log rather than fail on a missing or mistyped item.
 */
package app.ui.filter

import logging.Logger2
import app.filter.FilterData
import app.filter.FilterPresetResult
import app.search.filter.toRangeUi
import app.search.filter.RangeUi
import app.search.filter.FilterItem
import filter.Choice
import filter.FilterKey
import filter.Range

/**
 * With valueList null, CHANGE and SELECT return an empty list; with deleteList null, DELETE
 * returns the selection unchanged.
 */
private fun updateChipList(
    type: UpdateType,
    fullList: List<Choice>,
    selectedList: List<Choice>,
    valueList: List<Any?>?,
    deleteList: List<Any?>?,
): List<Choice> {
    // Maps preset values to Choice objects from fullList, dropping any value the item does not
    // offer.
    val valuePerson = valueList?.let { valueList -> fullList.filter { it.value in valueList } }

    val newSelectedList = selectedList.toMutableList()

    when (type) {
        UpdateType.CHANGE, UpdateType.SELECT -> {
            // Manual choices are discarded here and deleteList is ignored.
            newSelectedList.clear()
            valuePerson?.let { newSelectedList.addAll(it) }
        }

        UpdateType.DELETE -> {
            deleteList?.let { newSelectedList.removeIf { it.value in deleteList } }
        }
    }

    // Removes duplicates while keeping first-seen order.
    return newSelectedList.toSet().toList()
}

// Применение пресета к FilterData.
fun FilterData.applyFilterUpdate(data: FilterPresetResult?) : FilterData {
    // Selecting clears area, floor, completion date, project, special offers and sections, and
    // takes price, rooms, features and andSpecialOffers from the preset.
    return if (data != null) {        // ---------- ВЫБОР / ИЗМЕНЕНИЕ ----------
        copy(
            preset           = data,

            priceMin         = data.priceMin,
            priceMax         = data.priceMax,
            areaMin          = null,
            areaMax          = null,
            floorMin         = null,
            floorMax         = null,
            completionDate   = null,
            project          = null,

            // switch-режим: чистый набор
            rooms            = data.rooms,
            features         = data.features,
            specialOffers    = null,

            andSpecialOffers = data.andSpecialOffers,
            sections         = null,
        )
    } else {
        // ---------- СБРОС ----------
        val newRooms =
            rooms?.minus(preset?.rooms ?: emptyList())
        // Each list loses every entry the preset added; e.g. [1, 2, 3] minus preset [2, 3] leaves
        // [1], and a null list stays null.
        val newFeatures =
            features?.minus(preset?.features ?: emptyList())
        val newAndSpecialOffers =
            andSpecialOffers?.minus(preset?.andSpecialOffers ?: emptyList())
        // A price is cleared only if it still equals the preset's, so preset 100 with current 120
        // keeps 120; fields left out of this copy keep their values.
        val newPriceMin = if (priceMin != preset?.priceMin) priceMin else null
        val newPriceMax = if (priceMax != preset?.priceMax) priceMax else null

        copy(
            preset           = null,

            priceMin         = newPriceMin,
            priceMax         = newPriceMax,

            rooms            = newRooms,
            features         = newFeatures,
            andSpecialOffers = newAndSpecialOffers,
        )
    }
}

// =====================================================================================================
// ------------------------------------------------ FILTER UI ------------------------------------------
// =====================================================================================================
fun mergeFilterState(
    map: MutableMap<FilterKey, FilterItem>,
    data: FilterPresetResult?,
    previousData: FilterPresetResult?
): Map<FilterKey, FilterItem> {
    // Both null also yields DELETE, which leaves rooms and features as they are and makes
    // updatePriceRange log an error.
    val type = when {
        data != null && previousData == null -> UpdateType.SELECT                       // выбор пресета
        data != null && previousData != null -> UpdateType.CHANGE                       // смена пресета
        else -> UpdateType.DELETE                       // сброс пресета
    }

    // Для всех блоков «пресет + список ручного выбора».
    updateSwitchItem(map, type, FilterKey.ROOMS, data?.rooms, previousData?.rooms)
    updateChipsItem(map, FilterKey.FEATURES, data?.features, previousData?.features, type)
    updatePriceRange(map, data, previousData)

    // The returned map is a read-only copy of the mutated input.
    return map.toMap()
}

/**
 * A missing key or another item type only logs and leaves the map unchanged.
 */
private fun updateChipsItem(
    map: MutableMap<FilterKey, FilterItem>,
    filterKey: FilterKey,
    valueList: List<Any?>?,
    deleteList: List<Any?>?,
    updateType: UpdateType,
) {
    (map[filterKey] as? FilterItem.ChipsItem)?.let { switch ->
        val newSelected = updateChipList(
            updateType, switch.fullList, switch.selectedList, valueList, deleteList
        )
        newSelected?.let {
            map[filterKey] = switch.copy(selectedList = newSelected)
        }
    } ?: run { Logger2.error("FilterItem.ChipsItem expected for $filterKey") }
}

private fun updatePriceRange(
    map: MutableMap<FilterKey, FilterItem>,
    data: FilterPresetResult?,
    previousData: FilterPresetResult?
) {
    val key = FilterKey.PRICE
    val item = map[key] as? FilterItem.RangeItem ?: run{Logger2.error("FilterItem.RangeItem expected for $key"); return}
    when {
        data != null -> {
            // Preset prices are converted with toInt, and a null bound stays null.
            val range = Range(data.priceMin?.toInt(), data.priceMax?.toInt())
            map[key] = item.copy(
                range = range,
                rangeUi = range.toRangeUi()
            )
        }

        // Clears only a range still equal to the previous preset's prices; an edited range, or the
        // case with no previous preset, reaches the log branch and is kept.
        previousData != null && item.range.min == previousData.priceMin?.toInt() && item.range.max == previousData.priceMax?.toInt() -> {
            map[key] = item.copy(
                range = Range(null, null),
                rangeUi = RangeUi(null, null)
            )
        }

        else -> {
            Logger2.error("not correct updatePriceRange params")
        }
    }
}

/**
 * Same as updateChipsItem but requires a SwitchItem.
 */
private fun updateSwitchItem(
    map: MutableMap<FilterKey, FilterItem>,
    updateType: UpdateType,
    filterKey: FilterKey,
    valueList: List<Any?>?,
    deleteList: List<Any?>?
){
    (map[filterKey] as? FilterItem.SwitchItem)?.let { switch ->
        val newSelected = updateChipList(
            updateType, switch.fullList, switch.selectedList, valueList, deleteList
        )
        newSelected?.let {
            map[filterKey] = switch.copy(selectedList = newSelected)
        }
    } ?: run { Logger2.error("FilterItem.SwitchItem expected for $filterKey") }
}
