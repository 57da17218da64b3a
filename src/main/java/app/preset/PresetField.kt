package app.preset

/**
 * A value a filter preset may set: its name in the preset's variables and whether it is a list or a number.
 */
enum class PresetField(val id: String, val type: FilterItem) {
    ROOMS("rooms", FilterItem.LIST),
    FEATURES("features", FilterItem.LIST),
    PROMOTIONS("andSpecialOffers", FilterItem.LIST),
    PRICE_MIN("fullFinalPriceMin", FilterItem.VALUE),
    PRICE_MAX("fullFinalPriceMax", FilterItem.VALUE);

    companion object {
        fun all(): List<PresetField> = entries
    }
}

/**
 * The two shapes of a preset's value: a list of ids or one number.
 */
enum class FilterItem { LIST, VALUE }

/**
 * A value a preset sets.
 */
sealed class PresetValue {
    data class ListValue(val items: List<String>) : PresetValue()
    data class IntValue(val value: Int) : PresetValue()
}

typealias FilterValuesMap = Map<PresetField, PresetValue>
