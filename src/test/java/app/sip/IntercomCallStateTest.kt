package app.sip

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.configModule
import app.config2.RemoteConfigSource
import app.intercom.sync.CallSession
import app.di16.CoreDataModule
import app.koin.core.coreModule
import app.di16.SessionModule
import app.state3.AuthData
import app.state3.CallState
import app.state3.ConnectionState
import app.state3.DataSource
import app.state3.Repository
import app.state3.SessionManager
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The intercom call state as RootActions reads it: SessionManager over the SIP core, resolved from Koin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IntercomCallStateTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val session = RecordingSession()
    private lateinit var koin: Koin

    private class Remote(private val values: Map<String, Boolean>) : RemoteConfigSource {
        override suspend fun initialize() = Unit
        override fun getBoolean(key: String) = values[key] ?: false
    }

    private class RecordingSession : CallSession {
        val calls = mutableListOf<String>()
        override fun enqueueSync(delayMillis: Long?) { calls += "enqueue" }
        override fun cancelSync() { calls += "cancel" }
        override fun stopSync() { calls += "stop" }
    }

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(context)
        koin = startKoin {
            androidContext(context)
            modules(
                coreModule,
                SessionModule.module,
                CoreDataModule.module,
                configModule,
                module {
                    single<RemoteConfigSource> { Remote(mapOf("intercom_sip_hold" to true)) }
                    single<CallSession> { session }
                },
            )
        }.koin
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun sessionManagerReportsNoCallAndTheSipToggle() = runBlocking {
        val manager = koin.get<SessionManager>()
        // the SIP core has no call until one rings in
        assertEquals(CallState.None, manager.observeStatus().first())
        assertTrue(manager.observeErrors().first())
    }

    @Test
    fun pausingStopsTheSessionAndReleasesItOnlyWhenPaused() {
        val manager = koin.get<SessionManager>()
        manager.setPaused(false)
        manager.setPaused(true)
        manager.reset()
        assertEquals(listOf("stop", "stop", "cancel", "enqueue"), session.calls)
    }

    @Test
    fun connectionStateFollowsTheCore() = runBlocking {
        val connection = koin.get<Repository>()
        // a started core with no registered account yet asks for a login
        connection.load()
        assertEquals(ConnectionState.Initial, connection.observe().first())
        // the account a call push names registers, and the intercom's call rings in
        connection.send(AuthData("sip.test", "flat12", "secret"))
        assertEquals(ConnectionState.Connected, connection.observe().first())
        assertEquals(CallState.Ringing, koin.get<DataSource>().disconnect())
    }
}
