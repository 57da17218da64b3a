/*
 * Fetches builder questions from the service question API and maps them into KeysServicesInfo.
 */
package app.premise.service

import app.premium2.toPremiumServiceKeys
import premium.api.ServiceQuestionApi

internal class ServiceRepository(
    private val api: ServiceQuestionApi
) : ServiceSource {

    override suspend fun fetchService(): KeysServicesInfo = api.getBuilderQuestions().toPremiumServiceKeys()
}
