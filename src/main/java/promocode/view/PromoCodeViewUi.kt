/*
 * Lays out the promo code screen as a scaffold. It has a back-arrow toolbar on top, a fixed bottom
 * button, and a scrolling centered body. The body holds an image, a title and description chosen
 * by the generated flag, and the code card. Every user action goes to the view model. The arrow
 * and the bottom OK button both pop the screen, while the card's callback shows the toast.
 */
package promocode.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import stack.BottomStack
import uikit.composition.HeightSpacer
import ui.card.PromoCodeCard
import uikit.composition.Toolbar2
import org.koin.androidx.compose.getViewModel
import promocode.PromoCodeViewButton
import ui.theme2.AppTheme

/**
 * The view model defaults to one resolved through Koin's getViewModel, so callers pass only the
 * code and the flag; another instance can be supplied instead.
 */
@Composable
internal fun PromoCodeViewUi(
    promoCode: String,
    generated: Boolean,
    viewModel: PromoCodeViewModel = getViewModel(),
) {
    // System bar insets are folded into the padding values handed to the body, so the content
    // clears the status and navigation bars as well as the top and bottom bars.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        modifier = Modifier.background(AppTheme.colors.background),
        topBar = {
            PromoCodeViewToolbar(
                onBack = viewModel::popScreen,
            )
        },
        bottomBar = {
            BottomStack {
                // OK closes the screen exactly as the toolbar arrow does.
                PromoCodeViewButton(promoCode, onOkButtonClicked = viewModel::popScreen)
            }
        },
        content = { paddingValues ->
            PromoCodeViewBody(paddingValues, promoCode, generated, viewModel::showToast)
        },
    )
}

@Composable
private fun PromoCodeViewBody(
    paddingValues: PaddingValues,
    promoCode: String,
    generated: Boolean,
    onShowToast: () -> Unit,
) {
    // Scroll comes before padding, so the whole content region scrolls while the items sit inside
    // the bar padding and 20 dp side margins.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        PromoCodeImage()
        PromoCodeInfo(generated)
        // The card receives the toast callback; the message appears only when the card invokes it.
        PromoCodeCard(promoCode, onShowToast)
    }
}

@Composable
private fun PromoCodeViewToolbar(onBack: () -> Unit) {
    // With an empty title, the toolbar shows only the back arrow.
    Toolbar2(
        title = {},
        navigationIcon = {
            Icon(Icons.Filled.ArrowBack, contentDescription = null, modifier = Modifier.clickable(onClick = onBack))
        },
        backgroundColor = AppTheme.colors.toolbarBackground,
    )
}

@Composable
private fun PromoCodeImage() {
    // The image is a fixed 280 dp square and, with no content description, is skipped by
    // accessibility services.
    Image(
        painter = painterResource(id = AppTheme.images.promo_code_success),
        modifier = Modifier.size(280.dp),
        contentDescription = null,
    )
}

@Composable
private fun PromoCodeInfo(generated: Boolean) {
    HeightSpacer(24.dp)
    // A true flag selects the generated title and description strings, and a false one selects the
    // plain pair.
    Text(
        text = stringResource(if (generated) R.string.promo_code_view_title_generated else R.string.promo_code_view_title),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title,
        textAlign = TextAlign.Center,
    )
    HeightSpacer(12.dp)
    Text(
        text = stringResource(if (generated) R.string.promo_code_view_description_generated else R.string.promo_code_view_description),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.body,
        textAlign = TextAlign.Center,
    )
    // The vertical gaps total 64 dp: 24 above the title, 12 between the texts and 28 before the
    // card.
    HeightSpacer(28.dp)
}
