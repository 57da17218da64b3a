/*
 * Renders a screen listing company requisites as title and value pairs, driven by the view model's
 * state. ElteLioUi reads that state and places a toolbar wired to the view model's back handler
 * above a content area. While the state reports loading, the content area shows ElteLioShimmer;
 * otherwise ElteLioContent lays the requisites out in a scrolling list.
 */
package eltelio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import company.requisites.ElteLioViewModel
import com.beldevia.data.model.domain.company_requisites.CompanyRequisite
import ui.theme2.AppTheme
import uikit.composition.VerticalSpacer

/**
 * Stacks one requisite's title, in the secondary text color, above its value, in the primary
 * color.
 */
@Composable
private fun CompanyRequisiteItem(
    requisite: CompanyRequisite,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        Text(
            text = requisite.title,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body1
        )
        VerticalSpacer(8.dp)
        Text(
            text = requisite.value,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1
        )
    }
}

@Composable
private fun ElteLioContent(
    paddingValues: PaddingValues,
    list: List<CompanyRequisite>
) {
    // The Scaffold padding is applied outside the list, while the 20dp content padding sits inside
    // the scrolling area and scrolls with the items.
    LazyColumn(
        modifier = Modifier.padding(paddingValues),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // An empty list draws no rows.
        items(list) { requisite ->
            CompanyRequisiteItem(requisite)
        }
    }
}

@Composable
fun ElteLioUi(
    viewModel: ElteLioViewModel
) {
    // Reading the collected value makes this composable recompose on each new state.
    val state = viewModel.state.collectAsState().value

    // Limiting content insets to the navigation bars means the content padding covers the top bar
    // and the bottom navigation bar.
    Scaffold(
        contentWindowInsets = WindowInsets.navigationBars,
        topBar = {
            ElteLioToolbar(
                onBackClicked = viewModel::onBackClicked,
            )
        },
        content = { paddingValues ->
            if (state.isLoading) {
                ElteLioShimmer(paddingValues)
            } else {
                ElteLioContent(paddingValues, state.requisites)
            }
        }
    )
}
