package app.receipts2

/**
 * УИ-состояние для блока: список квитанций и показания счётчиков.
 */
data class ReceiptsAndMetersUiState(
    val isAvailable: Boolean,
    val receipts: ReceiptCardState,
    val meters: Meters
)
