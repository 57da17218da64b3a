/*
 * Holds the identifiers and premise number that locate one address.
 */
package app.profile.model

data class AddressData(
    val projectId: String,
    val buildingId: String,
    val miriTroId: String,
    val premiseNumber: String,
    val premiseId: String
)
