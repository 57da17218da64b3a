package app.premise.users2

import android.app.Application
import android.os.Looper
import app.di44.viewModelModule
import app.logging.LogSink2
import app.premise.users.AccountApi
import com.beldevia.data.model.domain.premise_users.UserAdditionRequest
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
import premise.state.PremiseUserState

/**
 * The premise users screen's header, as its view model is built from the di44 module with the
 * (premiseId, accountId) parameters the screen passes: the address of the premise, and the add
 * action only for the account's owner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiseUsersScreenTest {
    private val resolvedNames = mutableListOf<String?>()

    private val accounts = object : AccountApi {
        override suspend fun fetchToken(clientCode: String?): String =
            "acc-$clientCode".also { resolvedNames += clientCode }
        override suspend fun refreshToken(token: String?): String = "address of $token"
        override suspend fun deleteAccount(id: String): Boolean = id == "acc-p1"
        override suspend fun requestReset(id: String) = Unit
        override suspend fun confirmEmail(id: String) = Unit
        override suspend fun updateProfile(uuid: String, token: String): List<UserAdditionRequest> = emptyList()
    }

    private val events = object : LogSink2 {
        override fun logEvent(tag: String, message: String) = Unit
        override fun logEventWithDetails(tag: String, message: String, detailKey: String, detailValue: String) = Unit
    }

    @Before
    fun setUp() {
        startKoin {
            modules(viewModelModule, module {
                single<AccountApi> { accounts }
                single<LogSink2> { events }
                single { RootNavigator() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun stateFor(premiseId: String?, accountId: String?): PremiseUserState {
        val viewModel = getKoin().get<UsersSectionViewModel> { parametersOf(premiseId, accountId) }
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun addressOfThePremiseAndAddActionOnlyForTheOwner() {
        // Without an account id the premise's account is looked up, and its owner may add users.
        assertEquals(PremiseUserState(address = "address of p1", addUserIsEnabled = true), stateFor("p1", null))
        assertEquals(listOf<String?>("p1"), resolvedNames)

        // A given account id is used as it is; this account's user is no owner.
        assertEquals(PremiseUserState(address = "address of p1", addUserIsEnabled = false), stateFor("p1", "acc-2"))
        assertEquals(listOf<String?>("p1"), resolvedNames)
    }
}
