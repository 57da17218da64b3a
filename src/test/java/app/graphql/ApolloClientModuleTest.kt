package app.graphql

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.buyer.di2.GRAPHQL_HMAC_SECRET_PROPERTY
import app.buyer.di2.GRAPHQL_URL_PROPERTY
import app.buyer.di2.listModules
import app.filter.City
import app.garrovan.CityStorage
import app.graphql.queries.CurrentCityQuery
import city.consultation.FeedbackRequestRepository
import com.apollographql.apollo3.ApolloClient
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApolloClientModuleTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty(GRAPHQL_URL_PROPERTY, server.url("/graphql").toString())
        System.setProperty(GRAPHQL_HMAC_SECRET_PROPERTY, SECRET)
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(listModules(false))
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
        System.clearProperty(GRAPHQL_URL_PROPERTY)
        System.clearProperty(GRAPHQL_HMAC_SECRET_PROPERTY)
    }

    @Test
    fun queryGoesThroughTheKoinBuiltClient() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"data":{"currentCity":{"name":"Sample City","id":"city-1","slug":"sample-city"}}}"""))
        val client = GlobalContext.get().get<ApolloClient>(named("buyer_apollo_client"))

        val data = client.query(CurrentCityQuery()).execute().data

        assertEquals(CurrentCityQuery.CurrentCity("Sample City", "city-1", "sample-city"), data?.currentCity)
        val request = server.takeRequest()
        assertEquals("/graphql", request.requestUrl?.encodedPath)
        assertNull(request.getHeader("X-HMAC-Signature"))
    }

    @Test
    fun consultationMutationIsHmacSigned() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"data":{"feedbackRequestMutation":{"ok":true,"errors":null}}}"""))
        val koin = GlobalContext.get()
        koin.get<CityStorage>().saveCity(City("city-1", "Sample City", "sample-city"))

        koin.get<FeedbackRequestRepository>()
            .requestConsultation("consultation", false, "Name", "+70000000001", "Hello", null, null)

        val request = server.takeRequest()
        val timestamp = request.getHeader("X-HMAC-Timestamp")!!
        assertEquals(hmacSha256Hex("$timestamp.${request.body.readUtf8()}"), request.getHeader("X-HMAC-Signature"))
        assertEquals("sample-city", request.getHeader("Slug-City"))
    }

    private fun hmacSha256Hex(message: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(SECRET.toByteArray(), "HmacSHA256"))
        return mac.doFinal(message.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    private companion object {
        const val SECRET = "test-hmac-secret"
    }
}
