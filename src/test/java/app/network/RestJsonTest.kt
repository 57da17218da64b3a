package app.network

import com.beldevia.data.model.network.chat.MessageEvent
import com.beldevia.data.model.network.company_info.WorkHourNt
import com.beldevia.data.model.network.company_info.WorkTimeNtV2
import com.beldevia.data.model.network.invoice_v2.OperationTypeNt
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.PremiseAccrualNt
import com.beldevia.data.model.network.user.UserFormRequest
import com.beldevia.data.model.network.user.UserRoleResponse
import com.beldevia.feature.screens.bills.payway.data.network.PremiseOrInvoiceIdNt
import com.beldevia.feature.screens.issuing_keys.date_select.data.network.DateItemNt
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.koin.dsl.koinApplication
import java.math.BigDecimal
import java.util.Date

/**
 * JSON of real models through the project's own adapters and converters, with the Moshi that the
 * network module builds.
 */
class RestJsonTest {
    private val moshi: Moshi = koinApplication { modules(app.di18.module) }.koin.get()

    private inline fun <reified T> roundTrip(value: T): Pair<String, T?> {
        val adapter = moshi.adapter(T::class.java)
        val json = adapter.toJson(value)
        return json to adapter.fromJson(json)
    }

    @Test
    fun nullableFieldIsLeftOutAndReadBackAsNull() {
        val (json, back) = roundTrip(PremiseOrInvoiceIdNt("p1", null, OperationTypeNt.INVOICE))
        assertEquals("""{"premise_id":"p1","operation_type":"payable_service"}""", json)
        assertEquals(PremiseOrInvoiceIdNt("p1", null, OperationTypeNt.INVOICE), back)
    }

    @Test
    fun listOfNestedObjects() {
        val value = WorkTimeNtV2(hint = "lunch 13-14", workTime = listOf(WorkHourNt("mon", "09:00", "18:00")))
        val (json, back) = roundTrip(value)
        assertEquals(
            """{"hint":"lunch 13-14","work_time":[{"name":"mon","start":"09:00","end":"18:00"}]}""",
            json
        )
        assertEquals(value, back)
    }

    @Test
    fun longDateInSecondsAndBigDecimal() {
        val (dateJson, date) = roundTrip(DateItemNt(Date(1_700_000_000_000), 3))
        assertEquals("""{"date":1700000000,"count":3}""", dateJson)
        assertEquals(DateItemNt(Date(1_700_000_000_000), 3), date)

        val (_, accrual) = roundTrip(PremiseAccrualNt("p1", BigDecimal("1234.5")))
        assertEquals(BigDecimal("1234.5"), accrual?.amount)
    }

    @Test
    fun socketMessageWithNullIsReadIsRead() {
        val event = moshi.adapter(MessageEvent::class.java).fromJson(
            """{"date":1700000000,"author_id":"u-0001","type":"new_message","message_id":"m1","chat_id":"chat-1","text":"Hi","is_read":null}"""
        )
        assertEquals("m1", event?.id)
        assertEquals(null, event?.isRead)
    }

    @Test
    fun missingRequiredKeyNamesPropertyAndJsonKey() {
        val adapter = moshi.adapter(PremiseOrInvoiceIdNt::class.java)
        val error = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"operation_type":"payable_service"}""")
        }
        assertEquals("Required value 'premiseId' (JSON name 'premise_id') missing at \$", error.message)
    }

    @Test
    fun userFormSendsClearedFieldsAsNull() {
        val json = moshi.adapter(UserFormRequest::class.java)
            .toJson(UserFormRequest("Ann", null, null, null, null, UserRoleResponse.OWNER))
        assertEquals(
            """{"first_name":"Ann","middle_name":null,"last_name":null,"email":null,"phone_number":null,"role":"owner"}""",
            json
        )
    }
}
