package com.beldevia.data.model.domain.notifications

import com.beldevia.data.model.network.notifications.CatalogPayload

/**
 * Kind of a push or feed notification, read from its type key. Premise-related kinds carry the
 * premise they belong to and the id of the entity they open.
 *
 * The keys "voip", "push_ble", "catalog" and "catalog_premise" are the ones the app itself sends
 * or checks. The server's other keys appear nowhere in the sources: they are taken here as the
 * kind names in snake case. A key that is unknown, or an id that does not parse, gives [Unknown].
 */
sealed class NotificationType {

    sealed class PremiseRelated(open val premiseId: String) : NotificationType() {
        data class MetersDataRequired(override val premiseId: String) : PremiseRelated(premiseId)
        data class MeterVerificationRequired(override val premiseId: String, val meterId: Int) : PremiseRelated(premiseId)
        data class MetersVerification(override val premiseId: String) : PremiseRelated(premiseId)
        data class AppealStateChanged(override val premiseId: String, val id: String) : PremiseRelated(premiseId)
        data class NewAppealResponse(override val premiseId: String, val appealId: String) : PremiseRelated(premiseId)
        data class News(override val premiseId: String, val id: Int) : PremiseRelated(premiseId)
        data class Quiz(override val premiseId: String, val id: Int) : PremiseRelated(premiseId)
        data class LormeRio(override val premiseId: String, val id: Int) : PremiseRelated(premiseId)
        data class Greeting(override val premiseId: String, val eventId: Int) : PremiseRelated(premiseId)
        data class PaymentSuccess(override val premiseId: String) : PremiseRelated(premiseId)
        data class PaymentRequired(override val premiseId: String) : PremiseRelated(premiseId)
        data class NpsRate(override val premiseId: String) : PremiseRelated(premiseId)
        data class Rate(override val premiseId: String, val id: String) : PremiseRelated(premiseId)
        data class Service(override val premiseId: String, val serviceId: String) : PremiseRelated(premiseId)
        data class UserAdditionRequest(override val premiseId: String) : PremiseRelated(premiseId)
        data class InvoiceRequired(override val premiseId: String) : PremiseRelated(premiseId)
        data class UsefulRequired(override val premiseId: String) : PremiseRelated(premiseId)
        data class Shutdown(override val premiseId: String) : PremiseRelated(premiseId)
    }

    sealed class Buyer : NotificationType() {
        data class Catalog(
            val city: String?,
            val type: String?,
            val project: String?,
            val building: String?,
        ) : Buyer()

        data class CatalogPremise(
            val city: String?,
            val type: String?,
            val id: String?,
            val pk: String?,
            val article: String?,
        ) : Buyer()
    }

    sealed class Registration : NotificationType() {
        object RegistrationSuccess : Registration()
        object RegistrationReject : Registration()
    }

    object LoyaltyEvent : NotificationType()
    object IncomingCall : NotificationType()
    object BLE : NotificationType()
    object Unknown : NotificationType()

    companion object {
        fun create(
            key: String,
            premiseId: String,
            entityId: String,
            catalogPayload: CatalogPayload? = null,
        ): NotificationType {
            val numericId = entityId.toIntOrNull()
            return when (key) {
                "voip" -> IncomingCall
                "push_ble" -> BLE
                "catalog" -> Buyer.Catalog(
                    catalogPayload?.city,
                    catalogPayload?.type,
                    catalogPayload?.project,
                    catalogPayload?.building
                )
                "catalog_premise" -> Buyer.CatalogPremise(
                    catalogPayload?.city,
                    catalogPayload?.type,
                    catalogPayload?.id,
                    catalogPayload?.pk,
                    catalogPayload?.article
                )
                "loyalty_event" -> LoyaltyEvent
                "registration_success" -> Registration.RegistrationSuccess
                "registration_reject" -> Registration.RegistrationReject
                "meters_data_required" -> PremiseRelated.MetersDataRequired(premiseId)
                "meter_verification_required" ->
                    numericId?.let { PremiseRelated.MeterVerificationRequired(premiseId, it) }
                "meters_verification" -> PremiseRelated.MetersVerification(premiseId)
                "appeal_state_changed" -> PremiseRelated.AppealStateChanged(premiseId, entityId)
                "new_appeal_response" -> PremiseRelated.NewAppealResponse(premiseId, entityId)
                "news" -> numericId?.let { PremiseRelated.News(premiseId, it) }
                "quiz" -> numericId?.let { PremiseRelated.Quiz(premiseId, it) }
                "lorme_rio" -> numericId?.let { PremiseRelated.LormeRio(premiseId, it) }
                "greeting" -> numericId?.let { PremiseRelated.Greeting(premiseId, it) }
                "payment_success" -> PremiseRelated.PaymentSuccess(premiseId)
                "payment_required" -> PremiseRelated.PaymentRequired(premiseId)
                "nps_rate" -> PremiseRelated.NpsRate(premiseId)
                "rate" -> PremiseRelated.Rate(premiseId, entityId)
                "service" -> PremiseRelated.Service(premiseId, entityId)
                "user_addition_request" -> PremiseRelated.UserAdditionRequest(premiseId)
                "invoice_required" -> PremiseRelated.InvoiceRequired(premiseId)
                "useful_required" -> PremiseRelated.UsefulRequired(premiseId)
                "shutdown" -> PremiseRelated.Shutdown(premiseId)
                else -> null
            } ?: Unknown
        }
    }
}
