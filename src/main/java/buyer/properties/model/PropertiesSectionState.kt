/*
 * Holds a loading flag, an optional untyped data list and an access-status toggle.
 */
package buyer.properties.model

data class PropertiesSectionState(
    val loading: Boolean,
    val data: List<*>? = null,
    val isAccessStatusEnabled: Boolean
)
