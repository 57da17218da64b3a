package app.home

import analytics.RequestsAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.repository.AccountRepository
import app.config.features.PremiumMainTabbarFeature
import app.navigation6.RequestScreen
import app.notifications.NotificationsRepository
import app.properties.OptionsScreen
import app.resources2.ViewModelCache
import app.servicerequests.repository.RequestsRepository
import com.beldevia.data.model.domain.Property
import com.beldevia.data.model.domain.requests.ServiceRequest
import config.OutagesRequestsFlag
import config.PremiumMainShareholderFlag
import data.user.UserRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.ScopedNavigator
import ui.state.Event

/** New (unseen) requests: on the tracked tab (0, active requests) and on the other tab (1). */
data class NewRequestsCount(val notificationRequestsCount: Int, val newsRequestsCount: Int)

/** The requests tab's toolbar: the premise selector (premium tab bar) or the premise title. */
data class RequestsToolbarState(
    val showPremiseSelector: Boolean = false,
    val premise: Property? = null,
    val title: String? = null,
)

/** What the requests tab asks the system to open. */
sealed class ContactLinks {
    /** The emergency dispatcher's phone, opened in the dialer. */
    data class Phone(val number: String) : ContactLinks()
}

/**
 * The requests tab: the selected premise's service requests, split into the tracked (active) tab
 * and the others, with counts of the unseen ones, refresh, and the dispatcher's phone.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class UserRequestsViewModel(
    private val requestsRepository: RequestsRepository,
    private val notificationsRepository: NotificationsRepository,
    private val accountRepository: AccountRepository,
    private val userRepository: UserRepository,
    private val analytics: RequestsAnalytics,
    private val viewModelCache: ViewModelCache,
    private val navigator: ScopedNavigator,
    private val shareholderFlag: PremiumMainShareholderFlag,
    private val tabbarFeature: PremiumMainTabbarFeature,
    private val outagesFlag: OutagesRequestsFlag,
) : ViewModel() {

    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        loading.value = false
        navigator.postError(throwable)
    }

    private val tracking = MutableStateFlow(true)
    val trackingEnabledState: StateFlow<Boolean> = tracking.asStateFlow()

    private val loading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loading.asStateFlow()

    private val toolbar = MutableStateFlow(RequestsToolbarState())
    val toolbarState: StateFlow<RequestsToolbarState> = toolbar.asStateFlow()

    val premiumState: Flow<Boolean> = userRepository.observePremiumState()

    private val messages = MutableLiveData<Event<ContactLinks>>()
    val messagesLiveData: LiveData<Event<ContactLinks>> = messages

    private val requests: Flow<List<ServiceRequest>> = accountRepository.propertyFlow()
        .flatMapLatest { requestsRepository.observeServiceRequests(it.id) }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /** The tracked tab lists the active requests, the other tab the rest. */
    val requestsListFlow: Flow<List<ServiceRequest>> = combine(requests, tracking) { list, tracked ->
        list.filter { it.isActive == tracked }
    }

    val feedbackVisibleState: Flow<NewRequestsCount> = requests.map { list ->
        val unseen = list.filter { it.seen == false }
        NewRequestsCount(
            notificationRequestsCount = unseen.count { it.isActive },
            newsRequestsCount = unseen.count { !it.isActive },
        )
    }

    init {
        accountRepository.propertyFlow()
            .onEach { property ->
                toolbar.update {
                    it.copy(
                        showPremiseSelector = shareholderFlag.isEnabled() && tabbarFeature.isEnabled(),
                        premise = property,
                        title = property.customName?.takeIf { name -> name.isNotEmpty() } ?: property.address,
                    )
                }
            }
            .launchIn(viewModelScope)
        refreshRequests()
    }

    fun setTrackingEnabled(enabled: Boolean) {
        if (tracking.value != enabled) analytics.trackCurrentTabClick()
        tracking.value = enabled
    }

    fun refreshRequests() {
        viewModelScope.launch(errorHandler) {
            loading.value = true
            val premise = accountRepository.propertyFlow().first()
            requestsRepository.refreshRequests(premise.id, outagesFlag.isEnabled())
            loading.value = false
        }
    }

    /** An outage item was tapped. */
    fun onRequestClicked(request: ServiceRequest) = openRequest(request)

    fun onItemClicked(requestId: String) {
        viewModelScope.launch(errorHandler) {
            requests.first().firstOrNull { it.id == requestId }?.let(::openRequest)
        }
    }

    private fun openRequest(request: ServiceRequest) {
        request.number.toIntOrNull()?.let(analytics::trackCardClick)
        navigator.setScopedScreen(RequestScreen(request.id))
    }

    /** The write button calls the emergency dispatcher: its phone goes to the dialer. */
    fun onWriteClick() {
        analytics.trackWriteClick()
        viewModelScope.launch(errorHandler) {
            val info = requestsRepository.getAccidentDispatcherInfo()
            messages.value = Event(ContactLinks.Phone(info.phone))
        }
    }

    /** The list stopped scrolling with lastVisiblePosition the last item shown. */
    fun onMessagesRead(lastVisiblePosition: Int) {
        if (lastVisiblePosition >= 0) analytics.trackCurrentScrolled(lastVisiblePosition + 1)
    }

    fun openJalreVoScreen() {
        navigator.presentScreen(OptionsScreen(showHeader = true))
    }
}
