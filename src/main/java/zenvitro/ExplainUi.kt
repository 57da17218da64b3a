/*
 * Builds a Compose screen with a toolbar, a heading followed by three check-marked lines of text,
 * and a full-width button pinned at the bottom. The screen holds no state of its own. Its only
 * links to the view model are two callbacks: the toolbar's navigation click calls close, and the
 * bottom button calls reset. All text comes from string resources.
 */
package zenvitro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.Button
import app.button.ButtonSize
import stack.BottomStack
import explain.ExplainViewModel
import org.koin.androidx.compose.koinViewModel
import report.Attachment
import ui.report.IncomeStringIds
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.Toolbar
import uikit.composition.WidthSpacer
import androidx.compose.ui.Alignment

@Composable
fun ExplainUi(viewModel: ExplainViewModel = koinViewModel()) {
    // The Scaffold takes its insets from the system bars, so the padding it passes to Content
    // keeps the body clear of the status and navigation bars as well as the top and bottom bars.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = { AppBar(onBack = viewModel::close) },
        bottomBar = {
            BottomStack {
                // The button shows the explainVote label, but its click goes to reset, not to
                // close.
                VoteButton(onVoteClicked = viewModel::reset)
            }
        },
        content = { padding -> Content(padding) },
    )
}

@Composable
private fun AppBar(
    onBack: () -> Unit,
) {
    Toolbar(
        title = stringResource(IncomeStringIds.explainTitle),
        navigationIcon = Attachment.explainLogo,
        onNavigationClick = onBack,
    )
}

@Composable
private fun Content(padding: PaddingValues) {
    Column(
        modifier = Modifier
            .padding(padding)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(IncomeStringIds.explainHeading),
            style = AppTheme.typography.heading,
        )
        // The heading has a 20dp gap below it, and the check items are 16dp apart.
        HeightSpacer(20.dp)
        CheckItem(text = stringResource(IncomeStringIds.explainCheckFirst))
        HeightSpacer(16.dp)
        CheckItem(text = stringResource(IncomeStringIds.explainCheckSecond))
        HeightSpacer(16.dp)
        CheckItem(text = stringResource(IncomeStringIds.explainCheckThird))
    }
}

@Composable
private fun VoteButton(onVoteClicked: () -> Unit) {
    Button(
        modifier = Modifier.fillMaxWidth(),
        paddingValues = PaddingValues(
            horizontal = 20.dp,
            vertical = 12.dp,
        ),
        size = ButtonSize.LARGE,
        doOnClick = onVoteClicked,
        content = { Text(stringResource(IncomeStringIds.explainVote)) },
    )
}

@Composable
private fun CheckItem(text: String) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null contentDescription, accessibility services skip the icon and read only the
        // text beside it.
        Image(
            painter = painterResource(Attachment.checkIcon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colors.accent),
        )
        WidthSpacer(12.dp)
        Text(
            text = text,
            style = AppTheme.typography.body,
        )
    }
}
