package loyalty.offer

/** The loyalty programme's offer: its text, and accepting it with the e-mail for news (blank for none). */
interface OfferRepository {
    suspend fun fetchOfferInformation(): String

    suspend fun sendOfferInformation(comment: String)
}
