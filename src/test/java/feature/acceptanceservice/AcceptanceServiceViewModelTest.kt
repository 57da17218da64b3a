package feature.acceptanceservice

import app.acceptance2.AcceptanceTypeRepository
import app.errors.ErrorMapperImpl
import app.navigation6.AcceptanceDetailScreen
import com.beldevia.data.model.domain.acceptanceservice.AcceptanceType
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation4.RootNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The type list loads from the repository, preselects its first type, and Continue opens the picked one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AcceptanceServiceViewModelTest {

    private class FakeTypes : AcceptanceTypeRepository {
        override suspend fun fetchAcceptanceTypes() =
            listOf(AcceptanceType("flat", "Flat"), AcceptanceType("parking", "Parking"))
    }

    private class RecordingNavigator : RootNavigator() {
        val screens = mutableListOf<Screen>()
        override fun setScreen(screen: Screen) { screens += screen }
    }

    @Test
    fun loadsTypesPreselectsFirstAndOpensSelectedType() {
        val navigator = RecordingNavigator()
        val viewModel = AcceptanceServiceViewModel(FakeTypes(), ErrorMapperImpl(), navigator)
        val states = mutableListOf<AcceptanceTypesWithSelection>()
        val scope = CoroutineScope(Dispatchers.Main)
        viewModel.uiState.onEach { states += it }.launchIn(scope)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("flat", "parking"), states.last().types.map { it.id })
        assertEquals("flat", states.last().selectionTypeId)

        viewModel.selectType("parking")
        ShadowLooper.idleMainLooper()
        viewModel.onContinueClick()
        scope.cancel()

        val screen = navigator.screens.single() as AcceptanceDetailScreen
        assertEquals(
            "parking",
            screen.createContentFragment().requireArguments().getString("AcceptanceDetailsFragment:arg_checklist_id"),
        )
    }
}
