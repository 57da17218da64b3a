/*
 * Builds the tags on a request card: an optional request-number tag, plus status tags for either a
 * registration status or an addition-request status. Each status maps to a TagColors pair of
 * background and content colour. The extension functions bundle the label, chip style, colours,
 * corner radius and icon into a CardStatusTag. Registration tags get 20 dp corners and an end
 * icon; addition tags get 4 dp corners and no icon.
 */
package app.registration.requestcard2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import resources.AppStrings
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import com.beldevia.data.model.domain.authentication.RegistrationStatus
import com.beldevia.data.model.domain.authentication.RegistrationStatusType
import com.beldevia.data.model.domain.authentication.register.AdditionRequestStatus
import ui.theme2.AppTheme

// Тег номера заявки и цвета/лейблы статусных тегов.

@Composable
fun requestNumberTag(association: String?) {
    // A null association renders nothing, because the early return skips emitting the Tag.
    association ?: return
    Tag(
        text = association,
        tagStyle = ChipIconStyle.WithHashTag,
        color = AppTheme.colors.neutralBackground,
        cornerRadius = 20.dp,
        textColor = AppTheme.colors.textPrimary,
        textStyle = AppTheme.typography.caption,
        modifier = Modifier.padding(start = 5.dp),
    )
}

/**
 * Draws a status tag from explicit colours. The icon defaults to null, and the text always uses
 * the caption style.
 */
@Composable
fun requestStatusTag(
    text: String,
    style: ChipIconStyle,
    colors: TagColors,
    radius: Dp,
    icon: Int? = null,
) {
    Tag(
        text = text,
        tagStyle = style,
        color = colors.background,
        cornerRadius = radius,
        textColor = colors.content,
        iconRes = icon,
        textStyle = AppTheme.typography.caption,
    )
}

/**
 * Both whens must stay paired so that each status gets a matching background and content colour.
 * For example, ON_CHECK gives accentBackground with accentContent, and any status not named here
 * falls to the muted pair.
 */
@Composable
private fun toTagColors(status: RegistrationStatusType): TagColors {
    val bg = when (status) {
        RegistrationStatusType.CANCELED, RegistrationStatusType.FINISHED ->
            AppTheme.colors.neutralBackground
        RegistrationStatusType.ON_CHECK -> AppTheme.colors.accentBackground
        RegistrationStatusType.WAITING_FOR_PAYMENT -> AppTheme.colors.warningBackground
        else -> AppTheme.colors.mutedBackground
    }
    val txt = when (status) {
        RegistrationStatusType.CANCELED, RegistrationStatusType.FINISHED ->
            AppTheme.colors.neutralContent
        RegistrationStatusType.ON_CHECK -> AppTheme.colors.accentContent
        RegistrationStatusType.WAITING_FOR_PAYMENT -> AppTheme.colors.warningContent
        else -> AppTheme.colors.mutedContent
    }
    return TagColors(background = bg, content = txt)
}

/**
 * Uses the same scheme for addition requests: ACCEPTED is accent, REJECTED is warning, and
 * anything else is muted.
 */
@Composable
private fun toAdditionTagColors(status: AdditionRequestStatus): TagColors {
    val bg = when (status) {
        AdditionRequestStatus.ACCEPTED -> AppTheme.colors.accentBackground
        AdditionRequestStatus.REJECTED -> AppTheme.colors.warningBackground
        else -> AppTheme.colors.mutedBackground
    }
    val txt = when (status) {
        AdditionRequestStatus.ACCEPTED -> AppTheme.colors.accentContent
        AdditionRequestStatus.REJECTED -> AppTheme.colors.warningContent
        else -> AppTheme.colors.mutedContent
    }
    return TagColors(background = bg, content = txt)
}

/**
 * The when has no else branch, so it must list every status value and stops compiling if a new one
 * is added without a label.
 */
@Composable
private fun toLabel(status: AdditionRequestStatus): String = stringResource(
    when (status) {
        AdditionRequestStatus.ACCEPTED -> AppStrings.additionAccepted
        AdditionRequestStatus.REJECTED -> AppStrings.additionRejected
        AdditionRequestStatus.AWAITING -> AppStrings.additionAwaiting
    }
)

/**
 * Uses the status's own label text and picks the colours from its code field.
 */
@Composable
fun RegistrationStatus.toTag() = CardStatusTag(
    text = label,
    style = ChipIconStyle.WithEndIcon,
    colors = toTagColors(code),
    cornerRadius = 20.dp,
    iconRes = resources.Icons.statusTagIcon,
)

@Composable
fun AdditionRequestStatus.toAdditionTag() = CardStatusTag(
    text = toLabel(this),
    style = ChipIconStyle.NoIcon,
    colors = toAdditionTagColors(this),
    cornerRadius = 4.dp,
    iconRes = null,
)
