/*
 * Loads the loyalty offer as raw text and sends the user's acceptance through the client API.
 */
package loyalty.offer

import app.api.ClientApi
import retrofit2.await
import com.beldevia.data.model.network.loyalty_program.OfferInformationNt

class LoyaltyOfferRepositoryImpl(private val api: ClientApi) : OfferRepository {
    override suspend fun fetchOfferInformation() = api.getLoyaltyOffer().string()

    override suspend fun sendOfferInformation(comment: String) {
        // An empty comment sends no email and turns notifications off; otherwise the comment is
        // sent as the email.
        api.acceptLoyaltyOffer(
            OfferInformationNt(
                isSendNotifications = comment.isNotEmpty(), email = comment.ifEmpty { null },
            ),
        ).await()
    }
}
