package app.outage

/**
 * An outage's text as its detail page shows it: the short text as the title, the details as the
 * description (`app/outage/mapping/OutageMapper.kt` fills it; no file held it).
 */
data class ContactInfo(
    val title: String,
    val description: String,
)
