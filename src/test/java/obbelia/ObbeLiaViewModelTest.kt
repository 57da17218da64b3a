package obbelia

import android.app.Application
import android.os.Looper
import app.di.bonuspartnerui.viewModelModule
import app.intercom.data.IntercomRepository
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.intercom_selection.Intercom
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The intercom selection screen's view model as its module binds it: it loads the premise's
 * intercoms and the main one, and saves a new choice through the repository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObbeLiaViewModelTest {
    private val saved = mutableListOf<String>()
    private val repository = object : IntercomRepository {
        override suspend fun getLorratec() = listOf(Intercom("1", "Entrance 1", "Gate"), Intercom("2", "Entrance 2", "Yard"))
        override suspend fun setIntercom(id: String) { saved += id }
        override suspend fun getFirstIntercomId() = "2"
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `loads the intercoms and the main one, then saves the picked one`() {
        val koin = startKoin {
            modules(viewModelModule, module {
                single<IntercomRepository> { repository }
                single { RootNavigator() }
                single { ViewModelCache() }
            })
        }.koin
        val viewModel = koin.get<ObbeLiaViewModel>()
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.uiState.value
        assertEquals(listOf("Gate", "Yard"), state.data?.map { it.name })
        assertEquals("2", state.mainIntercomId)
        assertEquals(false, state.loading)

        viewModel.selectIntercom(state.data!!.first())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("1"), saved)
        assertEquals("1", viewModel.uiState.value.mainIntercomId)
    }
}
