package analytics

/**
 * Outcome of a payment as the analytics event parameter "paymentStatus" reports it.
 */
enum class PaymentStatus(val value: String) {
    SUCCESS("success"),
    ERROR("error"),
}
