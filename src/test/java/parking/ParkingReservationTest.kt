package parking

import android.app.Application
import android.os.Looper
import app.filter.CategoryFilter
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parking.model.Parking
import parking.ParkingRouter

/**
 * The parking card's reserve button, with the view model the project module builds for the
 * catalog's (id, category): the reservation form opens only for a loaded parking of a known
 * project, and every tap is reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingReservationTest {
    private val forms = mutableListOf<String>()
    private var taps = 0

    private fun parking(id: String, projectSlug: String?) = Parking(
        id = id, rooms = null, area = 13.5f, preview = "", finalPrice = 1_000_000, replacedPrice = null,
        sold = false, number = "12", projectSlug = projectSlug, polygon = null, polygonWidth = null,
        polygonHeight = null,
    )

    @Before
    fun setUp() {
        startKoin {
            modules(app.project.di.module, module {
                single { RootNavigator() }
                single<ParkingRepository> {
                    object : ParkingRepository {
                        override suspend fun getParkingInfo(id: String, filter: CategoryFilter) =
                            parking(id, if (id == "p1") "river" else null)
                    }
                }
                single<ParkingRouter> {
                    object : ParkingRouter {
                        override fun openParkingPayment(projectSlug: String, parkingId: String, miriTro: String) {
                            forms += "$projectSlug/$parkingId/$miriTro"
                        }
                    }
                }
                single<ParkingListener> {
                    object : ParkingListener {
                        override fun onParkingReserveClick() {
                            taps++
                        }
                    }
                }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun reserve(id: String) {
        val viewModel = getKoin().get<ParkingViewModel> { parametersOf(id, CategoryFilter.PARKING) }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.showReservationForm()
    }

    @Test
    fun reservationFormOnlyForAParkingOfAKnownProjectAndEveryTapReported() {
        reserve("p1")
        reserve("p2")

        assertEquals(listOf("river/p1/${CategoryFilter.PARKING.id}"), forms)
        assertEquals(2, taps)
    }
}
