package app.filter4

import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import app.bundle.FragmentScreen
import app.filter.City
import app.garrovan.CityStorage
import app.preset.PresetField
import app.preset.PresetValue
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen
import filterpreset.SelectionFragment
import filterpreset.SelectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitRecomposersEnded
import testing.awaitText
import testing.awaitUntil

/**
 * The catalogue filter's presets on App's graph against the stand-in server: the city's presets
 * (`LotPresets`), their full list (`catalog.presets.PresetsScreen` → `filterpreset`) as shown, and the
 * preset tapped there and applied handed back to the filter.
 */
@RunWith(RobolectricTestRunner::class)
class FilterPresetTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule val compose = createEmptyComposeRule()

    init {
        KoinComposeDefaults.reset()
    }

    private val set = mutableListOf<Screen>()
    private var backs = 0
    private val errors = mutableListOf<Throwable>()

    @Before
    fun recordRootNavigatorAndCity() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { set += screen }
                    override fun goBack() { backs++ }
                    override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
                }
            }
        })
        GlobalContext.get().get<CityStorage>().saveCity(City("city-1", "Sample City", "sample-city"))
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theCitysPresetsOpenInTheirListAndThePickGoesBackToTheFilter() {
        val presets = GlobalContext.get().get<FilterPresetViewModel> { parametersOf("tag_section") }
        awaitUntil { errors.isNotEmpty() || !presets.uiState.value.loading }
        assertEquals(emptyList<Throwable>(), errors)
        assertTrue(server.requests.any { it.operationName == "LotPresets" && it.body.contains("city-1") })
        // A preset that sets no filter is dropped.
        val loaded = presets.uiState.value.presets
        assertEquals(listOf("studios", "budget"), loaded.map { it.slug })
        assertEquals(PresetValue.ListValue(listOf("0")), loaded[0].filters[PresetField.ROOMS])
        assertEquals(PresetValue.IntValue(10000000), loaded[1].filters[PresetField.PRICE_MAX])

        val picked = mutableListOf<String>()
        val collector = CoroutineScope(Dispatchers.Main.immediate)
        presets.selectionResult.onEach { picked += it }.launchIn(collector)

        presets.publishResult("studios")
        val page = (set.single() as FragmentScreen).createFragment(FragmentFactory())
        assertTrue(page is SelectionFragment)
        val recomposersBefore = Recomposer.runningRecomposers.value
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // On screen: the list's title, each preset with its tip, the current one picked; another tapped and applied.
        compose.awaitText("Presets")
        compose.awaitText("Flats up to 10 million")
        val list = ViewModelProvider(page)[SelectionViewModel::class.java]
        assertEquals("studios", list.uiStateFlow.value.currentPresetSlug)
        compose.onNodeWithText("Reset").assertExists()
        compose.onNodeWithText("Up to 10 million").performClick()
        compose.onNodeWithText("Apply").performClick()
        awaitUntil { picked.isNotEmpty() }
        assertEquals(listOf("budget"), picked)
        assertEquals(1, backs)
        controller.pause().stop().destroy()
        awaitRecomposersEnded(recomposersBefore)
        collector.cancel()
    }
}
