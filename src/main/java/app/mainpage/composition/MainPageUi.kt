/*
 * Builds the main page as a pull-to-refresh scaffold. Its refresh state, toolbar data and section
 * flags come from the view model's uiState, and its body is a lazy column of sections. The
 * snackbar host is built first by snackBarContent, which watches the ServiceScreen state flow. It
 * shows an indefinite error snackbar while that flow is true and dismisses it when the flow is
 * false. The same ServiceScreen instance goes to the snackbar and to every section that takes one,
 * so they all share one event holder.
 */
package app.mainpage.composition

import address.Address
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ScaffoldDefaults
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beldevia.data.model.domain.premise.CompanyType
import feature.payments.ServiceScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.mainpage.cash.CashSectionV2
import app.mainpage3.LorratecSectionUi
import meters.MetersSectionUi
import mainpage.MainPageUiState
import mainpage.PremiseSelectViewModel
import mainpage.ReceiptsStrings
import mainpage.servicesv2.ui.ServicesV2SectionUi
import garmerio.NorbeRexUi
import globalnav.GlobalNavigationTopBar
import ui.padding.plus
import ui.pullrefresh.PullRefreshScaffold
import ui.tabbar.tabHeight
import ui.theme2.AppTheme
import ui.torvano.TorvaNoSection

@Composable
internal fun MainPageUi(
  isLoading: Boolean,
  viewModel: PremiseSelectViewModel,
  containerEventsHolder: ServiceScreen,
) {
  // Collection pauses when the lifecycle falls below STARTED, and each new uiState recomposes the
  // whole scaffold.
  val uiState: MainPageUiState = viewModel.uiState.collectAsStateWithLifecycle().value
  // Runs on every recomposition of MainPageUi, but the host state and scope inside it are
  // remembered, so the same SnackbarHost state survives recompositions.
  val snackBarContent = snackBarContent(containerEventsHolder = containerEventsHolder)
  PullRefreshScaffold(
    refreshing = uiState.isRefreshing,
    contentWindowInsets = WindowInsets(0),
    onRefresh = { viewModel.refresh() },
    snackbarHost = snackBarContent,
    topBar = {
      GlobalNavigationTopBar { _, onDismiss ->
        MainPageToolbar(
          isJalreVoEnabled = uiState.isNewToolbarEnabled,
          hasNotifications = uiState.hasNewNotifications,
          address = uiState.address ?: Address.Empty,
          premiseName = uiState.titles ?: "",
          onTitlesClicked = {
            viewModel.openAddressSearch()
            onDismiss()
          },
          onNotificationsButtonClicked = {
            viewModel.navigateToNextStep()
            onDismiss()
          }
        )
      }
    },
    content = {
      SectionsList(
        paddingValues = it,
        containerEvents = containerEventsHolder,
        isLoading = isLoading,
        type = uiState.companyType,
        isUpdateBannerEnabled = uiState.isUpdateBannerEnabled,
        isEmergencyEnabled = uiState.isEmergencyEnabled,
      )
    }
  )
}

@Composable
private fun SectionsList(
  paddingValues: PaddingValues,
  containerEvents: ServiceScreen,
  isLoading: Boolean,
  type: CompanyType?,
  isUpdateBannerEnabled: Boolean,
  isEmergencyEnabled: Boolean,
) {
  // The scaffold was given WindowInsets(0), so the default scaffold insets and tabHeight are added
  // here as bottom content padding instead.
  val contentPadding = PaddingValues(bottom = tabHeight) + ScaffoldDefaults.contentWindowInsets.asPaddingValues()
  LazyColumn(
    modifier = Modifier
      .background(AppTheme.colors.bgScreen)
      .padding(paddingValues),
    contentPadding = contentPadding
  ) {
    // The items appear in this fixed order, and the two flag-gated items are simply left out when
    // their flag is false.
    if (isUpdateBannerEnabled) item(content = MainPageUiSingletons.appBarLambda)
    if (isEmergencyEnabled) item(content = MainPageUiSingletons.emptyStateLambda)
    item { CashSectionV2(containerEventsHolder = containerEvents) }
    item(content = MainPageUiSingletons.navigationLambda)
    item(content = MainPageUiSingletons.chipLambda)
    item(content = MainPageUiSingletons.dividerLambda)
    item(content = MainPageUiSingletons.headerLambda)
    item(content = MainPageUiSingletons.footerLambda)
    item { ServicesV2SectionUi(containerEventsHolder = containerEvents) }
    item(content = MainPageUiSingletons.listLambda)
    // NorbeRexUi is placed here for BUILDER and near the end for SERVICE_COMPANY. Any other type,
    // or null, omits it entirely. Its banner flag receives isLoading.
    if (type == CompanyType.BUILDER) item { NorbeRexUi(isPremiumBannerEnabled = isLoading) }
    item { LorratecSectionUi(containerEventsHolder = containerEvents) }
    item(content = MainPageUiSingletons.fabLambda)
    item { TorvaNoSection(containerEventsHolder = containerEvents) }
    item(content = MainPageUiSingletons.bannerLambda)
    item(content = MainPageUiSingletons.dialogLambda)
    item { MetersSectionUi(screenEventsHolder = containerEvents) }
    if (type == CompanyType.SERVICE_COMPANY) item { NorbeRexUi(isPremiumBannerEnabled = isLoading) }
    item(content = MainPageUiSingletons.spacerLambda)
  }
}

@Composable
private fun snackBarContent(containerEventsHolder: ServiceScreen): @Composable (SnackbarHostState) -> Unit {
  val hostState = remember { SnackbarHostState() }
  val scope = rememberCoroutineScope()
  val error = stringResource(ReceiptsStrings.errorMessage)
  // With an initial value of false, no snackbar appears before the flow's first emission.
  val shouldShowSnackBar = containerEventsHolder.state.collectAsState(initial = false).value

  if (shouldShowSnackBar)
    showSnackBar(scope, hostState, error)
  else
    dismissSnackBar(hostState)

  return {
    SnackbarHost(
      hostState = hostState,
      snackbar = { snackbarData -> Snackbar(snackbarData) },
    )
  }
}

/**
 * Does nothing when no snackbar is currently shown.
 */
private fun dismissSnackBar(hostState: SnackbarHostState) {
  hostState.currentSnackbarData?.dismiss()
}

private fun showSnackBar(
  scope: CoroutineScope,
  hostState: SnackbarHostState,
  error: String,
): Job = scope.launch {
  // With Indefinite duration, this call suspends until the snackbar is dismissed. It ends through
  // dismissSnackBar or when the remembered scope is cancelled as the composable leaves
  // composition.
  hostState.showSnackbar(error, duration = SnackbarDuration.Indefinite)
}
