package app.buyer.model

/**
 * Проект офиса покупателя.
 */
data class BuyerOfficeProject(
    val id: String?,
    val name: String,
    val image: String?,
    val latitude: Double?,
    val longitude: Double?
)
