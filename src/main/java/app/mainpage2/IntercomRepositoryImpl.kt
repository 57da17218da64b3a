/*
 * Exposes the intercom session as a stream and ends a session through either the adapter
 * repository or the API, depending on a flag.
 */
package app.mainpage2

import app.api.ClientApi
import intercom.AdapterRepository

internal class IntercomRepositoryImpl(
    private val api: ClientApi,
    private val mainIntercomRepository: AdapterRepository
) : IntercomRepository {

    override fun getSession(): Dz.f_2<String?> = Dz.h_2.A(mainIntercomRepository.sessionFlow())

    override suspend fun endSession(type: String, useIntercometer: Boolean) {
        // When the flag is true, the adapter's closeSession gets the type. Otherwise
        // api.openIntercom is called with that same type.
        if (useIntercometer) {
            mainIntercomRepository.closeSession(type)
        } else {
            api.openIntercom(type)
        }
    }
}
