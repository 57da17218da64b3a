/*
 * Loads the builder questions from the question API and converts them into premium service keys as
 * the consent result.
 */
package app.premise.service

import app.premium2.PremiumServiceKeys
import app.premium2.toPremiumServiceKeys
import premium.api.ServiceQuestionApi

class ServiceSource(private val api: ServiceQuestionApi) : ConsentSource {

    override suspend fun loadConsent(): PremiumServiceKeys =
        api.getBuilderQuestions().toPremiumServiceKeys()
}
