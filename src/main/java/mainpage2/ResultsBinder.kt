package mainpage2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mainpagecontract.MainPageStateProvider
import mainpage.MainPageFragment
import britelor.ScreenViewModel
import scoperesolver.ScopeResolver
import viewmodellazy.fragmentViewModelLazy
import app.viewmodel.ViewModelResolver

class ResultsBinder(fragment: MainPageFragment) : MainPageStateProvider {
    private val viewModelLazy: Lazy<ScreenViewModel>
    private val viewModel: ScreenViewModel get() = viewModelLazy.value
    private val results: Flow<Boolean>

    init {
        // The view model is shared with the hosting activity.
        val ownerProducer = { fragment.requireActivity() }
        val scope = ScopeResolver.scopeOf(fragment)
        viewModelLazy = fragment.fragmentViewModelLazy(
            ScreenViewModel::class,
            { ownerProducer().viewModelStore },
            { ViewModelResolver.factoryFor(ownerProducer(), ScreenViewModel::class, null, null, null, scope) }
        )
        // Reading viewModel here forces the lazy during construction. The fragment must therefore
        // already be attached, or requireActivity throws.
        results = viewModel.secondaryFlow.map {
            // Every emission becomes false, so consumers only learn that secondaryFlow emitted.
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
