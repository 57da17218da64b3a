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
import app.mainpage3.LorratecSection
import meters.MetersSectionUi
import mainpage.MainPageUiState
import mainpage.PremiseSelectViewModel
import mainpage.ReceiptsStrings
import mainpage.servicesv2.ui.ServicesV2SectionUi
import norberex.NorbeRexUi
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
  // Collection pauses while the lifecycle is below started.
  val uiState: MainPageUiState = viewModel.uiState.collectAsStateWithLifecycle().value
  val snackBarContent = snackBarContent(containerEventsHolder = containerEventsHolder)
  // The scaffold gets zero window insets; the system insets are applied to the list's content
  // padding instead.
  PullRefreshScaffold(
    isRefreshing = uiState.isRefreshing,
    windowInsets = WindowInsets(0),
    onRefresh = viewModel::onPullRefresh,
    snackBarContent = snackBarContent,
    topBarContent = {
      GlobalNavigationTopBar { _, onDismiss ->
        MainPageToolbar(
          isNewToolbarEnabled = uiState.isNewToolbarEnabled,
          hasNewNotifications = uiState.hasNewNotifications,
          address = uiState.address ?: Address.Empty,
          titles = uiState.titles ?: "",
          onClickClose = {
            viewModel.navigateToNextStep()
            onDismiss()
          },
          onClickNotifications = {
            viewModel.openNotifications()
            onDismiss()
          }
        )
      }
    },
    resultContent = {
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
  // The bottom padding is tabHeight plus the scaffold's default insets, so the last items can
  // scroll out from under the tab bar and system bars.
  val contentPadding = PaddingValues(bottom = tabHeight) + ScaffoldDefaults.contentWindowInsets.asPaddingValues()
  LazyColumn(
    modifier = Modifier
      .background(AppTheme.colors.bgScreen)
      .padding(paddingValues),
    contentPadding = contentPadding
  ) {
    if (isUpdateBannerEnabled) item { AppBar() }
    if (isEmergencyEnabled) item { EmptyState() }
    item { CashSectionV2(screenEventsHolder = containerEvents) }
    item { Navigation() }
    item { Chip() }
    item { Divider() }
    item { Header() }
    item { Footer() }
    item { ServicesV2SectionUi(screenEventsHolder = containerEvents) }
    item { List() }
    // Only builders get premise selling near the top; service companies get it near the end. A
    // null type shows it in neither place.
    if (type == CompanyType.BUILDER) item { NorbeRexUi(isLoading = isLoading) }
    item { LorratecSection(segmentedContainerEvents = containerEvents) }
    item { Fab() }
    item { TorvaNoSection(containerEvents = containerEvents) }
    item { Banner() }
    item { Dialog() }
    item { MetersSectionUi(screenEventsHolder = containerEvents) }
    if (type == CompanyType.SERVICE_COMPANY) item { NorbeRexUi(isLoading = isLoading) }
    item { Spacer() }
  }
}

@Composable
private fun snackBarContent(containerEventsHolder: ServiceScreen): @Composable (SnackbarHostState) -> Unit {
  // Remembered so the same host, and any snackbar it shows, survives recomposition.
  val hostState = remember { SnackbarHostState() }
  val scope = rememberCoroutineScope()
  val error = stringResource(ReceiptsStrings.errorMessage)
  // Starts as false, so no snackbar appears before the event holder's state first emits.
  val shouldShowSnackBar = containerEventsHolder.state.collectAsState(initial = false).value

  // Runs on every recomposition: while the state is true a show is launched, and once it turns
  // false any visible snackbar is dismissed.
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

private fun dismissSnackBar(hostState: SnackbarHostState) {
  // Does nothing when no snackbar is showing.
  hostState.currentSnackbarData?.dismiss()
}

private fun showSnackBar(
  scope: CoroutineScope,
  hostState: SnackbarHostState,
  error: String,
): Job = scope.launch {
  // Indefinite duration keeps the message on screen until it is dismissed, so it stays up for as
  // long as the event holder's state remains true.
  hostState.showSnackbar(error, duration = SnackbarDuration.Indefinite)
}
