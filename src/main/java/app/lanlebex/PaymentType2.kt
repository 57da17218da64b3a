package app.lanlebex

/**
 * The payment ways of the premise card's payment section. The id is what the purchase screens get as
 * the payment method: the server's keys are not in the tree, so it is the constant's name in lower
 * case (an assumption).
 */
enum class PaymentType2 {
    MORTGAGE,
    CASH,
    INSTALLMENTS;

    val id: String get() = name.lowercase()
}
