package app.serviceconstructor

import android.os.Looper
import app.account.repository.AccountRepository
import app.service.items.TimeDaysItem
import app.service.items.TimeHoursItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil

/**
 * Booking a visit time in a service's order form (the catalogue's cleaning service, its calendar
 * element), with App's Koin graph against the stand-in server: the form asks the element's free days
 * and each day's times, shows the times of the day tapped, and the request goes out with the time
 * tapped (the rows are the ones the form's fragment builds, with its listeners).
 */
@RunWith(RobolectricTestRunner::class)
class VisitTimeBookingTest {

    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `a tapped day shows its times and the tapped time is sent with the request`() {
        val koin = GlobalContext.get()
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == ServiceRequestCreationTest.PREMISE }.copy(isSelected = true))
        }
        val viewModel = koin.get<ServiceConstructorViewModel> { parametersOf("s-1", false) }
        val mapper = ServiceItemsMapper().apply {
            setDateListener(viewModel::onDaySelected)
            setMinuteListener(viewModel::onMinuteSelected)
        }
        viewModel.items.observeForever { }
        awaitUntil(timeoutSeconds = 20) { viewModel.items.value != null }
        val rows = { mapper.buildItems(viewModel.items.value!!) }

        val days = rows().filterIsInstance<TimeDaysItem>().single()
        assertEquals(listOf(1798848000000L, 1798934400000L), days.daysItems.map { it.daySlot.date })
        assertTrue(rows().none { it is TimeHoursItem })

        days.onItemCLickListener(days.daysItems.first())
        shadowOf(Looper.getMainLooper()).idle()
        val hours = rows().filterIsInstance<TimeHoursItem>().single()
        assertEquals(listOf(1798876800000L, 1798887600000L), hours.hoursItems.map { it.hourSlot.minutes })

        hours.itemClickListener(hours.hoursItems.last())
        viewModel.onCommentChanged("el-text", "Windows too")
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onSendClick()
        val sent = { server.requests.filter { it.method == "POST" && it.path == "/client_api/tickets/services/" } }
        awaitUntil(timeoutSeconds = 20) { sent().isNotEmpty() }
        val body = sent().single().body
        assertTrue(body, body.contains("1798887600") && body.contains("el-visit"))
    }
}
