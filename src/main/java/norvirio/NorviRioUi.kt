/*
 * Builds the loyalty screen from a scaffold and a lazy list. The top bar's back button calls
 * navigateBack on the NavigationViewModel, and the list shows three sections: overview, promo code
 * entry and how-to. The caller's tag goes to the first and last of them.
 */
package norvirio

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import uikit.composition.Toolbar2
import loyalty.bonus.NavigationViewModel
import loyalty.R
import loyalty.overview.composition.overviewSection
import loyalty.promocode.ui.addPromoCodeSection
import app.loyalty.howto.howToSection

@Composable
fun NorviRioUi(
    tag: String,
    viewModel: NavigationViewModel = koinViewModel(),
) {
    // Using system bar insets as content insets makes paddingValues cover the bars and the
    // toolbar, and the LazyColumn applies them so no content sits underneath.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = { Toolbar(viewModel::navigateBack) },
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(paddingValues),
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
            reverseLayout = false,
        ) {
            // With reverseLayout false, the order of these calls is the top-to-bottom order on
            // screen.
            overviewSection(tag)
            addPromoCodeSection()
            howToSection(tag)
        }
    }
}

/**
 * The title comes from the loyalty string resource with a back icon, and a tap on that icon calls
 * onBackClick.
 */
@Composable
fun Toolbar(
    onBackClick: () -> Unit,
) {
    Toolbar2(
        title = stringResource(R.string.loyalty),
        navigationIcon = R.drawable.ic_back,
        onNavigationClick = onBackClick,
    )
}
