/*
 * Shows the main lorratec screen as a Scaffold driven by a PremiseViewModel, which comes from Koin
 * unless the caller passes one. The view model's state supplies the toolbar subtitle, and the back
 * icon calls its goBack. The body comes from LorratecMainComposables, which receives the system
 * bar insets as its padding.
 */
package app.lorratec.cell

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.premises.PremiseViewModel
import app.premises.R
import org.koin.androidx.compose.koinViewModel
import uikit.composition.toolBarWithTitles

@Composable
fun LorratecMainScreen(
    premiseViewModel: PremiseViewModel = koinViewModel()
) {
    // collectAsState recomposes the screen each time the state flow emits, and .value reads the
    // current snapshot.
    val state = premiseViewModel.state.collectAsState().value

    // A null state title becomes an empty subtitle through orEmpty.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            LorratecToolbar(
                title = state.title.orEmpty(),
                onBackClick = premiseViewModel::goBack
            )
        },
        content = LorratecMainComposables.bodyContent
    )
}

@Composable
private fun LorratecToolbar(
    title: String,
    onBackClick: () -> Unit
) {
    // The fixed lorratec title goes on top, and the state title is shown as the subtitle.
    toolBarWithTitles(
        title = stringResource(R.string.lorratec_title),
        subtitle = title,
        navigationIcon = R.drawable.ic_back,
        onNavigationClick = onBackClick
    )
}
