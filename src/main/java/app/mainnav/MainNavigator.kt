/*
 * Bridges a pager fragment to a view model that belongs to its activity. Incoming page links
 * become calls on that view model, and its dialog flow becomes global navigation events. The view
 * model is created lazily on first use. requireActivity runs at that point, so the fragment must
 * already be attached. clear dismisses whichever dialog is current.
 */
@file:OptIn(KoinInternalApi::class)
package app.mainnav

import androidx.fragment.app.createViewModelLazy
import app.globalnav.GlobalNavigationEvent
import app.nav.Event
import app.navigation3.EventStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import pager.PagerFragment
import britelor.Phase
import britelor.ScreenViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi

class MainNavigator(fragment: PagerFragment) : EventStream {

    /**
     * The Koin scope is read from the fragment and handed to the factory, so the view model's
     * dependencies resolve from that scope.
     */
    private val scope = fragment.getKoinScope()

    // The view model is shared with the hosting activity
    private val viewModel: ScreenViewModel by fragment.createViewModelLazy(
        ScreenViewModel::class,
        storeProducer = { fragment.requireActivity().viewModelStore },
        factoryProducer = {
            getViewModelFactory(
                fragment.requireActivity(),
                ScreenViewModel::class,
                null,
                null,
                null,
                scope
            )
        }
    )

    /**
     * Some links trigger two view model calls in a fixed order, for example PAYMENTS_HISTORY calls
     * onRetry and then onSkip.
     */
    override fun subscribe(pageLink: Event) {
        when (pageLink) {
            Event.PAYMENTS_HISTORY -> {
                viewModel.onRetry()
                viewModel.onSkip()
            }

            Event.PAYMENTS_CURRENT -> {
                viewModel.onRetry()
            }

            Event.METERS -> {
                viewModel.onRetry()
                viewModel.onDecline()
            }

            Event.REQUESTS_CURRENT -> viewModel.onNext()

            Event.REQUESTS_HISTORY -> {
                viewModel.onNext()
                viewModel.onSubmit()
            }

            Event.SERVICES -> viewModel.onClose()
        }
    }

    override fun clear() = viewModel.dismissDialog()

    /**
     * A null phase emits nothing, so collectors see an event only for non-null dialogs, mapped
     * through toScreenType.
     */
    override fun observe(): Flow<GlobalNavigationEvent> =
        viewModel.dialogFlow.map { dialog: Phase? ->
            dialog?.let { GlobalNavigationEvent(it.toScreenType()) }
        }.filterNotNull()
}
