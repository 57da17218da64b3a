/*
 * Holds one office's display data; coordinates and phone are null when the source lacks them.
 */
package app.offices

import app.buyer.model.BuyerOfficeProject

data class OfficeCard(
    val id: String,
    val name: String,
    val schedule: String,
    val address: String,
    val coordinates: Coordinates?,
    val phone: String?,
    val projects: List<BuyerOfficeProject>
)
