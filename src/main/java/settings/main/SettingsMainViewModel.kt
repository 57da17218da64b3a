/*
 * Builds the main settings screen state and handles its navigation actions. On creation, it
 * fetches the user's available services and drops menu entries the user lacks. It then builds help
 * items from an about-app entry plus any service pages. The result is published through a
 * read-only StateFlow that starts in a loading state. Clicks on items run router calls, and logout
 * runs only after confirmation in an alert dialog.
 */
package settings.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.ConfigsProvider
import app.notification2.UiText
import app.services.AccountService
import com.beldevia.strana_android.R
import app.settings.screen.ScreenState
import app.settings.screen.SettingsItem
import app.settings.screen.SettingsState
import app.settings.screen.aboutAppItem
import app.settings.screen.fromService
import auth.AuthRepository
import com.beldevia.data.model.domain.services_page.ServiceItem
import router.Router
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator

internal class SettingsMainViewModel(
    private val repository: AccountService,
    private val authRepository: AuthRepository,
    private val navigator: RootNavigator,
    private val router: Router,
    private val configsProvider: ConfigsProvider
) : ViewModel() {

    /**
     * Only this class writes the state, always via copy, so fields not passed here keep the
     * defaults of ScreenState.
     */
    private val stateFlow = MutableStateFlow(ScreenState(isLoading = true))
    val state: StateFlow<ScreenState> = stateFlow.asStateFlow()

    /**
     * Shared by the loading and logout coroutines, so a failure in either clears the loading flag
     * and is posted to the navigator rather than crashing.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        stateFlow.update { it.copy(isLoading = false) }
        navigator.postError(throwable)
    }

    init {
        // Runs once per ViewModel instance, so the screen reuses the loaded state instead of
        // fetching again while the instance lives.
        loadAvailableServices()
    }

    /**
     * Items are matched by these id strings when filtering in loadAvailableServices, so renaming
     * an id here needs the same change there.
     */
    private fun buildMenuItems(): List<SettingsItem> = listOf(
        SettingsItem(
            id = "personal_data",
            action = { router.showPersonalScreen() }
        ),
        SettingsItem(
            id = "security",
            action = { router.showSecurityScreen() }
        ),
        SettingsItem(
            id = "notifications",
            action = { router.showNotificationScreen() }
        ),
        SettingsItem(
            id = "manage_lorratec",
            action = { router.showManageLorratecScreen() }
        ),
        SettingsItem(
            id = "keyless_access",
            action = { router.showSolmeTiaScreen() }
        )
    )

    private fun loadAvailableServices() {
        viewModelScope.launch(exceptionHandler) {
            val availableUserServices = repository.fetchAvailableServices()
            val allItems = buildMenuItems()
            // For example, with hasLorratec false and hasBle true, only "manage_lorratec" is
            // dropped, leaving four items in their original order.
            val mainServicesItems = allItems
                .filterNot { !availableUserServices.hasLorratec && it.id == "manage_lorratec" }
                .filterNot { !availableUserServices.hasBle && it.id == "keyless_access" }
            // The about-app entry always comes first, and any service-page items are appended
            // after it.
            val helpServices = mutableListOf<SettingsItem>()
            val help = listOf(
                aboutAppItem(configsProvider.appVersion())
            )
            helpServices.addAll(help)
            // Cancellation is rethrown, any other failure yields no service items
            val bc = runCatching { loadServiceItems() }
                .onFailure { if (it is CancellationException) throw it }
                .getOrDefault(emptyList())
            helpServices.addAll(bc)

            // A single update sets the items and clears loading together, so the UI never sees
            // loading finished without items.
            stateFlow.update {
                it.copy(
                    isLoading = false,
                    state = SettingsState(
                        mainItems = mainServicesItems,
                        helpItems = helpServices.toList()
                    )
                )
            }
        }
    }

    /**
     * Any failure here propagates to the caller, where runCatching turns it into an empty list.
     */
    private suspend fun loadServiceItems(): List<SettingsItem> {
        return repository.fetchServicePages()
            .map {
                it.fromService(
                    onClick = { openService(it) }
                )
            }
    }

    private fun openService(item: ServiceItem) {
        router.openService(item.id, item.name, item.serviceType)
    }

    /**
     * The finally block hides the loader even if logout throws or is cancelled; a thrown error
     * then reaches the exception handler.
     */
    private suspend fun logout() {
        router.showLoader()
        try {
            authRepository.logout()
        } finally {
            router.hideLoader()
        }
    }

    fun goBack() {
        navigator.goBack()
    }

    fun showLogoutDialog() {
        // Confirming launches logout with the shared handler in viewModelScope; the neutral action
        // does nothing itself.
        navigator.showAlertDialog(
            title = UiText.ResIdText(R.string.selfreg_logout_title),
            message = UiText.ResIdText(R.string.selfreg_logout_message),
            positiveText = UiText.ResIdText(R.string.action_logout),
            neutralText = UiText.ResIdText(R.string.action_cancel),
            positiveAction = { _, _ -> viewModelScope.launch(exceptionHandler) { logout() } },
            neutralAction = { _, _ -> }
        )
    }
}
