package app.di

import android.os.Looper
import app.account.repository.AccountRepository
import app.cameras.list.CamerasListViewModel
import app.cameras3.ListItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import res.dimens.PremiseAdvantagesViewModel
import testing.SeedServer
import testing.awaitUntil

/**
 * The first-commit registries App now loads in place of the small modules that repeated them: the camera
 * list (app/di/domain/DomainModule.kt, through its list FilterProvider) against the stand-in server, and
 * the flat card's advantages section (app/di36).
 */
@RunWith(RobolectricTestRunner::class)
class FirstCommitRegistriesTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @Test
    fun cameraListLoadsTheSelectedPremiseCamerasByGroup() {
        val koin = GlobalContext.get()
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        }
        val viewModel = koin.get<CamerasListViewModel>()
        awaitUntil { viewModel.uiState.value.data != null }
        val rows = viewModel.uiState.value.data!!.items.map {
            when (it) {
                is ListItem.HeaderItem -> it.name
                is ListItem.CameraItem -> it.preview.name
            }
        }
        assertEquals(listOf("Yard", "Playground", "Entrance", "Bicycle room", "Parking", "Gate"), rows)
    }

    // app/di36's definition (the flat card's advantages section) takes the slug and asks App's graph for the rest.
    @Test
    fun advantagesSectionViewModelComesFromItsRegistry() {
        val viewModel = GlobalContext.get().get<PremiseAdvantagesViewModel> { parametersOf("garden-quarter") }
        assertEquals(PremiseAdvantagesViewModel::class.java, viewModel.javaClass)
    }
}
