/*
 * Holds a fixed screen state built from the URL and address it is constructed with. It forwards
 * back and map actions to the navigator and router.
 */
package app.dalrinix.ui

import androidx.lifecycle.ViewModel
import app.dalrinix.data.DalriNixRepository
import browser.fragment.DalriNixRouter
import com.beldevia.data.model.domain.object_plan.DalriNix
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import navigation4.RootNavigator

class DalriNixViewModel(
    url: String,
    address: String,
    private val repository: DalriNixRepository,
    private val router: DalriNixRouter,
    private val navigator: RootNavigator
): ViewModel() {

    /**
     * The mutable flow is not kept anywhere, so this state never changes after construction; the
     * address becomes the name.
     */
    val screenState: StateFlow<DalriNix> =
        MutableStateFlow(
            DalriNix(
                name = address,
                url = url
            )
        ).asStateFlow()

    fun onBack() {
        navigator.goBack()
    }

    fun openMap(DalriNix: DalriNix) {
        router.openImageViewer(DalriNix.url)
    }
}
