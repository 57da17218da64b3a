/*
 * Syncs premises each time the account's property changes to a different id. A sync runs the
 * action handler and shows an outages screen if the handler returns items; otherwise it arranges
 * premises. mapLatest cancels a running sync when a newer property arrives. Errors reaching catch
 * are logged, and collection then ends.
 */
package app.premise3

import app.account.repository.AccountRepository
import app.flow.action.ActionHandler
import app.network.PremiseArranger
import app.network.Syncer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import logging.Logger2
import navigation4.RootNavigator
import outages.OutagesScreen
import java.util.concurrent.CancellationException

class PremiseSyncer(
    private val premiseRepository: AccountRepository,
    private val repository: ActionHandler,
    private val navigator: RootNavigator,
    private val arranger: PremiseArranger,
) : Syncer {

    override fun start(scope: CoroutineScope) {
        premiseRepository.propertyFlow
            .distinctUntilChangedBy { it.id }
            .mapLatest {
                syncPremises()
            }.catch {
                Logger2.d(it)
            }.launchIn(scope)
    }

    override suspend fun arrange() {
        arranger.arrange()
    }

    private suspend fun syncPremises() {
        // Cancellation is propagated; any other failure falls back to arranging
        val outages = runCatching { repository.handle() }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()
        // A null result from a failed handler and an empty item list both fall through to
        // arranging.
        if (outages?.items?.isNotEmpty() == true) {
            navigator.setScreen(OutagesScreen(outages))
        } else {
            arranger.arrange()
        }
    }
}
