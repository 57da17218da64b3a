/*
 * Renders a screen for one plan held by DalriNixViewModel. The view model's screenState is read as
 * Compose state, so each new plan it emits redraws the screen. A Scaffold places the toolbar above
 * the body, and the back tap goes to viewModel.onBack. The body shows the plan's image from its
 * url and its name below it. Tapping the image hands the plan to viewModel.openMap.
 */
package app.dalrinix.ui2

import app.dalrinix.ui.DalriNixViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.object_plan.DalriNix
import coil.compose.AsyncImage
import ui.theme2.AppTheme
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.clickable

@Composable
private fun DalriNixBody(
    paddingValues: PaddingValues,
    plan: DalriNix,
    onPlanClick: (DalriNix) -> Unit,
) {
    // Scaffold padding comes first so content clears the bars, then a further 38dp is added on
    // each side.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .padding(horizontal = 38.dp)
    ) {
        // weight(1f) lets the image take all height the name leaves free; contentDescription null
        // means accessibility services skip it.
        AsyncImage(
            model = plan.url,
            contentDescription = null,
            modifier = Modifier
                .clickable { onPlanClick(plan) }
                .weight(1f)
                .padding(vertical = 8.dp)
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = plan.name,
            modifier = Modifier
                .padding(bottom = 40.dp)
                .align(Alignment.CenterHorizontally),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.titleText
        )
    }
}

@Composable
fun DalriNixUi(viewModel: DalriNixViewModel) {
    val plan = viewModel.screenState.collectAsState().value
    // Using systemBars insets makes paddingValues include the status and navigation bar sizes.
    androidx.compose.material.Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            DalriNixToolbar(onBackClicked = viewModel::onBack)
        },
        content = { paddingValues ->
            DalriNixBody(
                paddingValues = paddingValues,
                plan = plan,
                onPlanClick = viewModel::openMap
            )
        }
    )
}
