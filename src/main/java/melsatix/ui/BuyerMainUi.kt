/*
 * Builds the buyer's main screen. A top bar shows the selected city's name from the view model
 * state, and a scrolling list holds four sections: promotions, projects, apartments and other
 * premises.
 */
package melsatix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import apartments.ApartmentsUi
import buyer.main.BuyerMainViewModel
import globalnav.GlobalNavigationTopBar
import org.koin.androidx.compose.koinViewModel
import welrimex.WelriMexUi as OtherPremisesUi
import projects.ProjectsSectionUi
import app.promo5.PromoSectionUi as PromoSection
import ui.theme2.AppTheme

@Composable
fun BuyerMainUi(
    viewModel: BuyerMainViewModel = koinViewModel()
) {
    // collectAsState recomposes this screen whenever the view model emits new state, so the
    // toolbar title follows city changes. When no city is set, the toolbar gets an empty title.
    val state = viewModel.state.collectAsState().value
    Scaffold(
        modifier = Modifier.background(AppTheme.colors.background),
        topBar = {
            GlobalNavigationTopBar(true) { _, dismiss ->
                BuyerMainToolbar(state.city?.name ?: "") {
                    // The view model is told first, then the top bar's own dismiss callback runs.
                    viewModel.dismiss()
                    dismiss()
                }
            }
        },
        content = { padding ->
            LazyColumn(contentPadding = padding) {
                // Each section is its own lazy item, so it is composed only when scrolled into
                // view. The scaffold padding keeps the list clear of the top bar.
                item {
                    PromoSection(
                        modifier = Modifier.padding(vertical = 20.dp)
                    )
                }
                item {
                    ProjectsSectionUi()
                }
                item {
                    ApartmentsUi()
                }
                item {
                    OtherPremisesUi()
                }
            }
        }
    )
}
