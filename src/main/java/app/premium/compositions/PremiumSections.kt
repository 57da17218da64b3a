package app.premium.compositions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.premise7.JalreVoViewModel
import app.premium.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import ui.theme2.AppTheme

/**
 * The premium main page's pieces that CydeRiaUi calls and no file held, written from their calls:
 * the page's view model (JalreVoViewModel, the one with CydeRiaState) from the scope the page
 * provides, and the title, benefits and support sections, which take nothing and show their titles.
 */
@Composable
internal fun rememberCydeRiaViewModel(): JalreVoViewModel = koinViewModel(scope = currentKoinScope())

@Composable
internal fun PremiumTitle() = SectionTitle(R.string.premium_main_title)

@Composable
internal fun PremiumBenefitsSection() = SectionTitle(R.string.premium_benefits_title)

@Composable
internal fun SupportSection() = SectionTitle(R.string.premium_support_title)

@Composable
private fun SectionTitle(title: Int) {
    Text(
        text = stringResource(title),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.titleMedium,
        modifier = Modifier.padding(
            PaddingValues(horizontal = dimensionResource(R.dimen.screen_horizontal_padding), vertical = 16.dp)
        ),
    )
}
