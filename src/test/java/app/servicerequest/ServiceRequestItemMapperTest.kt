package app.servicerequest

import android.app.Application
import app.servicerequest2.ServiceRequestStateItem
import com.beldevia.data.model.domain.requests.Feedback
import com.beldevia.data.model.domain.requests.ServiceRequestBlock
import com.beldevia.data.model.domain.requests.ServiceRequestDetails
import com.beldevia.data.model.domain.requests.ServiceRequestState
import com.beldevia.data.model.domain.requests.TicketType
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The request detail list as the screen's mapper builds it: the rating row carries the request's
 * stars and hands its click to the screen's feedback action (a cancelled request as negative).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceRequestItemMapperTest {

    private fun details(state: ServiceRequestState, feedbackStatus: String) = ServiceRequestDetails(
        id = "r1", number = "123", text = "Leaking tap", state = state, stateLabel = "Label", rating = 4,
        manager = null, service = null,
        feedback = Feedback("f1", "", 0, feedbackStatus, 4, emptyList()),
        chatEnabled = true, chat = null, date = Date(0),
        blocks = listOf(ServiceRequestBlock.UserFilesBlock("b1", "Files", listOf("a.pdf"))),
        ticketType = TicketType("t1", "Plumbing"), datePlannedCompletion = null, dateCompletion = null,
        overdueDays = null, dateSpecialistArrival = null, workTimeTotal = null, invoiceId = null,
        cancelReason = null, cancelComment = null, isRateAwaiting = true, isCancelReasonRequired = false,
        isChatOpen = false,
    )

    @Test
    fun `the rating row shows the stars and reports a cancelled request as negative`() {
        val reported = mutableListOf<List<Any?>>()
        val mapper = ServiceRequestItemMapper(5)
        mapper.onFeedbackAction = { id, feedbackId, type, negative -> reported += listOf(id, feedbackId, type, negative) }

        val row = mapper.loadItems(details(ServiceRequestState.CANCELED, "can_change"))
            .filterIsInstance<ServiceRequestStateItem>().single()
        row.onChangeRateButtonClick()

        assertEquals(4, row.rateCount)
        assertEquals(5, row.total)
        assertTrue(row.rateAllowed && row.canChangeRate)
        assertEquals(listOf(listOf<Any?>("r1", "f1", "Plumbing", true)), reported)
    }

    @Test
    fun `the rating can be changed only while the server allows it`() {
        val row = ServiceRequestItemMapper(5).loadItems(details(ServiceRequestState.DONE, "rated"))
            .filterIsInstance<ServiceRequestStateItem>().single()

        assertEquals(false, row.canChangeRate)
    }
}
