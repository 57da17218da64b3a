/*
 * Serves launch-time requests by passing them to injected services: device type from resources,
 * intercom and SolmeTia state, push token fetching, deep-link building, screen routing, error
 * dialogs and status bar styling. Most methods are a single delegating call and keep no state.
 * startNameSync is the exception. It stores a pending identity and a collection job, and on the
 * launch controller's next state emission it starts the controller, sets the analytics user and
 * replaces the whole back stack with the screens built for that identity. Methods that touch UI
 * take their Activity from the caller.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.asFlow
import app.analytics.AnalyticsSender
import app.core.AppNavigator
import app.core.DialogHelper
import app.coroutines.observe
import app.deeplink.DeepLinkRouter
import app.prisalio.AsyncActions
import app.features.PremiumFeatureToggle
import app.flatselection.FlatSelection
import app.intercom.IntercomProvider
import app.intercom.IntercomState
import app.keyless.SolmeTiaProvider
import app.keyless.SolmeTiaState
import app.launch.LaunchDelegate
import app.launch.LaunchHelper
import app.launchcontrol.AppLaunchController
import app.launchhelper.LaunchHelperImpl
import app.results.ResultEvent
import deeplink.DeepLinkTarget
import deeplink.ViewModelCache
import app.screen.Screen
import app.zenrevio.NotificationScreen
import app.zenrevio.PremiseScreen
import app.zenrevio.ScreensRouter
import app.text.TextResource
import app.ui.StatusBarStyler
import app.user.UserRepository
import com.beldevia.data.model.domain.authentication.ClientInfo
import com.beldevia.strana_android.R
import com.beldevia.strana_android.screens.debug.DebugScreenHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import logging.Logger

internal class AppLaunchDelegate(
    private val context: Context,
    private val analyticsSender: AnalyticsSender,
    private val screensRouter: ScreensRouter,
    private val intercomProvider: IntercomProvider,
    private val launchController: AppLaunchController,
    private val deepLinkManager: DeepLinkRouter,
    private val navigator: AppNavigator,
    private val userRepository: UserRepository,
    private val debugScreenHelper: DebugScreenHelper,
    private val pushTokenFetcher: AsyncActions,
    private val premiumFeatureToggle: PremiumFeatureToggle,
    private val resultsBuffer: ViewModelCache,
    private val solmeTiaProvider: SolmeTiaProvider,
) : LaunchDelegate {

    /**
     * Identity waiting to be applied. startNameSync sets it, and the first launch-state emission
     * that reads it clears it, so mapNotNull drops any later emission while nothing is pending.
     */
    private var pendingIdentity: String? = null

    /**
     * Collection started by the latest startNameSync call. It is cancelled before a new one
     * starts, so only one collector consumes pendingIdentity at a time.
     */
    private var userJob: Job? = null

    /**
     * Read from the boolean resource for the current configuration.
     */
    override fun isTablet(): Boolean = context.resources.getBoolean(R.bool.isTablet)

    override fun observeIntercomState(): Flow<IntercomState?> = intercomProvider.observeState()

    override suspend fun syncSolmeTia() {
        solmeTiaProvider.sync()
    }

    override fun observeSolmeTia(): Flow<SolmeTiaState?> = solmeTiaProvider.observe()

    override suspend fun fetchPushToken() {
        pushTokenFetcher.fetchData()
    }

    // region navigation

    override fun getScreenState(): Screen? = screensRouter.currentScreen()

    /**
     * Listens for results stored under the ResultEvent class name and this tag. A Notification
     * event opens NotificationScreen with its message, and any other event is ignored. Each call
     * starts its own collection, which lasts as long as scope.
     */
    override fun observeResults(tag: String, scope: CoroutineScope) {
        resultsBuffer.getViewModel<ResultEvent>(ResultEvent::class.java.name, tag)
            .asFlow()
            .observe { event ->
                when (event) {
                    is ResultEvent.Notification -> {
                        navigator.navigateTo(NotificationScreen(payment = event.message))
                    }
                    else -> Unit
                }
            }
            .launchIn(scope)
    }

    override fun createDefaultViewState(): Screen = FlatSelection()

    /**
     * Every input goes to the router unchanged, and its result, which may be null, is returned as
     * is.
     */
    override fun resolveDeepLink(
        openedFromNotification: Boolean,
        link: String?,
        extras: Bundle?,
        client: ClientInfo?,
        server: DeepLinkTarget?
    ): String? = deepLinkManager.buildDeepLink(openedFromNotification, link, extras, client, server)

    override fun openPremise(tag: String, premiseId: String) {
        navigator.navigateTo(PremiseScreen(tag, premiseId))
    }

    /**
     * A null name returns at once, leaving any earlier job and pending identity untouched.
     * Example: called with "a", the first state emission yields "a" and clears it, so the stack is
     * replaced once, and a second emission finds null and is skipped. finishLaunch runs right
     * after the collection is launched, not after the identity is handled.
     */
    override fun startNameSync(maybeName: String?, viewModelScope: CoroutineScope) {
        if (maybeName == null) return

        pendingIdentity = maybeName

        userJob?.cancel()
        userJob = launchController
            .observeState()
            .mapNotNull {
                // The pending identity is handed out once, then forgotten
                val identity = pendingIdentity
                pendingIdentity = null
                identity
            }
            .onEach { identity ->
                launchController.start()
                // A failure while fetching or setting the user is only logged, so the navigation
                // below still happens.
                runCatching { analyticsSender.setUser(userRepository.fetchUser()) }
                    .onFailure { Logger.d(it) }
                // The whole back stack is swapped for the screens the router builds from the
                // identity.
                navigator.replaceAll(deepLinkManager.toScreens(identity))
            }
            .launchIn(viewModelScope)

        launchController.finishLaunch()
    }

    override fun createActivityHelper(activity: Activity, coroutinesScope: CoroutineScope): LaunchHelper {
        return LaunchHelperImpl(activity, coroutinesScope)
    }

    override fun isPremiumFeatureEnabled(): Boolean = premiumFeatureToggle.isEnabled()

    override fun openDebugScreen(activity: Activity) {
        debugScreenHelper.show(activity)
    }

    // endregion

    // region errors

    override fun showAlertDialog(title: String, message: String, activity: Activity): AlertDialog {
        // The OK button closes the dialog through dismissDialog, and the built dialog is returned
        // to the caller.
        return J7.b_2(activity, R.style.AlertDialogTheme_Revamp_Radius)
            .setPositiveButton(android.R.string.ok, ::dismissDialog)
            .setTitle(title)
            .e(message)
            .o()
    }

    override fun showGenericError() {
        // The error dialog cannot be cancelled, and its OK handler does nothing of its own.
        DialogHelper.showDialog(
            navigator,
            message = TextResource.Id(R.string.error),
            buttonPositive = TextResource.Id(android.R.string.ok),
            onPositive = ::ignoreDialogClick,
            cancelable = false
        )
    }

    override fun applyStatusBarState(state: IntercomState, activity: Activity) {
        // Online, Connecting and Error choose the light style, and any other IntercomState gives
        // false.
        val isLight = when (state) {
            is IntercomState.Online,
            is IntercomState.Connecting,
            is IntercomState.Error -> true

            else -> false
        }
        StatusBarStyler.applyStyle(activity, isLight)
    }

    // endregion

    // region utils

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Has the click-listener shape, so it can be passed as a function reference where a handler is
     * required but no action is wanted.
     */
    private fun ignoreDialogClick(dialog: DialogInterface, which: Int) = Unit

    // endregion

}
