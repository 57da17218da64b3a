package app.addinguser

import app.auth.AuthViewModel
import app.fields.AddingUserStep
import app.notification2.RecordingRefreshEvent
import app.resources2.ViewModelCache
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
import testing.SeedServer
import testing.awaitUntil

/**
 * Adding a user to the premise's account, with App's Koin graph against the stand-in server: the
 * role step lists the account's roles, and the role, name and phone steps send the new user to the
 * account and tell whoever waits on the tag to refresh.
 */
@RunWith(RobolectricTestRunner::class)
class AddingUserTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun stepsSendTheNewUserToTheAccount() {
        val koin = GlobalContext.get()
        val roles = koin.get<AuthViewModel>()
        awaitUntil { !roles.stateFlow.value.loading }
        assertEquals(listOf("Family member", "Tenant"), roles.stateFlow.value.roles.map { it.name })
        assertTrue(server.requests.any { it.path == "/client_api/v2/user/user_role/?version=add_user" })

        val viewModel = koin.get<AddingUserViewModel> { parametersOf("acc-1", "AddingUserTest:users") }
        val refresh = koin.get<ViewModelCache>().getViewModel<RecordingRefreshEvent>(RecordingRefreshEvent::class.java.name, "AddingUserTest:users")

        viewModel.onEvent(AddingUserStep.RoleStep(roles.stateFlow.value.roles[1]))
        viewModel.onEvent(AddingUserStep.NameStep("Ivanov", "Ivan", null))
        assertEquals(3, viewModel.uiState.value.page)
        viewModel.onEvent(AddingUserStep.PhoneStep("+70000000002", null))

        awaitUntil { viewModel.uiState.value.openFinishScreen }
        awaitUntil { refresh.value != null }
        assertEquals(RecordingRefreshEvent, refresh.value?.content)
        val sent = server.requests.single { it.path == "/client_api/accounts/acc-1/allowed_account_user/" }
        assertTrue(sent.body, sent.body.contains("\"role_id\":\"role-2\"") && sent.body.contains("\"phone_number\":\"+70000000002\""))
    }
}
