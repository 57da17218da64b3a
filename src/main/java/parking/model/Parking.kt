/*
 * Holds the listing data for one parking space. The nullable fields may be missing for a given
 * entry.
 */
package parking.model

data class Parking(
    val id: String,
    val rooms: Int?,
    val area: Float?,
    val preview: String,
    val finalPrice: Long,
    val replacedPrice: String?,
    val sold: Boolean,
    val number: String,
    val projectSlug: String?,
    val polygon: String?,
    val polygonWidth: Int?,
    val polygonHeight: Int?,
)
