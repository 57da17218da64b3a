/*
 * Implements FileStore by passing the premise name and address to the account repository's
 * register.
 */
package domain.premise

import app.account.repository.AccountRepository

internal class PremiseServiceImpl(
    private val premiseRepository: AccountRepository
) : FileStore {

    override suspend fun savePremise(name: String, address: String) {
        premiseRepository.register(name, address)
    }
}
