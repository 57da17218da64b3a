/*
 * Builds a Compose screen for one key-issue item. A scaffold's bottom bar holds save and cancel
 * buttons, and its scrollable body shows the item's image, title, text, address banner,
 * collapsible description and a date field. All data arrives as parameters, and every user action
 * is passed up through callbacks. The only local state is the remembered interaction source, the
 * description's expand and overflow flags, and the remembered date text. The nullable DateWithZone
 * does two jobs: its formatted value fills the date field, and whether it is null decides if
 * saving is allowed.
 */
package app.obvabex.composition

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.textButtonWithBadge
import app.obvabex.ui.CoroutineLaunchers
import app.obvabex.ui.ExpandIcons
import app.keyissue.KeyIssueService
import app.network.gmtZone
import app.network3.FormatUtils
import coil.compose.AsyncImage
import com.beldevia.data.model.domain.issuing_keys.DateWithZone
import java.text.SimpleDateFormat
import java.util.Locale
import uikit.composition.HeightSpacer
import uikit.composition.singleSelectField
import ui.theme2.AppTheme

/**
 * Lays out the body inside the scaffold's padding in a fixed top-to-bottom order. It reads fields
 * of keyIssueState directly and hands each click to the matching callback without acting on it.
 */
@Composable
private fun Content(
    padding: PaddingValues,
    keyIssueState: KeyIssueService,
    zone: DateWithZone?,
    onSelectedDate: () -> Unit,
    onOfficeClicked: () -> Unit,
    onPremiseClicked: () -> Unit,
    onViewImageClicked: (String) -> Unit
) {


    // Remembered so the clickable image keeps the same interaction source across recompositions.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // A small-radius ripple used only as the image's click indication.
    val ripple = ripple(radius = 4.dp)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding)
            .verticalScroll(rememberScrollState())
    ) {
        // aspectRatio(1f) forces the image into a square and Crop fills it. Because clip comes
        // before clickable, the ripple is drawn inside the rounded shape. A tap passes the same
        // image value that was loaded up to onViewImageClicked.
        AsyncImage(
            model = keyIssueState.image,
            contentDescription = null,
            modifier = Modifier
                .padding(20.dp)
                .aspectRatio(1f)
                .clip(AppTheme.shapes.medium)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple,
                    onClick = {
                        onViewImageClicked(keyIssueState.image)
                    }
                ),
            contentScale = ContentScale.Crop
        )

        HeightSpacer(12.dp)

        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            text = keyIssueState.title,
            color = AppTheme.colors.primary,
            style = AppTheme.typography.title
        )

        HeightSpacer(8.dp)

        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            text = keyIssueState.text,
            color = AppTheme.colors.secondary,
            style = AppTheme.typography.body,
        )

        // Office and premise taps are forwarded unchanged to the screen's callbacks.
        AddressBanner(
            officeInfo = keyIssueState.office,
            nortaVia = keyIssueState.premise,
            onOfficeClicked = onOfficeClicked,
            onPremiseClicked = onPremiseClicked,
        )

        // The description gets its own collapse/expand toggle; see ExpandableTextWithButton.
        ExpandableTextWithButton(text = keyIssueState.description)

        HeightSpacer(20.dp)

        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            text = stringResource(CoroutineLaunchers.DATE_TITLE),
            color = AppTheme.colors.primary,
            style = AppTheme.typography.label
        )

        HeightSpacer(16.dp)

        // The field only shows the current zone; choosing a new date is left to the caller through
        // onSelectedDate.
        SelectedDate(
            zone = zone,
            onSelectedDate = onSelectedDate
        )

        HeightSpacer(28.dp)
    }
}

/**
 * Read-only date field: it never edits the value itself, and a click only calls onSelectedDate so
 * the caller can supply a new zone.
 */
@Composable
private fun SelectedDate(
    zone: DateWithZone?,
    onSelectedDate: () -> Unit
) {
    // Keyed on zone, so the text is reformatted only when a zone that is not equal to the previous
    // one arrives. A null zone gives an empty field.
    val dateValue = remember(zone) {
        mutableStateOf(
            TextFieldValue(
                text = zone.formatDate()
            )
        )
    }

    singleSelectField(
        value = dateValue.value.text,
        title = stringResource(CoroutineLaunchers.DATE_FIELD_LABEL),
        modifier = Modifier
            .padding(horizontal = 20.dp),
        iconRes = AppTheme.images.dropdownIcon,
        iconEnd = true,
        onClick = onSelectedDate
    )
}

/**
 * Public entry point. The caller owns loading, the item and the selected zone, and gets back every
 * user action as a callback.
 */
@Composable
fun ApplicationKeysUi(
    isLoading: Boolean,
    keyIssueState: KeyIssueService,
    onSelectedDate: () -> Unit,
    zone: DateWithZone?,
    onSaveClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onOfficeClicked: () -> Unit,
    onPremiseClicked: () -> Unit,
    onViewImageClicked: (String) -> Unit
) {
    // zone != null is the only condition passed as isDateSelected, so a null zone keeps Save
    // disabled.
    Scaffold(
        bottomBar = {
            Buttons(
                isLoading = isLoading,
                isDateSelected = zone != null,
                onSaveClicked = onSaveClicked,
                onCancelClicked = onCancelClicked
            )
        },
    ) { paddingValues ->
        Content(
            padding = paddingValues,
            keyIssueState = keyIssueState,
            zone = zone,
            onSelectedDate = onSelectedDate,
            onOfficeClicked = onOfficeClicked,
            onPremiseClicked = onPremiseClicked,
            onViewImageClicked = onViewImageClicked,
        )
    }
}

/**
 * Save is enabled only when a date is chosen and nothing is loading, and it shows the loading
 * state. Cancel has no enabled condition, so it stays clickable during loading.
 */
@Composable
private fun Buttons(
    isLoading: Boolean,
    isDateSelected: Boolean,
    onSaveClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        textButtonWithBadge(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(CoroutineLaunchers.SAVE),
            isLoading = isLoading,
            size = ButtonSize.LARGE,
            style = ButtonStyle.PRIMARY,
            enabled = isDateSelected && !isLoading,
            onClick = onSaveClicked
        )

        HeightSpacer(8.dp)

        textButtonWithBadge(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(CoroutineLaunchers.CANCEL),
            size = ButtonSize.LARGE,
            style = ButtonStyle.SECONDARY,
            onClick = onCancelClicked
        )
    }

}

/**
 * Formats in Russian locale, in the time zone that gmtZone derives from the zone's timeZone. HH is
 * 24-hour with a leading zero, so 9:05 in the evening prints as 21:05 and 9:05 in the morning as
 * 09:05. A new formatter is created on every call.
 */
private fun DateWithZone?.formatDate(): String {
    val format = SimpleDateFormat(
        "d MMMM, EE, HH:mm",
        Locale.forLanguageTag("ru")
    )
    // A null receiver skips formatting entirely and leaves formatted null.
    val formatted = this?.let { zone ->
        with(FormatUtils) {
            format.formatWithTimeZone(
                date = zone.date,
                zone = zone.timeZone.gmtZone()
            )
        }
    }
    // A null result becomes an empty string, which the date field shows as no selection.
    return formatted.orEmpty()
}

/**
 * Shows the description at most 3 lines tall with an ellipsis until the user expands it. The
 * toggle appears only when the collapsed text is actually cut off.
 */
@Composable
private fun ExpandableTextWithButton(
    modifier: Modifier = Modifier,
    text: String
) {
    // Neither flag is keyed on text, so the expanded state carries over if a different description
    // is passed in.
    var isExpanded by remember { mutableStateOf(false) }
    // Set from layout results rather than computed, so it is false on the first frame and becomes
    // true after the first layout that overflows.
    var isOverflowing by remember { mutableStateOf(false) }

    val buttonText = stringResource(
        if (isExpanded) CoroutineLaunchers.SHOW_LESS else CoroutineLaunchers.SHOW_MORE
    )

    val buttonIcon = if (isExpanded) ExpandIcons.COLLAPSE else ExpandIcons.EXPAND

    Column(
        modifier = modifier.padding(horizontal = 20.dp)
    ) {
        Text(
            text = stringResource(CoroutineLaunchers.DESCRIPTION_LABEL),
            color = AppTheme.colors.primary,
            style = AppTheme.typography.subtitle
        )

        HeightSpacer(8.dp)

        // When expanded, maxLines is Int.MAX_VALUE, so hasVisualOverflow turns false. That is why
        // the visibility check below also accepts isExpanded; without it, the toggle would vanish
        // right after expanding.
        Text(
            text = text,
            modifier = modifier.fillMaxWidth(),
            color = AppTheme.colors.secondary,
            style = AppTheme.typography.body,
            maxLines = if (isExpanded) Int.MAX_VALUE else 3,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { textLayoutResult ->
                isOverflowing = textLayoutResult.hasVisualOverflow
            }
        )

        // The toggle is shown only when the collapsed text is cut off, or while expanded
        if (isOverflowing || isExpanded) {
            HeightSpacer(10.dp)

            // The whole row, text and icon together, is the tap target that flips isExpanded.
            Row(
                modifier = modifier
                    .clickable { isExpanded = !isExpanded },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = buttonText,
                    color = AppTheme.colors.accent,
                    style = AppTheme.typography.button
                )

                // contentDescription is null because the text beside the icon already names the
                // action.
                Icon(
                    painter = painterResource(id = buttonIcon),
                    contentDescription = null,
                    tint = AppTheme.colors.accent
                )
            }
        }
    }
}
