/*
 * Forwards screen lifecycle callbacks to a ScreenViewModel kept in the hosting activity's
 * ViewModelStore, so fragments of one activity share it. Koin builds it through the fragment's
 * scope, and it is created lazily on the first callback.
 */
@file:OptIn(KoinInternalApi::class)
package app.navigation4

import app.premise7.PremiumFragment
import app.service.screens.ServiceScreenCallbacks
import androidx.fragment.app.createViewModelLazy
import britelor.ScreenViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi

/**
 * The lazy view model calls requireActivity, so callbacks must come while the fragment is
 * attached, or it throws.
 */
class FragmentViewModelBinder(fragment: PremiumFragment) : ServiceScreenCallbacks {

    // The view model is scoped to the hosting activity, the DI scope is taken from the fragment.
    private val viewModel by fragment.getKoinScope().let { scope ->
        fragment.createViewModelLazy(
            ScreenViewModel::class,
            { fragment.requireActivity().viewModelStore },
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
    }

    override fun onStart() {
        // Start asks the view model to retry first and then to accept, in that order.
        viewModel.onRetry()
        viewModel.onAccept()
    }

    override fun onClose() {
        viewModel.onClose()
    }
}
