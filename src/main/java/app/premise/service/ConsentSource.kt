package app.premise.service

import app.premium2.PremiumServiceKeys

/**
 * A single suspending call that loads the premium service card's service.
 */
interface ConsentSource {
    suspend fun loadConsent(): PremiumServiceKeys
}
