/*
 * Turns untyped map data from two GraphQL query results into typed filter specs keyed by
 * FilterKey. For each requested key, the matching entry is looked up and sent by key.type to one
 * of three parsers: choices grouped in categories, flat choices, or a range. The two public
 * extensions share these parsers. toFilters keeps category groups only for SECTION, while
 * toProject never keeps them and adds the result count. Both throw when the top-level map is
 * missing, empty or not a LinkedHashMap, and the output follows the order of the specs list.
 */
package specs

import app.graphql.queries.FiltersV2Query
import app.graphql.queries.FlatsCountV2Query
import filter.Choice
import filter.ChoiceCategory
import filter.FilterKey
import filter.FilterResult
import filter.FilterSpec
import filter.FilterSpec.ChoiceSpec
import filter.FilterSpec.RangeSpec
import filter.Range
import app.filter.FilterKind

/**
 * Reads the nested "categories" list of one choice entry and returns empty when the map or list is
 * missing. An element that is not a LinkedHashMap still becomes a Choice with empty value and
 * label.
 */
private fun parseCategories(map: Map<String, Any?>?): List<Choice> {
    val categories: ArrayList<*>? = map?.get("categories") as? ArrayList<*>
    return categories?.map { category ->
        val choice = category as? LinkedHashMap<String, Any?>
        val value = choice?.get("value")?.toString().orEmpty()
        val label = choice?.get("label")?.toString().orEmpty() // TODO: уточнить что возвращает value и label
        Choice(value, label)
    } ?: emptyList()
}

/**
 * Flattens the nested categories of every entry into one choice list. For example, an entry with
 * two categories adds two Choices and one ChoiceCategory holding both labels. An entry with no
 * categories adds nothing, not even itself.
 */
private fun parseChoiceCategory(
    map: Map<String, Any?>,
    isSection: Boolean = false
): FilterSpec.ChoiceSpec {
    val listOfChoice = ArrayList<Choice>()
    val listOfChoiceCategory = ArrayList<ChoiceCategory>()
    val name = map["name"]?.toString().orEmpty()
    val choices = map["choices"] as? ArrayList<*> //very inner type
    choices?.forEach {
        val choicesMap = it as? LinkedHashMap<String, Any?>

        val choiceList: List<Choice> = parseCategories(choicesMap)

        if (choiceList.isNotEmpty()) {
            val categoryValue = choicesMap?.get("value")?.toString().orEmpty()
            val categoryLabel = choicesMap?.get("label")?.toString().orEmpty()
            val item = ChoiceCategory(
                categoryValue,
                categoryLabel,
                choiceList.map { choice -> choice.label }
            )
            listOfChoiceCategory.add(item)
        }

        listOfChoice.addAll(choiceList)
    }
    // Category groups are always collected but returned only when isSection is true.
    return ChoiceSpec(name, listOfChoice, if (isSection) listOfChoiceCategory else emptyList())
}

/**
 * Unlike parseChoiceCategory, each entry itself becomes a Choice. Entries that fail the cast still
 * add a Choice with empty value and label.
 */
private fun parseChoice(map: Map<String, Any?>) : FilterSpec.ChoiceSpec {
    val listOfChoice = ArrayList<Choice>()
    val name = map["name"]?.toString().orEmpty()
    val choices = map["choices"] as? ArrayList<*> //very inner type
    choices?.forEach {
        val choicesMap = (it as? LinkedHashMap<String, Any?>)

        val value = choicesMap?.get("value")?.toString().orEmpty()
        val label = choicesMap?.get("label")?.toString().orEmpty() // TODO: уточнить что возвращает value и label

        listOfChoice.add(Choice(value, label))

    }
    return ChoiceSpec(name, choiceList = listOfChoice, emptyList())
}

private fun parseRange(map: Map<String, Any?>) : FilterSpec.RangeSpec {
    val name = map["name"]?.toString().orEmpty()
    val range = map["range"] as? LinkedHashMap<String, Any?>
    // Only Int-typed bounds survive; any other numeric type casts to null and reads as unset.
    val min = range?.get("min") as? Int
    val max = range?.get("max") as? Int
    // A zero bound means the bound is not set
    val myMin = if (min == 0) null else min
    val myMax = if (max == 0) null else max

    return RangeSpec(name, Range(myMin, myMax))
}

fun FiltersV2Query.AllGlobalFlatsSpecsV2.toFilters(
    specs: List<FilterKey>,
): Map<FilterKey, FilterSpec> {
    val data = LinkedHashMap<FilterKey, FilterSpec>()
    val dataFromGraphQl = this.specs as? LinkedHashMap<String, Any?>
    // Also true when the cast fails, since the value is then null.
    if(dataFromGraphQl.isNullOrEmpty()) {
        throw IllegalArgumentException("Data spec not correct")
    }

    // Keys absent from the data, or whose entry is not a LinkedHashMap, are skipped, so the result
    // may hold fewer entries than specs.
    specs.forEach { key ->
        val jsonData = dataFromGraphQl[key.key] as? LinkedHashMap<String, Any?> ?: return@forEach

        val spec = when (key.type) {
            // Only the SECTION key keeps its category groups.
            FilterKind.CHOICE_CATEGORY -> parseChoiceCategory(jsonData, key == FilterKey.SECTION)
            FilterKind.CHOICE -> parseChoice(jsonData)
            FilterKind.RANGE -> parseRange(jsonData)
        }
        data[key] = spec
    }
    return data
}

fun FlatsCountV2Query.FlatsFacetsResult.toProject(
    specs: List<FilterKey>
): FilterResult {
    val data = LinkedHashMap<FilterKey, FilterSpec>()
    val dataFromGraphQl = this.facets as? LinkedHashMap<String, Any?>

    if(dataFromGraphQl.isNullOrEmpty()) {
        throw IllegalArgumentException("Data spec not correct")
    }

    specs.forEach { key ->
        val jsonData = dataFromGraphQl[key.key] as? LinkedHashMap<String, Any?> ?: return@forEach

        val spec = when (key.type) {
            // Category groups are dropped here for every key, SECTION included.
            FilterKind.CHOICE_CATEGORY -> parseChoiceCategory(jsonData)
            FilterKind.CHOICE -> parseChoice(jsonData)
            FilterKind.RANGE -> parseRange(jsonData)
        }
        data[key] = spec
    }
    // A missing count is reported as 0.
    return FilterResult(data.toMap(), this.count ?: 0)
}
