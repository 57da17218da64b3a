/*
 * Builds a Compose screen that shows HTML instructions, a checklist card and a formatted
 * availability date, with a top bar and a bottom action button. NorleRiaGuideUi gets its view
 * model from Koin, passing its four arguments in as parameters, and collects the view model's
 * uiState. The date and time zone shown on screen come from that state, while the HTML comes
 * straight from the instructionText argument. Data passes down through GuideContent to HtmlText
 * and CheckListSection, which renders CheckListCard and AvailableDateInfo. Clicks travel back up
 * as callbacks into view model methods.
 */
package guide

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import norleria.NorleRiaGuideViewModel
import norleria.R
import buttons.ActionButton
import buttons.ButtonSize
import app.html.ClickableCard
import uikit.composition.HorizontalSpacer
import app.html.TopAppBar
import uikit.composition.VerticalSpacer
import stack.BottomStack
import dateformat.DateFormatter
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.sufficientlysecure.htmltextview.HtmlTextView
import theme.AppTheme
import timezone.toTimeZone
import java.util.Date

@Composable
private fun GuideContent(
    paddingValues: PaddingValues,
    htmlText: String,
    date: Date,
    timeZone: String,
    onContactButtonClicked: () -> Unit,
) {
    // Padding is applied in order: scaffold insets first, then 20dp at the sides, then scrolling,
    // so the HTML and checklist scroll together inside both paddings.
    Column(
        modifier =
            Modifier
                .padding(paddingValues)
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState()),
    ) {
        HtmlText(htmlText)
        VerticalSpacer(32.dp)
        CheckListSection(date, timeZone, onContactButtonClicked)

        VerticalSpacer(16.dp)
    }
}

@Composable
private fun HtmlText(htmlText: String) {
    // The theme color is converted to an ARGB int because the Android view takes an int color.
    val textColor = AppTheme.colors.onSurface.toArgb()

    // The factory builds the HtmlTextView once per view instance, so text size, spacing and color
    // are set only then. The update block runs after creation and again on recomposition,
    // resetting the HTML each time.
    AndroidView(
        factory = { context ->
            HtmlTextView(context).apply {
                textSize = 16f
                setLineSpacing(0f, 1.2f) // linespacing 20%
                setTextColor(textColor)
            }
        },
        update = {
            it.setHtml(htmlText)
        },
        modifier = Modifier.fillMaxHeight(),
    )
}

@Suppress("ParameterName", "LongMethod")
@Composable
fun NorleRiaGuideUi(
    ticketId: String,
    instructionText: String,
    availableDate: Date,
    timeZone: String,
) {
    // Three of the four parameters are Strings, so their order here must match the order in which
    // the view model's Koin definition reads them.
    val viewModel =
        koinViewModel<NorleRiaGuideViewModel>(
            parameters = {
                parametersOf(
                    ticketId,
                    instructionText,
                    availableDate,
                    timeZone,
                )
            },
        )
    // Collection pauses while the lifecycle is below STARTED. The latest date and time zone are
    // kept for the content below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Passing systemBars as content insets makes the padding handed to the content lambda cover
    // the system bars as well as the top and bottom bars.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = stringResource(R.string.apartment_check_title),
                navigationIcon = R.drawable.ic_close,
                onNavigationClick = viewModel::onBackClicked,
            )
        },
        bottomBar = {
            BottomStack {
                // One modifier is shared by the button: full width, with side padding from a
                // dimension resource and 4dp above and below.
                val modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(R.dimen.button_horizontal_padding),
                            vertical = 4.dp,
                        )

                // This button and the top bar's close icon both call onBackClicked.
                ActionButton(
                    text = stringResource(R.string.apartment_check_button),
                    modifier = modifier,
                    size = ButtonSize.LARGE,
                    onClick = viewModel::onBackClicked,
                )
            }
        },
    ) { padding ->
        GuideContent(
            paddingValues = padding,
            htmlText = instructionText,
            date = uiState.date,
            timeZone = uiState.timeZone,
            onContactButtonClicked = viewModel::openChecklistPremise,
        )
    }
}

@Suppress("ParameterName")
@Composable
fun AvailableDateInfo(
    date: Date,
    timeZone: String,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_calendar),
            contentDescription = null,
            tint = AppTheme.colors.iconSecondary,
        )
        HorizontalSpacer(6.dp)
        // The date is formatted in the zone parsed from the timeZone string, then placed into the
        // string resource's format argument.
        Text(
            text =
                stringResource(
                    R.string.apartment_check_date,
                    DateFormatter.formatDate(date, timeZone.toTimeZone()),
                ),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.textSecondary,
        )
    }
}

@Composable
private fun CheckListCard(onClick: () -> Unit) {
    // The content lambda is empty, so the card shows only its shape and 3dp elevation, and the
    // whole surface calls onClick.
    ClickableCard(
        onClick = onClick,
        shape = AppTheme.shapes.medium,
        elevation = 3.dp,
    ) {}
}

@Composable
private fun CheckListSection(
    date: Date,
    timeZone: String,
    onContactButtonClicked: () -> Unit,
) {
    Column(
        modifier = Modifier,
    ) {
        Text(
            text = stringResource(R.string.apartment_check_list_title),
            style = AppTheme.typography.titleMedium,
            color = AppTheme.colors.textPrimary,
        )
        VerticalSpacer(12.dp)
        // In NorleRiaGuideUi this callback is the view model's openChecklistPremise.
        CheckListCard(
            onClick = onContactButtonClicked,
        )
        VerticalSpacer(16.dp)
        AvailableDateInfo(date, timeZone)
    }
}
