/*
 * Builds the premise users screen as a Scaffold with a toolbar and a list. The toolbar is driven
 * by the state flow of a UsersSectionViewModel resolved through Koin. The list stacks an
 * addition-requests section above a users section. Both ids pass from the caller into the view
 * model parameters and into each section initializer. When both sections have finished loading
 * with no entries, one placeholder text takes their place.
 */
package app.premise.users2

import androidx.compose.foundation.layout.systemBars
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.requests.approval.AdditionRequestsListState
import app.requests.approval.additionRequestsItems
import ui.theme2.AppTheme
import com.beldevia.strana_android.R
import uikit.composition.Toolbar2
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import premise.users.composition.initUserSection
import premise.users.composition.usersSectionContent
import ui.EmptyListText
import ui.initAdditionRequestsSection

@Composable
private fun PremiseUsersToolbar(
    @StringRes titleRes: Int,
    subtitle: String,
    showAddIcon: Boolean,
    onNavigateClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    val title = stringResource(titleRes)
    // Passing showAddIcon as false gives a null action icon.
    val actionIcon = if (showAddIcon) R.drawable.ic_add else null
    Toolbar2(
        title = title,
        subtitle = subtitle,
        navigationIcon = R.drawable.ic_arrow_back,
        onNavigationClick = onNavigateClick,
        actionIcon = actionIcon,
        onActionClick = onActionClick,
        backgroundColor = AppTheme.colors.toolbarBackground,
    )
}

@Composable
internal fun PremiseUsersUi(
    premiseId: String?,
    accountId: String?,
) {
    // Keyed on both ids, so the parameters lambda is rebuilt only when an id changes and the same
    // instance is passed to koinViewModel across recompositions.
    val parameters = remember(premiseId, accountId) {
        { parametersOf(premiseId, accountId) }
    }
    val viewModel = koinViewModel<UsersSectionViewModel>(parameters = parameters)
    // Reading value during composition makes every new state emitted by the view model recompose
    // the toolbar, so the subtitle address and the add icon stay current.
    val viewState = viewModel.state.collectAsState().value

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            val address = viewState.address
            val enableAction = viewState.addUserIsEnabled
            PremiseUsersToolbar(
                titleRes = R.string.premise_users_title,
                subtitle = address,
                showAddIcon = enableAction,
                onNavigateClick = viewModel::goBack,
                onActionClick = { viewModel.requestUsersUpdate() },
            )
        },
    ) { paddingValues ->
        ScreenContent(paddingValues, premiseId, accountId)
    }
}

@Composable
private fun ScreenContent(paddings: PaddingValues, premiseId: String?, accountId: String?) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(paddings)

    // The sections are initialized directly from the ids, separately from the view model above.
    // The users section takes accountId before premiseId, which is the reverse of this function's
    // parameter order.
    val requestsData = initAdditionRequestsSection(premiseId)
    val usersData = initUserSection(accountId, premiseId)
    // Unchecked cast: a section returning another state type throws ClassCastException during
    // composition.
    val requestsState = (requestsData.state as AdditionRequestsListState)
    val usersState = usersData.state

    // A section counts as empty only when loading has finished and its list is empty. For example,
    // isLoading true with no requests is not empty, so the sections still render while data loads.
    val isRequestsEmpty = requestsState.run { !isLoading && requests.isEmpty() }
    val isUsersEmpty = usersState.run { !loading && data.isEmpty() }

    LazyColumn(modifier = modifier) {
        // Both sections finished loading with nothing to show: a single placeholder replaces them
        if (isUsersEmpty && isRequestsEmpty) {
            item {
                EmptyListText(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .padding(top = 20.dp)
                        .padding(horizontal = 20.dp),
                )
            }
        } else {
            // Requests are emitted before users, so they appear first in the list.
            additionRequestsItems(sectionData = requestsData)
            usersSectionContent(sectionData = usersData)
        }
    }
}
