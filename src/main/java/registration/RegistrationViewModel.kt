/*
 * Drives a multi-page registration form. All form fields live in one state flow, and each setter
 * replaces it with a changed copy. Every change re-filters the visible pages and updates the page
 * count. nextPage moves through the pages, and on the last one it builds a request from the
 * collected fields, sends it through the repository, and opens a closing screen chosen by mode and
 * scenario. Loading state is exposed through get() for the Provider contract, and actions queued
 * with addPendingAction run when finishRegistration is called.
 */
package registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.api.ChatApi
import app.chat.api.ClosingScreen
import app.chat.api.PhoneScreen
import com.beldevia.data.model.domain.authentication.RegistrationRequestV2
import com.beldevia.data.model.domain.authentication.UserRole
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.profile.model.AddressData
import app.profile.model.ClickAction
import app.profile.model.CommonData
import model.RegistrationState
import app.profile.model.Scenario
import app.profile.model.ScreenEvent
import navigation4.RootNavigator
import navigation.postError
import app.net.RegistrationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import androidx.activity.result.ActivityResult
import com.beldevia.data.model.domain.authentication.RegistrationFileRequest
import ui.state.Event
import data.user.UserRepository
import app.ui.visibility.Provider
import app.ui.visibility.Visibility

class RegistrationViewModel(
    private val phone: String,
    private val addObjectMode: Boolean,
    private val router: ChatApi,
    private val navigator: RootNavigator,
    private val registrationRepository: RegistrationRepository,
    private val userRepository: UserRepository
) : ViewModel(), KoinComponent, Provider<StateFlow<Boolean>> {

    /**
     * Attached only to the coroutine launched by registerUser. A failure in getUser, in building
     * the request or in sending it ends up here. The error is posted and loading is cleared,
     * because the reset at the end of registerUser is skipped when an exception is thrown.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
            loadingState.value = false
        }
    }

    /**
     * Filled by addPendingAction and emptied in insertion order by finishRegistration.
     */
    private val pendingActions = mutableListOf<ClickAction>()
    /**
     * Null until setResult is called; each call replaces the previous value.
     */
    private val resultState = MutableStateFlow<Event<ActivityResult>?>(null)
    val resultFlow = resultState.asStateFlow()
    private val intentState =  MutableStateFlow<Event<ScreenEvent>?>(null)
    val intentFlow = intentState.asStateFlow()
    private val loadingState = MutableStateFlow(false)
    private val loadingFlow = loadingState.asStateFlow()
    /**
     * Phone is prefilled from the constructor; every other field stays null until a setter fills
     * it.
     */
    private val registrationData = MutableStateFlow(
        CommonData(
            scenario = null,
            role = null,
            phone = phone,
            addressData = null,
            files = null,
            fullName = null,
            email = null,
            ownerPhone = null
        )
    )
    val registrationDataFlow = registrationData.asStateFlow()
    /**
     * Resolved through Koin with this view model as parameter. Each page's isVisible is checked
     * again whenever the registration data changes.
     */
    private val registrationPages: List<Visibility> =
        get<List<Visibility>>(named("registration_pages")) { parametersOf(this) }
    /**
     * Filtered once here so pagesCount is correct before the init collector first runs.
     */
    private val visiblePages = MutableStateFlow(registrationPages.filter { visibility -> visibility.isVisible() })
    private val pagerState = MutableStateFlow(
        RegistrationState(
            pagesCount = visiblePages.value.size,
            currentPage = 0
        )
    )
    val visiblePagesFlow = visiblePages.asStateFlow()

    val pagerStateFlow = pagerState.asStateFlow()

    init {
        // Runs for the initial value and for every later change. It re-filters the pages and
        // copies the new size into pagesCount, leaving currentPage as it is.
        registrationDataFlow.onEach {
            visiblePages.value = registrationPages.filter { visibility -> visibility.isVisible() }
            pagerState.value = pagerState.value.copy(pagesCount = visiblePages.value.size)
        }.launchIn(viewModelScope)
    }

    private fun navigateNotOwner() {
        navigator.setScreen(
            ClosingScreen(
                finishMode = Scenario.NOT_OWNER,
                phone = phone,
                closingAction = ::openRequestStatusScreen
            )
        )
    }

    private fun navigateOwner() {
        navigator.setScreen(
            ClosingScreen(
                finishMode = Scenario.OWNER,
                phone = phone,
                closingAction = ::openRequestStatusScreen
            )
        )
    }

    /**
     * Only the code "owner" maps to OWNER; any other code maps to NOT_OWNER.
     */
    private fun UserRole.mapRole(): Scenario {
        return when (code) {
            "owner" -> Scenario.OWNER
            else -> Scenario.NOT_OWNER
        }
    }

    /**
     * Loading stays true across building, sending and navigating. Navigation happens only after
     * sendRegistrationRequest returns without throwing.
     */
    private fun registerUser() {
        viewModelScope.launch(exceptionHandler) {
            loadingState.value = true
            val requestData = buildRegistrationRequest()
            registrationRepository.sendRegistrationRequest(requestData)
            navigateAfterRegistration()
            loadingState.value = false
        }
    }

    /**
     * Clearing after the loop means a second call to finishRegistration does not run the same
     * actions again.
     */
    private fun runPendingActions() {
        pendingActions.forEach { action -> action.action() }
        pendingActions.clear()
    }

    /**
     * In add-object mode the scenario is ignored. Otherwise only OWNER opens the owner screen, and
     * any other scenario, including null, opens the not-owner screen.
     */
    private fun navigateAfterRegistration() {
        if (addObjectMode.not()) {
            if (registrationDataFlow.value.scenario == Scenario.OWNER) {
                navigateOwner()
            } else {
                navigateNotOwner()
            }
        } else {
            navigateAddObject()
        }
    }

    /**
     * Uses replaceScreen rather than setScreen, and closing this screen goes back instead of
     * opening the request status screen.
     */
    private fun navigateAddObject() {
        navigator.replaceScreen(
            ClosingScreen(
                finishMode = Scenario.ADD_OBJECT,
                phone = phone,
                closingAction = navigator::goBack
            )
        )
    }

    fun openRequestStatusScreen() {
        navigator.setScreen(PhoneScreen(phone))
    }

    /**
     * In add-object mode, name and email are first overwritten from the stored user. For example,
     * name "Ann" and surname "Lee" give "Ann Lee". That update also emits, so the pages are
     * re-filtered.
     */
    private suspend fun buildRegistrationRequest(): RegistrationRequestV2 {
        if (isAddObjectMode()) {
            val user = userRepository.getUser()
            registrationData.update {
                it.copy(
                    fullName = listOf(user.name, user.surname).joinToString(" "),
                    email = user.email
                )
            }
        }
        val data = registrationData.value
        return data.run {
            // Role and address are required, and a missing one throws here, so the exception
            // handler posts the error. Only RegistrationFileRequest entries are kept from files,
            // and null files stay null.
            if (role == null || addressData == null) throw IllegalAccessException("${CommonData::class.java} request data for send  not filled")
            RegistrationRequestV2(
                phone = phone,
                fullName = fullName,
                userRoleId = role.id,
                email = email,
                projectId = addressData.projectId,
                buildingId = addressData.buildingId,
                premiseNumber = addressData.premiseNumber,
                miriTroId = addressData.miriTroId,
                ownerPhone = ownerPhone,
                files = files?.filterIsInstance<RegistrationFileRequest>()
            )
        }
    }

    /**
     * Queued actions run before navigation is reset.
     */
    fun finishRegistration() {
        runPendingActions()
        navigator.resetNavigation()
    }

    fun updateAddress(addressData: AddressData) {
        registrationData.value = registrationData.value.copy(addressData = addressData)
    }

    fun addPendingAction(action: () -> Unit) {
        pendingActions.add(ClickAction(action))
    }

    fun updateEmail(email: String) {
        registrationData.value = registrationData.value.copy(email = email)
    }

    fun updateFiles(files: List<RegistrationFileRequest>) {
        registrationData.value = registrationData.value.copy(files = files)
    }

    fun updateFullName(fullName: String) {
        registrationData.value = registrationData.value.copy(fullName = fullName)
    }

    /**
     * Writes ownerPhone. The registering phone always comes from the constructor.
     */
    fun updatePhone(phone: String) {
        registrationData.value = registrationData.value.copy(ownerPhone = phone)
    }

    // Picking a role clears every other form field
    fun updateRole(role: UserRole) {
        // Scenario is re-derived from the role, and phone is restored to the constructor value.
        // This emits on the registration data, so page visibility is recomputed for the new role.
        registrationData.value =
            registrationData.value.copy(
                scenario = role.mapRole(),
                role = role,
                phone = phone,
                addressData = null,
                files = null,
                fullName = null,
                email = null,
                ownerPhone = null
            )
    }

    /**
     * Provider contract: gives the read-only loading flow.
     */
    override fun get(): StateFlow<Boolean> {
        return loadingFlow
    }

    /**
     * With three pages, currentPage goes from 0 to 1 to 2. When the state reports the last page,
     * the call starts registration instead of advancing.
     */
    fun nextPage() {
        val currentState = pagerState.value
        if (currentState.isLastPage) {
            registerUser()
            return
        } else {
            val nextPage = currentState.currentPage + 1
            pagerState.value = currentState.copy(currentPage = nextPage)
        }
    }

    /**
     * On the first page it resets navigation and keeps currentPage at 0. Otherwise it steps back
     * by one, for example from 2 to 1.
     */
    fun previousPage() {
        val currentState = pagerState.value
        if (currentState.isFirstPage) {
            navigator.resetNavigation()
        }
        val prevPage = if (currentState.isFirstPage) 0 else currentState.currentPage - 1
        pagerState.value = currentState.copy(currentPage = prevPage)
    }

    fun setResult(result: ActivityResult) {
        resultState.value = Event(result)
    }

    /**
     * Read by buildRegistrationRequest to decide whether to load name and email from the stored
     * user.
     */
    fun isAddObjectMode(): Boolean = addObjectMode

    fun setIntent(intent: ScreenEvent) {
        intentState.value = Event(intent)
    }

    companion object
}
