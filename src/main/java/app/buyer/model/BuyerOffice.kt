package app.buyer.model

/**
 * Офис покупателя: адрес, график, координаты, телефон и проекты.
 */
data class BuyerOffice(
    val id: String,
    val name: String,
    val schedule: String,
    val address: String,
    val latitude: Double?,
    val longitude: Double?,
    val phone: String?,
    val projects: List<BuyerOfficeProject>
)
