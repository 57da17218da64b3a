/*
 * Hosts the main screen: it styles the window from the view model's premise state before inflating
 * the layout, then ties several flows to the activity lifecycle. Loading updates from the holder
 * built by createDialogsHolder toggle a touch-blocking overlay, and each route goes to the router.
 * A later change in premium or authorization status recreates the activity so the theme is chosen
 * again. Errors enter through toErrorState, which maps each one to an ApiException and either
 * calls the view model, returns a redirect screen, drops it, or stores it in errorState for a
 * debounced dialog.
 */
package com.beldevia.strana.feature.screens.main_container

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.mainpage2.AppUpdateSource
import app.ui.dialog.BaseDialogActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldevia.datacore.errorhandling.ApiException
import com.beldevia.datacore.errorhandling.AuthorizationRequiredException
import com.beldevia.datacore.errorhandling.PremiseNotFoundException
import com.beldevia.datacore.errorhandling.SectionUnavailableException
import com.beldevia.feature.screens.main_container.databinding.ActivityMainBinding
import app.network2.ConnectivityErrorHandler
import connectivity.FeatureFlags
import routing.ScreensRouter
import updates.UpdateChecker
import errormapping.toApiException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.main.MainViewModel
import app.navigation7.DialogNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.uikit.ContactLinks
import app.uikit.LorratecEmptyState
import premise.PremiseUiState
import app.network.RecordingChecker
import app.res.viewids.LayoutIds
import app.res.viewids.StringIds
import app.res.viewids.StyleIds
import app.res.viewids.ViewIds
import navigation4.RootNavigator
import router.showAlertDialog
import com.github.terrakok.cicerone.Screen
import themes.getThemeColor
import app.notification2.UiText
import kotlin.time.Duration.Companion.seconds

class MainActivity : BaseDialogActivity(), ContactLinks, LorratecEmptyState {
    /**
     * The one alert dialog this activity holds; showMessageDialog replaces it and onDestroy
     * dismisses and clears it so it does not outlive the activity.
     */
    private var dialog: AlertDialog? = null
    override val containerId: Int = ViewIds.titles
    override val activeState: DialogNavigator = DialogNavigator(this, this, containerId)

    /**
     * The view model gets the launching intent's extras and data as Koin parameters, built by
     * getIntentData.
     */
    private val viewModel: MainViewModel by viewModel { getIntentData() }

    private val binding: ActivityMainBinding by viewBinding(CreateMethod.BIND)

    override val stateFlow: StateFlow<PremiseUiState>
        get() = viewModel.uiState
    override val lifecycleController: RootNavigator by inject()
    private val dialogs: ScreensRouter by inject()
    /**
     * Created on first access, which is the updateState collection in onCreate; onResume and
     * setLoadingVisible reuse that same instance.
     */
    private val loader by lazy(::createDialogsHolder)
    private val vpnTracker: ConnectivityErrorHandler by inject()
    private val ratingManager: RecordingChecker by inject()
    private val featureFlags: FeatureFlags by inject()
    private val sessionManager: AppUpdateSource by inject()

    /**
     * Latest ApiException waiting to be shown, null meaning none. Only toErrorState writes it and
     * only observeErrors reads it.
     */
    private val errorState = MutableStateFlow<ApiException?>(null)

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The splash screen stays up for as long as isVpnConnected returns true, that is, while
        // the view model's showErrorsFlag is set.
        installSplashScreen().setKeepOnScreenCondition { isVpnConnected() }
        enableEdgeToEdge()
        setupInsets()

        val uiState = viewModel.uiState
        // Snapshot read before any collection starts; it is the baseline isPremiumChanged compares
        // every later state against.
        val previousState = uiState.value

        // Must run before setContentView so inflated views use the chosen style. Both flags are
        // needed: an unauthorized premium state gets the base style.
        applyPremiumTheme(previousState.isAuthorized && previousState.isPremium)
        setContentView(LayoutIds.root)

        dialogs.openDebugScreen(this)
        observeEvents()

        loader
            .updateState
            .filterNotNull()
            .onEach { setLoadingVisible(it.content) }
            .launchIn(lifecycle.coroutineScope)

        // A non-loading state differing from the snapshot in isPremium or isAuthorized recreates
        // the activity, and the new instance's onCreate picks the matching theme.
        uiState
            .filter { it.isPremiumChanged(previousState) }
            .onEach { recreate() }
            .launchIn(lifecycle.coroutineScope)

        if (featureFlags.shouldObserveUser()) {
            observeUserState()
        }
        observeErrors()
    }

    override fun onDestroy() {
        // Shared helpers are reset only when the activity is really finishing, not when it is
        // destroyed for a recreate or configuration change.
        if (isFinishing) {
            vpnTracker.resetShown()
            ratingManager.clearCache()
            sessionManager.resume()
        }
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val backStackEmpty = supportFragmentManager.backStackEntryCount == 0
        val isBackKey = event?.keyCode == KeyEvent.KEYCODE_BACK
        val isMenuKey = event?.keyCode == KeyEvent.KEYCODE_MENU
        val dialogActive = dialogs.isTabletLayout()

        // With a tablet layout the back key is swallowed only when the fragment back stack is
        // empty, and the menu key is always swallowed. A null event makes both key checks false,
        // so it falls through to the default handling.
        if (dialogActive && isBackKey && backStackEmpty) return true
        if (dialogActive && isMenuKey) return true

        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the check repeats each time the activity comes back to the
        // foreground.
        loader.checkUpdate()
        // The analytics call is handed over as a callback rather than run directly here.
        vpnTracker.runIfOnline(viewModel::logMainContainerAnalytics)
    }
    // endregion

    // region Intent data and insets
    private fun getIntentData(): ParametersHolder {
        return parametersOf(
            intent.extras,
            intent.data,
        )
    }

    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v, insets -> insets }
    }
    // endregion

    // region Dialogs and loading
    private fun setLoadingVisible(isLoading: Boolean) {
        val loadingView = requireViewById<LinearLayout>(ViewIds.list)
        // Showing returns early with touches blocked; only the hide path clears the flag and
        // resets the holder's state.
        if (isLoading) {
            loadingView.isVisible = true
            // Block touches while loading is shown.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            )
            return
        }

        loadingView.isGone = true
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        loader.resetUpdateState()
    }

    private fun observeErrors() {
        errorState
            .debounce(2.seconds)
            .filterNotNull()
            .onEach { showMessageDialog(it.messageContainer, it.titleContainer) }
            .launchIn(lifecycleScope)
    }

    private fun showOkDialog() {
        lifecycleController.showAlertDialog(
            title = UiText.ResIdText(StringIds.errorText),
            message = UiText.ResIdText(StringIds.labelText),
            positiveButton = UiText.ResIdText(android.R.string.ok),
            onPositive = ::onDialogDismiss,
        )
    }

    private fun showMessageDialog(
        message: UiText,
        title: UiText,
    ) {
        // Any dialog still showing is dismissed before the reference is replaced, so at most one
        // dialog from this method is on screen.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }

        dialog = dialogs.showAlertDialog(
            message.resolve(this),
            title.resolve(this),
            this@MainActivity,
        )
    }

    private fun createDialogsHolder(): UpdateChecker {
        return dialogs.createChatDelegate(
            this,
            lifecycle.coroutineScope,
        )
    }
    // endregion

    // region Observers
    private fun observeEvents(): Job =
        viewModel
            .routeFlow
            .onEach { dialogs.updateScreenSecurity(it, this@MainActivity) }
            .launchIn(lifecycleScope)

    private fun observeUserState() {
        viewModel
            .observeUser()
            .distinctUntilChangedBy { it.id }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { dialogs.ensureSolmeTia() }
            .launchIn(lifecycleScope)

        dialogs
            .observeSolmeTia()
            .onEach { showOkDialog() }
            .launchIn(lifecycleScope)
    }
    // endregion

    // region State changes
    private fun applyPremiumTheme(shouldBePremium: Boolean) {
        if (shouldBePremium) {
            theme.applyStyle(StyleIds.premium, true)
        } else {
            theme.applyStyle(StyleIds.base, true)
        }
        // The window background is set again from the theme's windowBackground attribute after the
        // style change, so it matches the chosen theme.
        window.setBackgroundDrawable(ColorDrawable(getThemeColor(android.R.attr.windowBackground)))
    }

    private fun PremiseUiState.isPremiumChanged(oldPremiumState: PremiseUiState): Boolean {
        // Never true while loading. Example: snapshot premium and authorized, new state not
        // loading with isPremium false gives true and triggers recreate.
        return !isLoading && (oldPremiumState.isPremium != isPremium || oldPremiumState.isAuthorized != isAuthorized)
    }
    // endregion

    // region Error handling
    override fun toErrorState(
        throwable: Throwable,
        requiredAuthRedirect: Boolean,
    ): Screen? {
        // The throwable is mapped to an ApiException once and logged before the type checks below.
        val apiException = throwable.toApiException()
        Logger.instance.d(throwable)

        // Order matters: a missing premise is checked first, an authorization error redirects only
        // when requiredAuthRedirect is true and otherwise drops to the else branch, and a
        // section-unavailable error is ignored. A null result means no screen change.
        return when {
            apiException is PremiseNotFoundException -> {
                viewModel.checkRegistrations()
                null
            }

            apiException is AuthorizationRequiredException && requiredAuthRedirect -> {
                // The message is bound before the user is logged out and the router's screen is
                // returned for navigation.
                bind(apiException.messageContainer)
                viewModel.logoutUser()
                dialogs.createScreenState()
            }

            apiException is SectionUnavailableException -> null
            else -> {
                errorState.value = apiException
                null
            }
        }
    }

    private fun isVpnConnected(): Boolean {
        return viewModel.showErrorsFlag
    }
    // endregion

    override fun isEnabled(): Boolean {
        return featureFlags.isFeatureEnabled()
    }

    private fun onDialogDismiss(dialog: DialogInterface, position: Int) {
        // Nothing to do on confirmation.
    }
}
