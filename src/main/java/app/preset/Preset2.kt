/*
 * Holds a filter preset's display data and its filter values; toString prints all six properties
 * in declaration order.
 */
package app.preset

/**
 * Представление пресета фильтров.
 */
data class Preset(
    val name: String,
    val slug: String,
    val icon: String?,
    val tip: String,
    val disabled: Boolean,
    val filters: FilterValuesMap,
) {
    override fun toString(): String {
        return "Preset(name=$name, slug=$slug, icon=$icon, tip=$tip, disabled=$disabled, filters=$filters)"
    }
}
