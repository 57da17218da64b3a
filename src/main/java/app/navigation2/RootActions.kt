/*
 * Acts as the app's ScreensRouter and mostly forwards calls to injected helpers for push tokens,
 * call state, feature flags, dialogs and screen creation. Its own logic sits in bindUserSession.
 * That method waits on the security launch controller's barrier state, then replaces the whole
 * navigation stack with screens built from a deep-link id. Flows that are returned or launched
 * here run in scopes the callers supply, so the callers own their lifetimes.
 */
package app.navigation2

import timber.log.Timber

import analytics.AnalyticsSender
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.asFlow
import app.resources2.ViewModelCache
import app.incomingcall.IncomingCallWindowHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.beldevia.data.model.domain.authentication.ClientInfo
import deeplink.DeepLinkTarget
import com.beldevia.strana_android.R
import com.beldevia.strana_android.screens.debug.DebugNotifier
import app.deeplink.DeepLinkRouter
import app.config.features.PremiumRecolorFeature
import ui.state.onEachContent
import app.state3.CallState
import app.state3.SessionManager
import app.config.SolmeTiaManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import navigation4.RootNavigator
import app.properties.OptionsScreen
import pagination.PagedSource
import app.feedback.nps.RatingResult
import com.github.terrakok.cicerone.Screen
import routing.ScreensRouter
import updates.UpdateChecker
import app.navigation6.PremiseScreen
import app.navigation6.ScreenFactory
import app.navigation6.StoreRatingScreen
import app.lifecycle2.SecurityLaunchController
import app.notification2.UiText
import app.update.MarketUpdateChecker
import data.user.UserRepository

/**
 * Implements ScreensRouter by handing each call to an injected collaborator. The only state it
 * keeps itself is the pending deep-link id.
 */
internal class RootActions(
   private val context: Context,
   private val analyticsSender: AnalyticsSender,
   private val screensRouter: ScreenFactory,
   private val intercomProvider: SessionManager,
   private val launchController: SecurityLaunchController,
   private val deepLinkManager: DeepLinkRouter,
   private val navigator: RootNavigator,
   private val userRepository: UserRepository,
   private val debugScreenHelper: DebugNotifier,
   private val pushTokenFetcher: PagedSource,
   private val premiumFeatureToggle: PremiumRecolorFeature,
   private val resultsBuffer: ViewModelCache,
   private val solmeTiaProvider: SolmeTiaManager,
) : ScreensRouter {

   /**
    * bindUserSession sets this, and the first barrier emission that reads it clears it, so a given
    * id drives navigation at most once.
    */
   private var pendingId: String? = null

   override suspend fun refreshPushToken() {
      pushTokenFetcher.loadMore()
   }

   override fun observeIntercomState(): Flow<CallState> {
      return intercomProvider.observeStatus()
   }

   override fun isTabletLayout(): Boolean {
      // The value is resolved through Android resource qualifiers, so it follows the current
      // device configuration.
      return context.resources.getBoolean(R.bool.is_tablet)
   }

   override suspend fun ensureSolmeTia() {
      solmeTiaProvider.startIfPermitted()
   }

   override fun observeSolmeTia(): Flow<Boolean> {
      return solmeTiaProvider.observeCryptoKeys()
   }

   override fun showAlertDialog(title: String, message: String, activity: Activity): AlertDialog {
      // The OK button only dismisses the dialog. The dialog is already shown when it is returned.
      return MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme)
         .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
         .setMessage(message)
         .setTitle(title)
         .show()
   }

   override fun bindUserSession(id: String?, viewModelScope: CoroutineScope) {
      // A null id returns before anything is stored, observed or synced.
      id ?: return
      pendingId = id
      // Each call launches a new collector in viewModelScope. If the method runs twice, the
      // collectors share pendingId, and whichever sees an emission first takes the id.
      launchController
         .observeBarrierState()
         // Hands the pending id over once and clears it
         .mapNotNull {
            val pending = pendingId
            pendingId = null
            pending
         }
         .onEach { pending ->
            launchController.markBarrierActive()
            // A failed user lookup or analytics update is logged at debug level and swallowed, so
            // the deep-link navigation below still runs.
            runCatching { analyticsSender.updateUser(userRepository.getUser()) }
               .onFailure { Timber.d(it) }
            // All screens are replaced by the array that deepLinkManager builds for the id, spread
            // into the vararg call.
            navigator.replaceAllScreens(*deepLinkManager.toScreens(pending))
         }
         .launchIn(viewModelScope)

      // Barrier sync is started only after the collector above has been launched.
      launchController.startBarrierSync()
   }

   override fun buildDeepLink(
      silent: Boolean,
      id: String?,
      data: Bundle?,
      clientInfo: ClientInfo?,
      npsInfo: DeepLinkTarget?
   ): String {
      return deepLinkManager.buildDeepLink(silent, id, data, clientInfo, npsInfo)
   }

   override fun showErrorDialog() {
      // The dialog shows only a negative OK button with an empty action, and handleAuthError is
      // turned off.
      navigator.showAlertDialog(
         message = UiText.ResIdText(R.string.debug_screen_title),
         negativeText = UiText.ResIdText(android.R.string.ok),
         negativeAction = { _, _ -> },
         handleAuthError = false,
      )
   }

   override fun createDefaultState(): Screen {
      return OptionsScreen()
   }

   override fun openPremise(tag: String, premiseId: String) {
      navigator.showOverlayScreen(PremiseScreen(tag, premiseId))
   }

   override fun observeEvents(tag: String, scope: CoroutineScope) {
      // The result is looked up by RatingResult's class name together with the tag.
      resultsBuffer.getViewModel<RatingResult>(RatingResult::class.java.name, tag)
         .asFlow()
         .onEachContent { result ->
            if (result is RatingResult.Submitted) {
               navigator.showOverlayScreen(StoreRatingScreen(storeRatingSource = result.source))
            }
         }
         .launchIn(scope)
   }

   override fun updateScreenSecurity(state: CallState, activity: Activity) {
      // Ringing, Connected and Paused all count as in a call. Any other state passes false to
      // IncomingCallWindowHelper.
      val isInCall = state is CallState.Ringing ||
            state is CallState.Connected ||
            state is CallState.Paused
      IncomingCallWindowHelper.apply(activity, isInCall)
   }

   override fun createChatDelegate(activity: Activity, coroutinesScope: CoroutineScope): UpdateChecker {
      // A new MarketUpdateChecker is built on each call, tied to the given activity and scope.
      return MarketUpdateChecker(activity, coroutinesScope)
   }

   override fun isPremiumEnabled(): Boolean {
      return premiumFeatureToggle.isEnabled()
   }

   override fun openDebugScreen(activity: Activity) {
      debugScreenHelper.show(activity)
   }

   override fun createScreenState(): Screen {
      // This delegates to the ScreenFactory, unlike createDefaultState, which always returns a new
      // OptionsScreen.
      return screensRouter.createFallbackScreen()
   }
}
