package app.reservation.ui

import app.di16.dependencyModule
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentFactory
import app.documents.DocumentTypes
import app.navigation2.premiseRouterModule
import app.payment.navigation.SettingsFragmentHolder
import city.consultation.FeedbackRequestRepository
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import navigation6.UrlScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The reservation form through premiseRouterModule and its repository module (app.di28): the
 * agreement link opens the document's page, and a filled form sends the booking request and
 * opens its success page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiseReservationViewModelTest {

    private val opened = mutableListOf<Screen>()
    private val shown = mutableListOf<Screen>()
    private val sent = mutableListOf<List<Any?>>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun linkOpensDocumentAndSubmitSendsRequest() {
        val navigator = object : RootNavigator() {
            override fun setScreen(screen: Screen) { opened += screen }
            override fun presentScreen(screen: Screen) { shown += screen }
        }
        val requests = object : FeedbackRequestRepository {
            override suspend fun requestConsultation(
                city: String, isNewsLetter: Boolean, name: String?, phone: String?,
                messageText: String?, feedbackFormInputMail: String?, question: String?,
            ) { sent += listOf(city, isNewsLetter, name, phone, messageText, feedbackFormInputMail, question) }
        }
        startKoin {
            modules(listOf(dependencyModule) + app.di28.getModules() + listOf(premiseRouterModule, di.modules5.premiseReservationModule, module {
                single<RootNavigator> { navigator }
                factory<FeedbackRequestRepository> { requests }
            }))
        }
        val viewModel = GlobalContext.get().get<PremiseReservationViewModel> {
            parametersOf("project", "flat", "p1", "mortgage")
        }

        val agreement = viewModel.uiState.value.annotations.agreement
        viewModel.highlightAnnotation(agreement)
        val page = (opened.single() as UrlScreen).createFragment(FragmentFactory()).requireArguments()
        assertEquals(DocumentTypes.agreement, page.getInt("arg_title"))
        assertEquals(agreement, page.getString("arg_url"))

        viewModel.updateName(" Иван ", false)
        viewModel.updatePhone("+79991234567", false)
        assertTrue(viewModel.uiState.value.enabled)
        viewModel.submit()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(listOf<Any?>("mobile-dsl-booking", false, "Иван", "+79991234567", "project", "p1", "mortgage")), sent)
        assertEquals(listOf<Screen>(SettingsFragmentHolder.instance), shown)
    }
}
