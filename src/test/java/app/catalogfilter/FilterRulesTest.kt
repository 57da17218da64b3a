package app.catalogfilter

import app.catalogfilter.ui2.withItems
import app.filter.CategoryFilter
import app.filter.FilterData
import app.filter.FilterPresetResult
import app.search.filter.FilterItem
import app.search.filter.applyFilters
import app.search.filter.applyItems
import app.search.filter.toFilterItems
import app.ui.filter.applyFilterUpdate
import app.ui.filter.mergeFilterState
import filter.Choice
import filter.FilterKey
import filter.FilterSpec
import filter.Range
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The rules the catalogue filter rests on: saved filter data selects only offered choices and comes
 * back from the items; a preset sets and then removes only its own values; the facets of a result
 * narrow what the items offer.
 */
class FilterRulesTest {
    private val rooms = listOf(Choice("1", "1"), Choice("2", "2"), Choice("3", "3"))
    private val specs = mapOf(
        FilterKey.ROOMS to FilterSpec.ChoiceSpec("rooms", rooms, emptyList()),
        FilterKey.PRICE to FilterSpec.RangeSpec("price", Range(100, 900)),
        FilterKey.FEATURES to FilterSpec.ChoiceSpec("features", listOf(Choice("f-1", "Terrace")), emptyList()),
    )
    private val items = specs.toFilterItems()

    @Test
    fun savedDataSelectsOfferedChoicesAndComesBackFromTheItems() {
        val data = FilterData("c1", CategoryFilter.FLAT, rooms = listOf("3", "9", "1"), priceMin = "200")
        val applied = items.applyFilters(data)

        assertEquals(listOf("1", "3"), (applied[FilterKey.ROOMS] as FilterItem.SwitchItem).selectedList.map { it.value })
        assertEquals(Range(200, null), (applied[FilterKey.PRICE] as FilterItem.RangeItem).range)
        val back = FilterData("c1", CategoryFilter.FLAT).applyItems(applied)
        assertEquals(listOf("1", "3"), back.rooms)
        assertEquals("200", back.priceMin)
        assertNull(back.priceMax)
        assertEquals(emptyList<String>(), back.features)
    }

    @Test
    fun presetSetsItsValuesAndRemovesOnlyThem() {
        val preset = FilterPresetResult("family", listOf("2"), listOf("f-1"), listOf("promo-1"), "300", null)
        val mine = FilterData("c1", CategoryFilter.FLAT, rooms = listOf("1"), areaMin = "40")

        val chosen = mine.applyFilterUpdate(preset)
        assertEquals(listOf("2"), chosen.rooms)
        assertEquals("300", chosen.priceMin)
        assertNull(chosen.areaMin)
        assertEquals(listOf("promo-1"), chosen.andSpecialOffers)
        // The preset's room selects the offered choice and comes back once; one not offered is kept.
        assertEquals(listOf("2"), chosen.applyItems(items.applyFilters(chosen)).rooms)
        assertEquals(listOf("7"), chosen.copy(preset = preset.copy(rooms = listOf("7"))).applyItems(items).rooms)

        val removed = chosen.copy(rooms = listOf("2", "3")).applyFilterUpdate(null)
        assertEquals(listOf("3"), removed.rooms)
        assertNull(removed.priceMin)
        assertNull(removed.preset)
        // A special offer the user added besides the preset's stays.
        assertEquals(listOf("promo-2"), chosen.copy(andSpecialOffers = listOf("promo-1", "promo-2")).applyFilterUpdate(null).andSpecialOffers)

        val selected = mergeFilterState(items.toMutableMap(), preset, null)
        assertEquals(listOf("2"), (selected[FilterKey.ROOMS] as FilterItem.SwitchItem).selectedList.map { it.value })
        assertEquals(Range(300, null), (selected[FilterKey.PRICE] as FilterItem.RangeItem).range)
        val cleared = mergeFilterState(selected.toMutableMap(), null, preset)
        assertEquals(emptyList<Choice>(), (cleared[FilterKey.ROOMS] as FilterItem.SwitchItem).selectedList)
        assertEquals(Range(null, null), (cleared[FilterKey.PRICE] as FilterItem.RangeItem).range)
    }

    @Test
    fun facetsNarrowTheOfferedChoices() {
        val facets = mapOf(
            FilterKey.ROOMS to FilterSpec.ChoiceSpec("rooms", listOf(Choice("2", "2")), emptyList()),
            FilterKey.PRICE to FilterSpec.RangeSpec("price", Range(400, 500)),
        )
        val narrowed = withItems(items, facets)

        val roomItem = narrowed[FilterKey.ROOMS] as FilterItem.SwitchItem
        assertEquals(listOf("2"), roomItem.choiceList.map { it.value })
        assertEquals(rooms, roomItem.fullList)
        assertEquals(Range(400, 500), (narrowed[FilterKey.PRICE] as FilterItem.RangeItem).baseRange)
        // A filter the facets don't name keeps all its choices.
        assertEquals(items[FilterKey.FEATURES], narrowed[FilterKey.FEATURES])
    }
}
