/*
 * Compose widgets for the top-up screen: a row of images loaded from each photo's url200, a
 * clickable card showing the selected payment type or a hint, and a toolbar with a fixed title.
 * The functions keep no state of their own. The selected PaymentTypeUi and back navigation stay
 * with the caller, which gets taps through the lambdas and recomposes with new values.
 */
package app.topup.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.beldevia.data.model.domain.Photo
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import app.payment6.toCode
import app.resources4.IconResources
import app.resources4.Strings
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import uikit.composition.toolBarWithTitles

@Composable
fun PayLogos(pics: List<Photo>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        pics.forEach { photo ->
            key(photo.url200) {
                // Each image shows a spinner while it loads, then fills a 40dp square cropped to
                // fit.
                SubcomposeAsyncImage(
                    model = photo.url200,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    loading = { CircularProgressIndicator() },
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

@Composable
fun SelectPayment(
    selectedPayType: PaymentTypeUi?,
    onPaymentSelected: () -> Unit,
) {
    // This is null when nothing is selected or the selection has no type, and that null chooses
    // the hint branch below.
    val typeText = selectedPayType?.type?.let { stringResource(it.toCode()) }
    val text = buildAnnotatedString {
        if (typeText != null) {
            append(typeText)
        } else {
            // With no type, the text reads as the hint followed by a red asterisk.
            append(stringResource(Strings.PAYMENT_TYPE_HINT))
            // Required-field marker
            withStyle(SpanStyle(color = Color.Red)) {
                append(" *")
            }
        }
    }

    // The shadow and background come after the 20dp top padding, so that gap stays outside the
    // card. The click handler comes after the 12dp inner padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
            .shadow(elevation = 4.dp, shape = ThemeShapes.sheet)
            .background(AppTheme.colors.surface, ThemeShapes.sheet)
            .padding(12.dp)
            .clickable(onClick = onPaymentSelected),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(IconResources.ICON_FIRST),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .background(AppTheme.colors.accentBackground)
                .padding(8.dp),
            tint = AppTheme.colors.accent,
        )
        Text(
            text = text,
            style = AppTheme.typography.body,
            color = AppTheme.colors.text,
            modifier = Modifier.padding(start = 12.dp),
        )
        // The weighted spacer takes the leftover width, which pushes the trailing icon to the end
        // of the row.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(IconResources.ICON_SECOND),
            contentDescription = null,
            tint = AppTheme.colors.textSecondary,
        )
    }
}

@Composable
fun TopUpToolbar(
    subtitle: String?,
    onBackClick: () -> Unit,
) {
    // The title always comes from a string resource, while the subtitle is passed through
    // unchanged, even when it is null.
    toolBarWithTitles(
        title = stringResource(Strings.TOP_UP_TITLE),
        subtitle = subtitle,
        navigationIcon = IconResources.ICON_THIRD,
        onNavigationClick = onBackClick,
    )
}
