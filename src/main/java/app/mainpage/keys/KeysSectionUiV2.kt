/*
 * Renders the keys section of the main page from two flows of KeysBannerViewModel: a section state
 * that picks which card to draw, and a nullable premise flag that hides the section when true and
 * also sets the outer padding. KeysSectionUiV2 is the only public entry point. It maps each
 * KeysState variant to a private composable: a shimmer, a reminder banner with a date, a service
 * banner, or a readiness card with a progress bar. The variants that show nothing are logged
 * instead. Click handlers call back into the view model, and every drawn variant gets the same
 * padding, computed once per composition.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.events.gmtZone
import banner2.IconBanner
import app.button.Button
import app.button.ButtonSize
import com.beldevia.data.model.domain.main_page.ReadinessStatusData
import app.html.BrushBox
import uikit.composition.HeightSpacer
import uikit.composition.VerticalSpacer
import components.WeightSpacer
import app.network3.FormatUtils
import java.util.Date
import keysection.KeysState
import app.construction.BuildType
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import resources.R
import theme.AppTheme
import theme.shapes

@Composable
fun KeysSectionUiV2() {
    val viewModel: KeysBannerViewModel = koinViewModel()
    // Both flows are read with collectAsState, so any new emission from either flow recomposes the
    // whole section.
    val state = viewModel.sectionFlow.collectAsState().value
    val premiseVisible = viewModel.bannerFlow.collectAsState().value
    // A known premise flag adds bottom spacing, otherwise symmetric vertical padding is used
    val padding = if (premiseVisible != null) {
        PaddingValues(
            start = dimensionResource(id = R.dimen.section_horizontal_padding),
            end = dimensionResource(id = R.dimen.section_horizontal_padding),
            bottom = 40.dp
        )
    } else {
        PaddingValues(
            horizontal = dimensionResource(id = R.dimen.section_horizontal_padding),
            vertical = 20.dp
        )
    }

    when {
        // Only an explicit true hides the section, and it does so before the state is checked. A
        // false or null flag falls through to the state branches.
        premiseVisible == true -> {
            Logger.log("key section not visible")
        }

        state is KeysState.Loading -> {
            KeysSectionShimmer(padding)
        }

        // Error and None only write a log line and draw nothing, so the section takes no space in
        // either case.
        state is KeysState.Error -> {
            Logger.log("Section keys v2 is error STATE: $state")
        }

        state is KeysState.Ticket -> {
            val keysState = state as KeysState.Ticket
            // The timeZone string is passed as the banner's text parameter, and the banner turns
            // it into a zone for formatting the date.
            KeyRememberBanner(
                date = keysState.date,
                text = keysState.timeZone,
                contentPadding = padding,
                onClick = remember(viewModel, state) {
                    { viewModel.openTicket(state.ticketId) }
                }
            )
        }

        state is KeysState.Service -> {
            KeyBanner(
                contentPadding = padding,
                onClick = remember(viewModel, state) {
                    { viewModel.navigateToService(state.serviceId, state.serviceType) }
                }
            )
        }

        state is KeysState.Readiness -> {
            val readinessState = state as KeysState.Readiness
            // The padding is applied inside the card, so it sits around both the header and the
            // inner surface.
            ReadinessStatusCard(
                data = readinessState.data,
                status = readinessState.status,
                contentPadding = padding
            )
        }

        state is KeysState.None -> {
            Logger.log("Data is null! STATE: $state")
        }
    }
}

@Composable
private fun ReadinessStatusCard(
    data: ReadinessStatusData,
    status: BuildType,
    contentPadding: PaddingValues
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = AppTheme.colors.background
            )
            .padding(contentPadding)
    ) {
        Header()
        VerticalSpacer(16.dp)
        Column(
            modifier = Modifier
                .background(
                    color = AppTheme.colors.surface,
                    shape = shapes.medium
                )
                .padding(
                    horizontal = 12.dp,
                    vertical = 16.dp
                )
        ) {
            ValueItems(
                status = status,
                constructionProgress = data.constructionProgress,
                constructionDate = data.constructionDate
            )
            VerticalSpacer(12.dp)
            // The same constructionProgress value feeds both the percent text and the bar, so the
            // two always agree.
            ReadinessStatusProgress(progress = data.constructionProgress)
        }
    }
}

@Composable
private fun ReadinessStatusProgress(
    progress: Int
) {
    // Progress is taken as a whole percent and scaled into a fraction, for example 45 becomes
    // 0.45f.
    LinearProgressIndicator(
        progress = progress / 100f,
        modifier = Modifier
            .fillMaxWidth()
            .height(6.dp)
            .clip(shapes.medium),
        color = AppTheme.colors.accent,
        trackColor = AppTheme.colors.neutral.copy(alpha = 0.2f)
    )
}

/**
 * Shows a caption title from a string resource above a larger value. The horizontal parameter
 * aligns the two texts within the column.
 */
@Composable
private fun ValueItem(
    titleRes: Int,
    value: String,
    horizontal: Alignment.Horizontal = Alignment.Start
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontal
    ) {
        Text(
            text = stringResource(
                id = titleRes
            ),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
        )
        VerticalSpacer(4.dp)
        Text(
            text = value,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.subtitle
        )
    }
}

@Composable
private fun ValueItems(status: BuildType, constructionProgress: Int, constructionDate: Date?) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Both titles come from resource ids carried by the BuildType, so the labels change with
        // the status while the values stay the same. The progress is shown with a space before the
        // sign, for example 45 gives "45 %".
        ValueItem(
            titleRes = status.titleResId,
            value = "$constructionProgress %",
            horizontal = Alignment.Start,
        )
        // The weighted spacer takes all the free width, which pushes the date item to the right
        // edge of the row.
        WeightSpacer(1f)
        ValueItem(
            titleRes = status.descriptionResId,
            value = constructionDate?.let { with(FormatUtils) { it.formatDayMonthYear() } } ?: "",
            horizontal = Alignment.End,
        )
    }
}

/**
 * The modifier order matters here. The background is painted under the padding, and then clip and
 * clickable apply only to the inner box, so taps on the padding area do nothing and only the inner
 * box gets rounded corners.
 */
@Composable
private fun BannerSurface(
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 20.dp
    ),
    onClick: () -> Unit,
    content: @Composable (RowScope.() -> Unit)
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.background
            )
            .padding(contentPadding)
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() }
    ) {
        // The image fills the box behind the Row, and Crop scales it to cover the whole box
        // whatever the content height is.
        Image(
            painter = painterResource(id = R.drawable.keys_banner_background),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // The content runs in RowScope, so callers can give their children weights, as
            // KeyBanner does.
            content()
        }
    }
}

@Composable
private fun Header() {
    Text(
        text = stringResource(
            id = R.string.keys_section_header,
        ),
        style = AppTheme.typography.subtitle,
        color = AppTheme.colors.textPrimary,
    )
    HeightSpacer(8.dp)
}

@Composable
private fun KeyBanner(
    contentPadding: PaddingValues,
    onClick: () -> Unit
) {
    BannerSurface(
        contentPadding = contentPadding,
        onClick = onClick,
    ) {
        // Weight 3 here against weight 1 on the spacer below gives the text and button three
        // quarters of the row width, and leaves the right quarter free over the background image.
        Column(
            modifier = Modifier
                .weight(3f),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = stringResource(
                    id = R.string.keys_banner_text
                ),
                style = AppTheme.typography.body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The button and the surrounding surface call the same onClick, so tapping either one
            // does the same thing.
            Button(
                paddingValues = PaddingValues(),
                size = ButtonSize.SMALL,
                doOnClick = onClick,
                content = {
                    Text(text = stringResource(id = R.string.keys_banner_button))
                },
            )
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
private fun KeyRememberBanner(
    date: Date,
    text: String,
    contentPadding: PaddingValues,
    onClick: () -> Unit
) {
    // The zone is derived from the string on every composition. It is used only to format the date
    // below.
    val tz = text.gmtZone()
    // Builds a single text: the reminder title, followed directly by the formatted date in caption
    // style with the accent color. The variable name does not reflect what it holds.
    val inProgress = buildAnnotatedString {
        append(stringResource(
            id = R.string.keys_remember_title
        ))
        withStyle(
            AppTheme.typography.caption.copy(color = AppTheme.colors.accent).toSpanStyle()
        ) {
            append(with(FormatUtils) { date.formatDateTime(tz) })
        }
    }

    IconBanner(
        modifier = Modifier
            .background(
                color = AppTheme.colors.background
            )
            .padding(contentPadding),
        title = stringResource(
            id = R.string.keys_remember_service,
        ),
        text = inProgress,
        isCard = true,
        iconRes = R.drawable.ic_keys,
        buttonText = stringResource(
            id = R.string.keys_remember_price
        ),
        onClick = onClick,
        onButtonClick = onClick
    )
}

@Composable
private fun KeysSectionShimmer(contentPadding: PaddingValues) {
    // The height is applied after the padding, so it sizes the inner placeholder. The total height
    // is 100dp plus the vertical padding chosen by the caller.
    BrushBox(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.background)
            .padding(contentPadding)
            .height(100.dp),
        shape = RoundedCornerShape(4.dp)
    )
}
