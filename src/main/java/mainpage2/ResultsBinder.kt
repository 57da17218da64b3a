/*
 * Binds a payments service screen to a ScreenViewModel that is scoped to the fragment's activity
 * and resolved through Koin. Its state is the view model's secondaryFlow, with every emission
 * mapped to false. onShow calls onRetry and then onAccept, and onHide calls onClose. The opt-in is
 * needed for the Koin scope and factory calls used in init.
 */
@file:OptIn(KoinInternalApi::class)
package mainpage2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import feature.payments.ServiceScreen
import mainpage.MainPageFragment
import britelor.ScreenViewModel
import androidx.fragment.app.createViewModelLazy
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class ResultsBinder(fragment: MainPageFragment) : ServiceScreen {
    private val viewModelLazy: Lazy<ScreenViewModel>
    private val viewModel: ScreenViewModel get() = viewModelLazy.value
    private val results: Flow<Boolean>

    init {
        // The view model is shared with the hosting activity.
        val ownerProducer = { fragment.requireActivity() }
        // The Koin scope is captured once at construction and reused whenever the factory is asked
        // for the view model.
        val scope = fragment.getKoinScope()
        viewModelLazy = fragment.createViewModelLazy(
            ScreenViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { getViewModelFactory(ownerProducer(), ScreenViewModel::class, null, null, null, scope) }
        )
        // Reading viewModel here resolves the lazy during construction, so the fragment must
        // already be attached to an activity, because requireActivity throws otherwise. Each
        // emission becomes false whatever its value.
        results = viewModel.secondaryFlow.map {
            false
        }
    }

    override fun getState(): Flow<Boolean> = results

    override fun onHide() {
        viewModel.onClose()
    }

    override fun onShow() {
        // onRetry runs before onAccept on every show.
        viewModel.onRetry()
        viewModel.onAccept()
    }
}
