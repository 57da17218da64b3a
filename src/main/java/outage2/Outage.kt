/*
 * Describes one outage: identifier, name, provider-unknown flag, tag type and its Period.
 */
package outage2

data class Outage(
    val id: String,
    val name: String,
    val isProviderUnknown: Boolean,
    val type: OutageTag,
    val period: Period,
)
