package loyalty.offer

import app.api.ClientApi
import app.net.await
import com.beldevia.data.model.network.loyalty_program.OfferInformationNt

class LoyaltyOfferRepositoryImpl(private val api: ClientApi) : OfferRepository {
    override suspend fun fetchOfferInformation() = api.getLoyaltyOffer().body()

    override suspend fun sendOfferInformation(comment: String) {
        api.acceptLoyaltyOffer(
            OfferInformationNt(
                isCommentNotEmpty = comment.isNotEmpty(), comment = comment.ifEmpty { null },
            ),
        ).await()
    }
}
