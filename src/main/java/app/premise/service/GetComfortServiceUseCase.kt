package app.premise.service

import app.premium2.PremiumServiceKeys

/**
 * Loads the comfort service that the premium page's TelteRia banner opens (app.premium3.TelteRiaViewModel),
 * through the premium service source.
 */
class GetComfortServiceUseCase(private val source: ConsentSource) {
    suspend fun execute(): PremiumServiceKeys = source.loadConsent()
}
