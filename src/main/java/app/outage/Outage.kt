package app.outage

/**
 * description holds a ContactInfo, not text; address and phone are plain strings.
 */
data class Outage(
    val id: String,
    val name: String,
    val description: ContactInfo,
    val type: OutageType,
    val period: OutagePeriod,
    val address: String,
    val phone: String,
    val contractor: String
)
