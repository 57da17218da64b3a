package deeplink

/**
 * Цель перехода по deep-link'у.
 */
sealed interface DeepLinkTarget {

    /**
     * Хост `app`, путь `main` или пустой: `app/main?premise_id=...`
     */
    data class Main(
        val premiseId: String?
    ) : DeepLinkTarget


    /**
     * `app/ticket?premise_id=...&ticket_id=...`
     */
    data class Ticket(
        val premiseId: String,
        val ticketId: String?
    ) : DeepLinkTarget


    /**
     * `nps?premise_id=...`
     */
    data class Nps(
        val premiseId: String
    ) : DeepLinkTarget
}
