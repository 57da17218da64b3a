package payment.ui

/** A payment's state as the server reports it (in processing, paid, failed). */
enum class DomainStatusType {
    PROCESSING,
    PAID,
    ERROR,
}
