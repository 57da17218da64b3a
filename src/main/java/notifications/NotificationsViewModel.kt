/*
 * Shows a paged list of notifications and turns a tapped notification into navigation. A
 * PageDataLoader fetches pages from NotificationsRepository. Its item flow replaces the exposed
 * list, pushed new notifications are inserted at the head of that list, and the pager's load
 * state, loading flag, errors and results are exposed as LiveData. A click is tracked, marks the
 * item seen and is dispatched by notification type. Premise-bound types first compare their
 * premise with the selected one: a match opens a single screen, while another of the user's
 * premises gets verifyCode and then a whole new back stack of a tab plus detail screens. Catalog
 * types publish a FilterUpdate through the shared ViewModelCache before opening the catalog, and
 * the NPS overlay's RatingResult is read back from the same cache under a matching tag.
 */
package notifications

import analytics.NewsAndNotificationsAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.account.repository.AccountRepository
import app.config2.ConfigsProvider
import app.deeplink.DeepLinkRouter
import app.feedback.nps.RatingResult
import app.filter.CategoryFilter
import app.filter.FilterData
import app.filter.FilterUpdate
import app.fragments3.HomeFragmentRoute
import app.ids.asLiveData
import app.logging.CredentialsScreen
import app.nav2.NavSection
import app.navigation.FragmentScreen
import app.navigation6.ChatScreen
import app.locks.ProvidersTab
import app.zenrevio.NewsDetailsTab
import app.navigation6.PremiseScreen
import app.navigation6.RequestScreen
import app.navigation6.ScreenFactory
import app.navigation6.ServiceFlagScreen
import app.navigation6.StoreRatingScreen
import app.zenrevio.MeterDetailsTab
import app.zenrevio.MeterVerificationTab
import app.notification2.UiText.ResIdText
import app.notifications.NotificationsRepository
import app.premise.nav.PremiseDetailRoute
import app.resources2.ViewModelCache
import app.servicerequests.repository.RequestsRepository
import app.util.safe
import buyer.SolsaNiaScreen
import premises.SimilarPremisesScreen
import com.beldevia.data.model.domain.Property
import com.beldevia.data.model.domain.notifications.Notification
import com.beldevia.data.model.domain.notifications.NotificationType.*
import com.beldevia.data.model.domain.notifications.NotificationType.PremiseRelated.*
import docs.ui.screens.ExpandedScreenFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger2
import navigation4.RootNavigator
import paging.LoadState
import paging.PageData
import paging.PageDataLoader
import reports.ReportRequest
import app.zenrevio.QuizDetailsTab
import com.github.terrakok.cicerone.Screen
import ui.state.Event
import ui.state.onEachContent
import ui.state.postContent
import ui.state.postContentIfActive

/**
 * All flow collectors and coroutines run in viewModelScope, so they stop when the ViewModel is
 * cleared; coroutines launched with the ioScope handler report uncaught failures through
 * navigator.postError.
 */
internal class NotificationsViewModel(
    private val notificationsRepository: NotificationsRepository,
    private val premiseRepository: AccountRepository,
    private val serviceRequestsRepository: RequestsRepository,
    private val analytics: NewsAndNotificationsAnalytics,
    private val navigator: RootNavigator,
    private val screensRouter: ScreenFactory,
    private val resultsBuffer: ViewModelCache,
    private val manager: DeepLinkRouter,
    private val buildConfigsProvider: ConfigsProvider
) : ViewModel() {

    companion object

    // -1 stands for the first page and is sent as no page
    private val notificationsPager = PageDataLoader(viewModelScope, -1) { key ->
        val page = notificationsRepository.getNotifications(key.takeIf { it != -1 })
        // page.nextPage is handed back to the pager as the key for the following load.
        return@PageDataLoader PageData(page.notifications, page.nextPage)
    }
    /**
     * Each pager flow is turned into LiveData in viewModelScope's context, so these streams last
     * as long as the ViewModel.
     */
    private val pagerStateFlow = notificationsPager.loadStates().asLiveData(viewModelScope.coroutineContext)
    private val requestsLiveData = notificationsPager.loadingFlow().asLiveData(viewModelScope.coroutineContext)
    /**
     * Holds the same list instance that pushed notifications are inserted into;
     * onNotificationClick changes items inside it without reassigning the value.
     */
    private val notificationsLiveData = MutableLiveData<MutableList<Notification>>()
    val notificationsState: LiveData<MutableList<Notification>> = notificationsLiveData
    private val filtersLiveData = notificationsPager.getResult().asLiveData(viewModelScope.coroutineContext)
    /**
     * Entry in the shared ViewModelCache keyed by the FilterUpdate class name plus this tag;
     * openCatalog and openCatalogPremise post to it before setting the catalog screen, so anything
     * reading the same key sees the new filter.
     */
    private val changeFilterTag = resultsBuffer.getViewModel<FilterUpdate>(
        FilterUpdate::class.java.name,
        "tag_caldano_change_filter"
    )
    /**
     * Passed to launch as a context element, this handler forwards any uncaught throwable to
     * navigator.postError, including the NoWhenBranchMatchedException thrown by
     * buildScreenCommands.
     */
    private val ioScope: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.postError(throwable)
    }
    /**
     * Receives Outcome.Empty from handleDirectRelated for MetersDataRequired; it is exposed as
     * filterState.
     */
    private val premiseNavigationEvents = MutableLiveData<Event<Outcome>>()
    /**
     * Receives the clicked notification's id from onNotificationClick; it is exposed as npsState.
     */
    private val npsEvents = MutableLiveData<Event<Int>>()
    val filterState: LiveData<Event<Outcome>> = premiseNavigationEvents
    val pagerState: LiveData<Boolean> = requestsLiveData
    val filtersState: LiveData<Event<List<Any>>?> = filtersLiveData
    val pagingState: LiveData<LoadState> = pagerStateFlow
    val npsState: LiveData<Event<Int>> = npsEvents

    init {
        // Values from filteredResults are passed straight to navigator.postError.
        notificationsPager.filteredResults()
            .onEach { navigator.postError(it) }
            .launchIn(viewModelScope)
        // Each item list from the pager replaces the whole exposed list: null becomes empty,
        // entries that are not Notification are dropped, and pushed notifications inserted into
        // the previous list are not carried over.
        notificationsPager.getItems()
            .onEach { notificationsLiveData.value = it.orEmpty().filterIsInstance<Notification>().toMutableList() }
            .launchIn(viewModelScope)
        notificationsRepository.newNotifications()
            .onEach {
                // A pushed notification goes to index 0 of the current list, or of a fresh list
                // when none is loaded yet. The same list is then reassigned so observers are
                // notified.
                val mutableList = notificationsState.value ?: arrayListOf()
                mutableList.add(0, it)
                notificationsLiveData.value = mutableList
            }
            .launchIn(viewModelScope)
        observeNpsFeedback()
    }

    private fun handlePremiseRelated(premiseRelated: PremiseRelated) {
        // Screens are built before verifyCode. If building fails, for example on the
        // request-details call for NewAppealResponse or on an unmapped type, the ioScope handler
        // posts the error, and neither verifyCode nor navigation runs.
        viewModelScope.launch(ioScope) {
            val screens = buildScreenCommands(premiseRelated)
            // Only verifyCode is moved to Dispatchers.IO; the navigation after it resumes on
            // viewModelScope's dispatcher.
            withContext(Dispatchers.IO) {
                premiseRepository.verifyCode(premiseRelated.premiseId)
            }
            // The built array replaces the entire stack; for a News notification, for example,
            // that is the NEWS tab followed by NewsDetailsTab(id).
            navigator.replaceAllScreens(*screens)
        }
    }

    /**
     * A null id is ignored; otherwise the DeepLinkRouter's screens for the id replace the whole
     * stack.
     */
    fun openPremise(premiseId: String?) {
        if (premiseId != null) {
            navigator.replaceAllScreens(*manager.toScreens(premiseId))
        }
    }

    fun onNotificationClick(notification: Notification) {
        analytics.trackNotificationCardClick(notification.id)
        // This coroutine sets seen on the matching item in place without reassigning the LiveData,
        // so observers only see the change when they next read the list.
        viewModelScope.launch(Dispatchers.Main) {
            notificationsState.value?.find { it.id == notification.id }?.seen = true
            withContext(Dispatchers.Main) {
                // Runs on Main when the id is posted to npsState.
                npsEvents.postContentIfActive(notification.id)
            }
        }
        // NpsRate must stay above the general PremiseRelated branch. Matched here, it opens the
        // rating overlay for its premise at once, skipping the selected-premise check that
        // launchPremiseRelated performs.
        when (val type = notification.type) {
            is PremiseRelated.NpsRate ->
                navigator.showOverlayScreen(PremiseScreen("NotificationsViewModel:tag_dialog_nps_rate", type.premiseId))
            is PremiseRelated -> launchPremiseRelated(type)
            is LoyaltyEvent ->
                navigator.setScreen(ProvidersTab("NotificationsViewModel:tag_loyalty"))
            is Buyer.Catalog ->
                openCatalog(type)
            is Buyer.CatalogPremise ->
                openCatalogPremise(type)
            is Unknown,
                is Registration,
                is IncomingCall,
                is BLE -> Unit
        }.safe()
    }

    fun markAllRead() {
        // Failures reach navigator.postError through the ioScope handler.
        viewModelScope.launch(ioScope) {
            notificationsRepository.markAllRead()
        }
    }

    fun onPageChanged(pageIndex: Int) {
        analytics.trackNotificationsScroll(pageIndex)
    }

    /**
     * These three entry points only delegate to the pager; their results arrive through the flows
     * collected in init.
     */
    fun loadNextPage() {
        notificationsPager.restoreState()
    }

    fun refreshPage() {
        notificationsPager.reset()
    }

    fun retry() {
        notificationsPager.clearError()
    }

    private fun observeNpsFeedback() {
        // The result is read from ViewModelCache under the RatingResult class name plus this tag,
        // which must equal the tag given to the NPS PremiseScreen in onNotificationClick and
        // handleDirectRelated.
        resultsBuffer.getViewModel<RatingResult>(
            RatingResult::class.java.name,
            "NotificationsViewModel:tag_dialog_nps_rate"
        ).asFlow().onEachContent {
            // Only Submitted leads on to the store-rating screen, passing on its source; any other
            // result is ignored.
            if (it is RatingResult.Submitted) {
                navigator.showOverlayScreen(
                    StoreRatingScreen(
                        tag = "NotificationsViewModel:tag_dialog_nps_feedback_result_send",
                        storeRatingSource = it.source
                    )
                )
            }
        }.launchIn(viewModelScope)
    }

    private suspend fun loadChatDetails(appealId: String): Screen {
        val details = serviceRequestsRepository.getServiceRequestDetails(appealId)
        // With a chat, the request number is parsed for ChatScreen and falls back to 0 for
        // non-numeric text: "17" gives 17, while "A-17" gives 0. Without a chat, the plain
        // RequestScreen is returned.
        return details.chat?.let {
            ChatScreen(it, details.number.toIntOrNull() ?: 0, details.state.isChatActive())
        } ?: RequestScreen(appealId)
    }

    /**
     * Gives the single target screen used when the notification's premise is already selected.
     * Types with no branch here, such as InvoiceRequired or LormeRio, give null, and
     * handleDirectRelated then navigates nowhere.
     */
    private suspend fun toScreenCommand(premiseRelated: PremiseRelated): Screen? = when (premiseRelated) {
        is AppealStateChanged -> RequestScreen(premiseRelated.id)
        is NewAppealResponse -> loadChatDetails(premiseRelated.appealId)
        is MeterVerificationRequired -> MeterDetailsTab(premiseRelated.meterId)
        is MetersDataRequired -> screensRouter.createSelection(DeepLinkRouter.MainSection.METERS)
        is MetersVerification -> MeterVerificationTab()
        is UsefulRequired -> PremiseDetailRoute(
            premiseRelated.premiseId,
            null,
            isForPersonal = buildConfigsProvider.isEnabled().not(),
            isEmbedded = true
        )
        is PaymentRequired -> screensRouter.createSelection(DeepLinkRouter.MainSection.PAYMENTS_CURRENT)
        is PaymentSuccess -> screensRouter.createSelection(DeepLinkRouter.MainSection.PAYMENTS_HISTORY)
        is News -> NewsDetailsTab(premiseRelated.id)
        is Greeting -> NewsDetailsTab(premiseRelated.eventId)
        is Quiz -> QuizDetailsTab(premiseRelated.id)
        is Rate -> premiseRelated.id.rateScreen()
        is Service -> ServiceFlagScreen(premiseRelated.serviceId)
        is UserAdditionRequest -> CredentialsScreen(premiseRelated.premiseId)
        is Shutdown -> HomeFragmentRoute.INSTANCE
        else -> null
    }

    /**
     * Builds a full back stack for a premise other than the selected one: a root tab from
     * createSelection, with or without a section, followed by the detail screens.
     */
    private suspend fun buildScreenCommands(premiseRelated: PremiseRelated): Array<Screen> {
        // NewAppealResponse needs the request details first. The chat screen goes on top only when
        // details.chat is non-null, so the stack has either three entries or two.
        if (premiseRelated is NewAppealResponse) {
            val details = serviceRequestsRepository.getServiceRequestDetails(premiseRelated.appealId)
            val requestsTab = screensRouter.createSelection(DeepLinkRouter.MainSection.REQUESTS_CURRENT)
            val chatTab = details.chat?.let {
                ChatScreen(it, details.number.toIntOrNull() ?: 0, details.state.isChatActive())
            }
            return listOfNotNull(
                requestsTab,
                RequestScreen(premiseRelated.appealId),
                chatTab
            ).toTypedArray()
        }
        // Every other type maps to a tab plus its detail screen; for example, Quiz with id q1
        // gives the NEWS tab and then QuizDetailsTab(q1). Any type without a branch throws
        // NoWhenBranchMatchedException, which the ioScope handler turns into a posted error.
        return when (premiseRelated) {
            is News -> arrayOf(
                screensRouter.createSelection(DeepLinkRouter.MainSection.NEWS),
                NewsDetailsTab(premiseRelated.id)
            )
            is Greeting ->
                arrayOf(
                    screensRouter.createSelection(DeepLinkRouter.MainSection.NEWS),
                    NewsDetailsTab(premiseRelated.eventId)
                )
            is AppealStateChanged ->
                arrayOf(
                    screensRouter.createSelection(DeepLinkRouter.MainSection.REQUESTS_CURRENT),
                    RequestScreen(premiseRelated.id)
                )
            is MeterVerificationRequired ->
                arrayOf(
                    screensRouter.createSelection(DeepLinkRouter.MainSection.METERS),
                    MeterDetailsTab(premiseRelated.meterId)
                )
            is MetersVerification -> arrayOf(screensRouter.createSelection(), MeterVerificationTab())
            is MetersDataRequired ->
                arrayOf(screensRouter.createSelection(DeepLinkRouter.MainSection.METERS))
            is PaymentRequired ->
                arrayOf(screensRouter.createSelection(DeepLinkRouter.MainSection.PAYMENTS_CURRENT))
            is PaymentSuccess ->
                arrayOf(screensRouter.createSelection(DeepLinkRouter.MainSection.PAYMENTS_HISTORY))
            is Quiz ->
                arrayOf(
                    screensRouter.createSelection(DeepLinkRouter.MainSection.NEWS),
                    QuizDetailsTab(premiseRelated.id)
                )
            is Rate -> premiseRelated.id.rateScreens(screensRouter)
            is NpsRate -> arrayOf(screensRouter.createSelection())
            is Service -> arrayOf(
                screensRouter.createSelection(),
                ServiceFlagScreen(premiseRelated.serviceId)
            )
            is UserAdditionRequest -> arrayOf(
                screensRouter.createSelection(),
                ExpandedScreenFactory(buildConfigsProvider.isEnabled().not()),
                CredentialsScreen(premiseRelated.premiseId)
            )
            is LormeRio ->
                arrayOf(
                    screensRouter.createSelection(DeepLinkRouter.MainSection.NEWS),
                    ReportRequest(premiseRelated.id)
                )
            is UsefulRequired -> arrayOf(
                screensRouter.createSelection(),
                PremiseDetailRoute(
                    premiseId = premiseRelated.premiseId,
                    parentPremiseTitle = null,
                    isForPersonal = buildConfigsProvider.isEnabled().not(),
                    isEmbedded = true
                )
            )
            is InvoiceRequired ->
                arrayOf(screensRouter.createSelection(DeepLinkRouter.MainSection.PAYMENTS_HISTORY))
            is Shutdown -> arrayOf(
                screensRouter.createSelection(),
                HomeFragmentRoute.INSTANCE
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun handleDirectRelated(premiseRelated: PremiseRelated) {
        // MetersDataRequired emits Outcome.Empty for the view instead of navigating, NpsRate opens
        // the rating overlay, and every other type sets the single screen from toScreenCommand.
        when (premiseRelated) {
            is MetersDataRequired ->
                premiseNavigationEvents.postContent(Outcome.Empty)
            is NpsRate -> {
                navigator.showOverlayScreen(
                    PremiseScreen(
                        "NotificationsViewModel:tag_dialog_nps_rate",
                        premiseRelated.premiseId
                    )
                )
            }
            else -> toScreenCommand(premiseRelated)?.let { navigator.setScreen(it) }
        }
    }

    private fun launchPremiseRelated(premiseRelated: PremiseRelated) {
        viewModelScope.launch(ioScope) {
            // When no property is selected, the coroutine returns without navigating or showing
            // anything.
            val currentId = withContext(Dispatchers.IO) {
                premiseRepository.getSelectedProperty()?.id
            } ?: return@launch
            // If the premise is the selected one, the screen opens directly. Otherwise
            // syncSettings supplies the user's properties: when the target is among them,
            // handlePremiseRelated rebuilds the stack, and when it is not, an alert with a single
            // OK button is shown.
            if (currentId == premiseRelated.premiseId) {
                handleDirectRelated(premiseRelated)
            } else {
                val ids = premiseRepository.syncSettings().map(Property::id)
                if (premiseRelated.premiseId in ids) {
                    // handlePremiseRelated starts its own coroutine, so a failure there is handled
                    // apart from this one.
                    handlePremiseRelated(premiseRelated)
                } else {
                    navigator.showAlertDialog(
                        message = ResIdText(R.string.notification_space_not_select),
                        positiveText = ResIdText(android.R.string.ok),
                        positiveAction = { di, _ -> di.dismiss() }
                    )
                }
            }
        }
    }

    private fun openCatalog(catalog: Buyer.Catalog) {
        // A missing city, project or building becomes an empty string. An empty project or
        // building is passed as null rather than an empty list, and a non-empty one as a
        // single-element list.
        val cityId = catalog.city ?: ""
        // The type is upper-cased and looked up by enum name. "parking" gives PARKING and a null
        // type gives FLAT; a name with no constant makes valueOf throw, which is logged and also
        // falls back to FLAT.
        val categoryFilter = try {
            catalog.type
                ?.let { CategoryFilter.valueOf(it.uppercase()) }
                ?: CategoryFilter.FLAT
        } catch (e: Exception) {
            Logger2.d(e)
            CategoryFilter.FLAT
        }
        val projectId = catalog.project ?: ""
        val buildingId = catalog.building ?: ""
        val list = buildingId.takeIf { it.isNotEmpty() }?.let { listOf(it) }
        val projectList = projectId.takeIf { it.isNotEmpty() }?.let { listOf(it) }
        val filter = FilterData(
            cityId = cityId,
            type = categoryFilter,
            project = projectList,
            building = list
        )
        // The filter is posted to the shared cache entry before the catalog screen is set.
        changeFilterTag.postContent(
            FilterUpdate(data = filter)
        )
        navigator.setScreen(
            screen = SolsaNiaScreen(
                startPage = NavSection.CATALOG
            )
        )
    }

    private fun openCatalogPremise(premise: Buyer.CatalogPremise) {
        // Handles city and category the same way as openCatalog, but the filter carries no project
        // or building. After the catalog screen is set, a second screen for the item is set as
        // well.
        val cityId = premise.city ?: ""
        val categoryFilter = try {
            premise.type
                ?.let { CategoryFilter.valueOf(it.uppercase()) }
                ?: CategoryFilter.FLAT
        } catch (e: Exception) {
            Logger2.d(e)
            CategoryFilter.FLAT
        }
        val id = premise.id ?: ""
        val pk = premise.pk ?: ""
        val article = premise.article ?: ""
        val filter = FilterData(
            cityId = cityId,
            type = categoryFilter
        )
        changeFilterTag.postContent(
            FilterUpdate(data = filter)
        )
        navigator.setScreen(
            screen = SolsaNiaScreen(
                startPage = NavSection.CATALOG
            )
        )
        // FLAT and COMMERCIAL open similar premises using pk and article, and PARKING and PANTRY
        // open a FragmentScreen by id; a missing value is passed as an empty string. Any other
        // category only logs a warning and leaves the catalog screen showing.
        when (categoryFilter) {
            CategoryFilter.FLAT, CategoryFilter.COMMERCIAL -> {
                navigator.setScreen(
                    SimilarPremisesScreen(
                        similarTag = "PremisesCatalogViewModel:similar_tag",
                        article = article,
                        id = pk,
                        category = categoryFilter
                    )
                )
            }
            CategoryFilter.PARKING, CategoryFilter.PANTRY -> {
                navigator.setScreen(
                    FragmentScreen(
                        id = id,
                        type = categoryFilter
                    )
                )
            }
            else -> Logger2.w("Premise type not open")
        }
    }
}

/**
 * A rate notification carries the request to be rated; the rating is given on the request's
 * screen.
 */
private fun String.rateScreen(): Screen = RequestScreen(this)

/**
 * Back-stack form of rateScreen: the current-requests tab with the request screen above it.
 */
private fun String.rateScreens(screensRouter: ScreenFactory): Array<Screen> = arrayOf(
    screensRouter.createSelection(DeepLinkRouter.MainSection.REQUESTS_CURRENT),
    RequestScreen(this)
)
