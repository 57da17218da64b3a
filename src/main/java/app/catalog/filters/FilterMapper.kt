/*
 * Turns a preset query result into Preset objects. mapFilters skips null edges and nodes, sets an
 * icon URL only when iconName is non-empty, and drops any preset whose parsed filter map is empty.
 * parseFilterValues looks up each PresetField id in the untyped variables map and reads either a
 * string list or an Int, depending on the field type.
 */
package app.catalog.filters

import app.graphql.queries.LotPresetsQuery
import app.logging.Logger
import app.preset.FilterItem
import app.preset.PresetValue as FilterValue
import app.preset.Preset
import app.preset.PresetField

internal fun LotPresetsQuery.PresetFilter.mapFilters(): List<Preset> {
    val filters: List<LotPresetsQuery.Node> = edges.mapNotNull { it?.node }

    return filters
        .map {
            Preset(
                name = it.name,
                slug = it.slug,
                icon = "https://cdn.example/public-bucket/icons/icons/${it.iconName}.svg"
                    .takeIf { _ -> it.iconName.isNotEmpty() },
                tip = it.tip,
                disabled = it.disabled,
                filters = it.variables?.let { variables -> parseFilterValues(variables) } ?: emptyMap(),
            )
        }
        .filter { it.filters.isNotEmpty() }
}

private fun parseFilterValues(data: Any): Map<PresetField, FilterValue> {
    val variables = mutableMapOf<PresetField, FilterValue>()

    // Anything other than a non-empty LinkedHashMap is reported and yields an empty map, which
    // makes mapFilters drop that preset.
    val result = (data as? LinkedHashMap<*, *>)
        ?.takeIf { it.isNotEmpty() }
        ?: run {
            Logger.report("Data not correct")
            return variables
        }

    for (item in PresetField.all()) {
        when (item.type) {
            // Non-string list entries are discarded, and an absent or wrong-typed value leaves the
            // field out of the map.
            FilterItem.LIST ->
                (result[item.id] as? ArrayList<*>)
                    ?.filterIsInstance<String>()
                    ?.let { variables[item] = FilterValue.ListValue(it) }

            FilterItem.VALUE ->
                (result[item.id] as? Int)
                    ?.let { variables[item] = FilterValue.IntValue(it) }
        }
    }

    return variables
}
