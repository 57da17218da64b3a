/*
 * Satisfies AdapterInteractor by passing state reads and refresh calls unchanged to the wrapped
 * AdapterRepository.
 */
package app.intercom2

import Dz.f_2
import intercom.AdapterRepository

class IntercomRepositoryWrapper(
    private val mainIntercomRepository: AdapterRepository
) : AdapterInteractor {

    override val state: f_2<*>
        get() = mainIntercomRepository.state

    override suspend fun refresh() {
        mainIntercomRepository.refresh()
    }
}
