package app.premise5

import androidx.fragment.app.FragmentFactory
import app.bundle.FragmentScreen
import app.filter.City
import app.detail.DetailViewModel
import app.garrovan.CityStorage
import app.filter.CategoryFilter
import app.pager.PagerViewModel
import app.premises3.PremisesCatalogViewModel
import app.reservation.ui.PremiseReservationFragment
import app.reservation.ui.PremiseReservationViewModel
import consultation.form.ConsultationFormViewModel
import payment3.DetailScreen
import reservation.ReservationSuccessFragment
import com.github.terrakok.cicerone.Screen
import consultation.form.ConsultationFormFragment
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil

/**
 * Flat selection on App's graph against the stand-in server: a project page's objects section shows the
 * project's flats, tapping them turns the catalogue to the project's flats, a tapped flat opens its card,
 * which loads the flat from the server, and the card's reservation and consultation buttons open their forms,
 * whose requests reach the server and open their success pages.
 */
@RunWith(RobolectricTestRunner::class)
class FlatSelectionTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private val set = mutableListOf<Screen>()
    private val errors = mutableListOf<Throwable>()

    @Before
    fun recordRootNavigator() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { set += screen }
                    override fun presentScreen(screen: Screen) { set += screen }
                    override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
                }
            }
        })
    }

    @After
    fun tearDown() = stopKoin()

    private fun opened(screen: Screen) = (screen as FragmentScreen).createFragment(FragmentFactory())

    @Test
    fun projectsFlatsOpenInTheCatalogueAndAFlatsCard() {
        val koin = GlobalContext.get()
        // The city the user chose on the city list (the requests go out under it).
        koin.get<CityStorage>().saveCity(City("city-1", "Sample City", "sample-city"))
        // The buyer pager's catalogue page, on the city's flats.
        val catalogue = koin.get<PremisesCatalogViewModel>()
        awaitUntil { errors.isNotEmpty() || (!catalogue.uiState.value.isLoading && catalogue.uiState.value.totalPremises == 4) }
        val page = koin.get<DetailViewModel> { parametersOf("green-hill") }
        awaitUntil { errors.isNotEmpty() || page.state.value.project != null }
        val objects = koin.get<PagerViewModel>()
        awaitUntil { errors.isNotEmpty() || !objects.uiState.value.loading }
        assertEquals(emptyList<Throwable>(), errors)
        val flats = objects.uiState.value.data!!.objects.single { it.miriTro == CategoryFilter.FLAT }
        assertEquals(2, flats.count)

        objects.openObject(flats)
        awaitUntil { errors.isNotEmpty() || (!catalogue.uiState.value.isLoading && catalogue.uiState.value.totalPremises == 2) }
        assertEquals(listOf("GH-201", "GH-202"), catalogue.uiState.value.premises.map { it.article })

        catalogue.onPremiseClick(catalogue.uiState.value.premises[1])
        val card = opened(set.single())
        assertTrue(card is TelraTroFragment)
        val args = card.requireArguments()
        val viewModel = koin.get<TelraTroViewModel> {
            parametersOf(args.getString("arg_tag"), args.getString("arg_article"), args.getString("arg_pk"), CategoryFilter.FLAT)
        }
        awaitUntil { errors.isNotEmpty() || !viewModel.uiState.value.loading }
        assertEquals(emptyList<Throwable>(), errors)
        val flat = viewModel.uiState.value.currentPremise!!
        assertEquals(listOf("flat-202", "green-hill", "202"), listOf(flat.id, flat.projectSlug, flat.number))

        // Reserve: the form, filled and sent, sends the reservation request with the flat and opens its success page.
        viewModel.onCreateClicked()
        val reservation = opened(set.last())
        assertTrue(reservation is PremiseReservationFragment)
        val booking = reservation.requireArguments()
        assertEquals("flat-202", booking.getString(PremiseReservationFragment.ARG_PREMISE_ID))
        val form = koin.get<PremiseReservationViewModel> {
            parametersOf(booking.getString(PremiseReservationFragment.ARG_PROJECT_SLAG), booking.getString(PremiseReservationFragment.ARG_PREMISE_TYPE), "flat-202", "")
        }
        form.updateName("Иван", false)
        form.updatePhone("+7 999 123 45 67", false)
        val before = set.size
        form.submit()
        awaitUntil { errors.isNotEmpty() || set.size > before }
        assertEquals(emptyList<Throwable>(), errors)
        assertTrue("${opened(set.last())}", opened(set.last()) is ReservationSuccessFragment)
        assertTrue(sent("mobile-dsl-booking").let { "Иван" in it && "+7 999 123 45 67" in it && "flat-202" in it })

        // Call me back: the consultation form sends the consultation request and opens its success page.
        viewModel.onEditClicked()
        val consultation = opened(set.last())
        assertTrue(consultation is ConsultationFormFragment)
        val call = koin.get<ConsultationFormViewModel> { parametersOf("green-hill", "flat", "flat-202", "", true) }
        call.onNameEntered("Иван", false)
        call.onPhoneEntered("+7 999 123 45 67", false)
        call.submitForm()
        awaitUntil { errors.isNotEmpty() || set.last() is DetailScreen }
        assertTrue(sent("lot-consultation-order").let { "Иван" in it && "flat-202" in it })
    }

    /** The body of the feedback request sent to the server with [formKind]. */
    private fun sent(formKind: String) =
        server.requests.single { it.operationName == "FeedbackRequestSend" && formKind in it.body && it.seedFile != null }.body
}
