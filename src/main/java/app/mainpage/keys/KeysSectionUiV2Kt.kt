/*
 * Shows one keys banner on the main page, chosen from the state flow of a Koin-scoped
 * KeysBannerViewModel. While loading, a shimmer placeholder appears. Once data arrives, a complete
 * ticket record wins: it shows a reminder banner with the ticket date formatted in the ticket's
 * offset. If there is no complete ticket but service data is complete, a banner with a background
 * image appears. Both banners send clicks back to the view model with the ids taken from the
 * state.
 */
package app.mainpage.keys

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.koin.androidx.compose.getViewModel
import app.network3.FormatUtils
import app.button.Button
import app.button.ButtonSize
import banner2.IconBanner
import ui.theme2.AppTheme
import uikit.composition.ShimmerBox
import app.phonedirectory.KoinCompositionHelper
import logging.ServerStartLogHelper
import resources.R

@Composable
fun KeysSectionUiV2() {
    // The view model comes from KoinCompositionHelper.scope, and collectAsState makes every new
    // state recompose this function.
    val viewModel: KeysBannerViewModel = getViewModel(scope = KoinCompositionHelper.scope)
    val state = viewModel.getStateFlow().collectAsState().value
    val serviceId = state.data?.serviceData?.serviceId
    val serviceType = state.data?.serviceData?.serviceType
    val ticketId = state.data?.ticketData?.ticketId
    val date = state.data?.ticketData?.date
    val timeZone = state.data?.ticketData?.timeZone
    // The branch order sets priority: loading beats error, and error renders nothing. Ticket data
    // is checked before service data, so a state holding both shows only the ticket reminder.
    when {
        state.isLoading -> KeysSectionShimmer()
        state.isError -> return
        state.data?.ticketData != null && ticketId != null && date != null && timeZone != null -> {
            // Keying remember on the view model and ticket id keeps the same lambda across
            // recompositions and makes a new one only when either key changes.
            val onRememberBannerClick = remember(viewModel, ticketId) {
                { viewModel.openTicket(ticketId) }
            }
            KeyRememberBanner(date, timeZone, onRememberBannerClick)
        }
        state.data?.serviceData != null && serviceId != null && serviceType != null -> {
            val onKeyBannerClick = remember(viewModel, serviceId, serviceType) {
                { viewModel.openService(serviceId, serviceType) }
            }
            KeyBanner(onKeyBannerClick)
        }
        else -> ServerStartLogHelper.log("Data is null! STATE: $state")
    }
}

@Composable
private fun KeyRememberBanner(date: Date, timeZone: String, onClick: () -> Unit) {
    // The resource text is followed by the formatted date, and only the date gets the primary
    // colour.
    val text = buildAnnotatedString {
        append(stringResource(R.string.key_remember_banner_text))
        withStyle(AppTheme.typography.body.copy(color = AppTheme.colors.primary).toSpanStyle()) {
            append(formatTicketDate(date, timeZone))
        }
    }
    IconBanner(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        title = stringResource(R.string.key_remember_banner_title),
        text = text,
        showCloseButton = true,
        iconRes = R.drawable.ic_key_remember,
        buttonText = stringResource(R.string.key_remember_banner_button),
        onClick = onClick,
        onDismiss = onClick
    )
}

// Date is shown in the ticket's own GMT offset, e.g. "5 марта в 14:30"
private fun formatTicketDate(date: Date, timeZone: String): String {
    // The offset string is appended to "GMT", so "+03:00" becomes "GMT+03:00".
    // TimeZone.getTimeZone returns plain GMT for an ID it cannot parse. The ru locale gives
    // Russian genitive month names.
    return FormatUtils.formatWithTimeZone(
        SimpleDateFormat("d MMMM в HH:mm", Locale.forLanguageTag("ru")),
        date,
        TimeZone.getTimeZone("GMT$timeZone")
    )
}

@Composable
private fun KeysSectionShimmer() {
    // The placeholder takes the full width with 20dp inset on every side and a fixed 100dp shimmer
    // height.
    ShimmerBox(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .padding(20.dp)
            .height(100.dp),
        shape = RoundedCornerShape(4.dp)
    )
}

@Composable
private fun KeyBanner(onClick: () -> Unit) {
    BannerSurface(onClick = onClick) {
        // Weights 3f and 1f split the row, so the title and button take three quarters of the
        // width. The last quarter stays empty over the background image.
        Column(
            modifier = Modifier.weight(3f),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = stringResource(R.string.key_banner_title),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.title
            )

            // Zero content padding lines the small button's label up with the title's left edge.
            Button(
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                size = ButtonSize.SMALL,
                onClick = onClick
            ) {
                Text(text = stringResource(R.string.key_banner_button))
            }
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
private fun BannerSurface(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    // The surface background comes before the padding, so it fills the 20dp gutters. Clip and
    // clickable come after, so the rounded corners, image and click ripple stay inside the padded
    // area.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(AppTheme.colors.surface)
        .padding(horizontal = 20.dp)
        .wrapContentHeight()
        .clip(RoundedCornerShape(8.dp))
        .clickable {
            onClick()
        }
    ) {
        // With matchParentSize the image fits the size set by the Row's content and does not set
        // the Box's size itself. Crop fills that area.
        Image(
            painter = painterResource(R.drawable.bg_key_banner),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            content()
        }
    }
}
