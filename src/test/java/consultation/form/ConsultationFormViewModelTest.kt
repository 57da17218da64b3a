package consultation.form

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentFactory
import app.di16.dependencyModule
import app.di.modules.getAllModules
import app.documents.DocumentTypes
import city.consultation.FeedbackRequestRepository
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import navigation6.UrlScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import payment3.DetailScreen

/**
 * The consultation form through its Koin modules: the agreement link opens the document's page
 * under the agreement's title, and a filled form sends the consultation request and opens the
 * success page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsultationFormViewModelTest {

    private val screens = mutableListOf<Screen>()
    private val sent = mutableListOf<List<Any?>>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun linkOpensDocumentAndSubmitSendsRequest() {
        val navigator = object : RootNavigator() {
            override fun setScreen(screen: Screen) { screens += screen }
            override fun presentScreen(screen: Screen) { screens += screen }
        }
        val requests = object : FeedbackRequestRepository {
            override suspend fun requestConsultation(
                city: String, isNewsLetter: Boolean, name: String?, phone: String?,
                messageText: String?, feedbackFormInputMail: String?, question: String?,
            ) { sent += listOf(city, isNewsLetter, name, phone, messageText, feedbackFormInputMail, question) }
        }
        startKoin {
            modules(listOf(dependencyModule) + getAllModules() + listOf(app.menu.builder.module, module {
                single<RootNavigator> { navigator }
                factory<FeedbackRequestRepository> { requests }
            }))
        }
        val viewModel = GlobalContext.get().get<ConsultationFormViewModel> {
            parametersOf("project", "flat", "p1", "mortgage", false)
        }

        val agreement = viewModel.uiState.value.docAnnotations.agreement
        viewModel.onLinkClick(agreement)
        val page = (screens.single() as UrlScreen).createFragment(FragmentFactory()).requireArguments()
        assertEquals(DocumentTypes.agreement, page.getInt("arg_title"))
        assertEquals(agreement, page.getString("arg_url"))

        viewModel.onNameEntered(" Иван ", false)
        viewModel.onPhoneEntered("+79991234567", false)
        assertTrue(viewModel.uiState.value.enabled)
        viewModel.submitForm()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(listOf<Any?>("lot-consultation-order", false, "Иван", "+79991234567", "project", "p1", "mortgage")), sent)
        assertTrue(screens.last() is DetailScreen)
    }

    @Test
    fun agreementWithoutPhoneKeepsSubmitDisabled() {
        startKoin {
            modules(listOf(dependencyModule) + getAllModules() + listOf(app.menu.builder.module, module {
                single<RootNavigator> { object : RootNavigator() {} }
                factory<FeedbackRequestRepository> {
                    object : FeedbackRequestRepository {
                        override suspend fun requestConsultation(
                            city: String, isNewsLetter: Boolean, name: String?, phone: String?,
                            messageText: String?, feedbackFormInputMail: String?, question: String?,
                        ) {}
                    }
                }
            }))
        }
        val viewModel = GlobalContext.get().get<ConsultationFormViewModel> {
            parametersOf("project", "flat", "p1", "mortgage", false)
        }

        viewModel.onNameEntered("Иван", false)
        viewModel.setAgreementChecked(true)
        assertFalse(viewModel.uiState.value.enabled)
    }
}
