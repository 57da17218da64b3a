/*
 * Draws the main page's premise section as a Compose column: an image header with a caption, short
 * notification chips and a row of action buttons. PremiseSectionUi collects the view model's state
 * flow and maps each state to the stateless PremiseSectionLayout. PremiseSectionLayout passes its
 * data and click lambdas down to Header, Notifications and Buttons. While the state is Initial,
 * the layout gets null data and loading true, so each piece shows its shimmer placeholder. Failed
 * and Disabled draw nothing, and clicks reach the view model only through the lambdas given in the
 * Ready branch.
 */
package app.mainpage.premise2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.beldevia.data.model.domain.main_page.Accident
import com.beldevia.data.model.domain.main_page.PremiseSectionData
import com.beldevia.data.model.domain.main_page.ShortNotification
import components.SpacerShimmer
import uikit.composition.WidthSpacer
import uikit.composition.shimmer
import logging.Logger2
import notification.mapping.PremiseSectionState
import notification.mapping.toStyle
import org.koin.androidx.compose.getViewModel
import resources.R
import ui.theme2.ThemeShapes as AppShapes
import ui.theme2.AppTheme
import app.ids.CompanyActions.callPhone

@Composable
private fun Header(
    loading: Boolean,
    data: PremiseSectionData?,
) {
    // With null data the caption is empty; otherwise it joins the company and complex names with a
    // bullet, e.g. "A • B".
    val companyName = data?.let { "${it.companyName} \u2022 ${it.residentialComplexName}" }.orEmpty()
    // A missing url becomes an empty model string rather than null.
    val companyUrl = data?.url.orEmpty()
    data?.premiseName

    Column {
        // The image height follows its width at 2.5:1, so a 330dp wide image is 132dp tall, the
        // same height given to shimmer for the loading state.
        AsyncImage(
            modifier =
            Modifier
                .aspectRatio(2.5f)
                .shimmer(loading, height = 132.dp)
                .align(Alignment.CenterHorizontally),
            model = companyUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        Spacer(modifier = Modifier.size(16.dp))

        // The caption is empty until data arrives; shimmer gets explicit sizes and the small theme
        // shape for the loading state.
        Text(
            modifier = Modifier.shimmer(loading, 269.dp, 13.dp, AppShapes.small),
            text = companyName,
            color = AppTheme.colors.textTertiary,
            style = AppTheme.typography.titleSmall,
        )
    }
}

@Composable
private fun Notification(notification: ShortNotification) {
    // One style object, chosen by the type code, supplies background, icon, icon tint and text
    // colour, so all four match for a given type.
    val style = notification.typeCode.toStyle()

    // Modifier order matters: the outer padding spaces the chips apart, the clip comes before
    // background so the fill gets 20dp rounded corners, and the inner padding sits inside the
    // coloured pill.
    Row(
        modifier =
        Modifier
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(style.background())
            .padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        Image(
            painter = painterResource(id = style.icon()),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(style.iconTint()),
        )

        Text(
            modifier = Modifier.padding(start = 4.dp).align(Alignment.CenterVertically),
            style = AppTheme.typography.bodyMedium,
            text = notification.text,
            color = style.textColor(),
        )
    }
}

@Composable
private fun Notifications(
    loading: Boolean,
    shortNotifications: List<ShortNotification>?,
) {
    // A null list is treated the same as an empty one.
    val notifications = shortNotifications.orEmpty()

    when {
        // With no notifications nothing is emitted, not even the trailing 16dp spacer, so the
        // buttons follow the header spacer directly.
        notifications.isEmpty() -> Unit

        else -> {
            Column {
                // While loading, a single 130×24 circular placeholder stands in for the whole list
                // rather than one per notification.
                if (loading) {
                    SpacerShimmer(
                        width = 130.dp,
                        height = 24.dp,
                        shape = CircleShape,
                    )
                } else {
                    notifications.forEach { notification ->
                        Notification(notification)
                    }
                }
            }

            // This gap between notifications and buttons exists only when the list is non-empty.
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}

@Composable
private fun InfoButton(
    accident: Accident?,
    loading: Boolean,
    premiseButtonName: String,
    onInfo: (String) -> Unit,
) {
    // A tap hands the button's own label to onInfo, so the receiver identifies the target by that
    // text. The width is 40% of the row when an accident button is present and 50% otherwise; the
    // weighted buttons share what remains.
    PremiseButton(
        onClick = { onInfo(premiseButtonName) },
        text = premiseButtonName,
        iconRes = R.drawable.ic_premise_info,
        iconTint = AppTheme.colors.accentIcon,
        background = AppTheme.colors.surface,
        textColor = AppTheme.colors.textPrimary,
        modifier = Modifier.fillMaxWidth(if (accident != null) 0.4f else 0.5f),
        loading = loading,
    )
}

@Composable
private fun RowScope.CamerasButton(
    loading: Boolean,
    onCameras: () -> Unit,
) {
    // weight needs a RowScope, which is why this is a RowScope extension; it splits the space
    // equally with the accident button.
    PremiseButton(
        onClick = onCameras,
        text = stringResource(R.string.cameras),
        iconRes = R.drawable.ic_cameras,
        iconTint = AppTheme.colors.accentIcon,
        background = AppTheme.colors.surface,
        textColor = AppTheme.colors.textPrimary,
        modifier = Modifier.weight(1f),
        loading = loading,
    )
}

// Opens the accident service when known, otherwise calls the accident phone.
private fun onAccidentClick(
    accident: Accident,
    onAccident: (String) -> Unit,
    context: Context,
) {
    // A service id takes precedence over a phone number. If both are null, only a warning is
    // logged and the tap has no visible effect.
    val serviceId = accident.serviceId
    val phone = accident.phone
    if (serviceId != null) {
        onAccident(serviceId)
        return
    }
    if (phone != null) {
        callPhone(context, phone)
        return
    }
    Logger2.warn("Accident filled incorrect")
}

@Composable
private fun RowScope.AccidentButton(
    accident: Accident,
    onAccident: (String) -> Unit,
    loading: Boolean,
) {
    // The context is captured for callPhone, which needs it to place the call.
    val context = LocalContext.current

    // Keyed on accident, the lambda is rebuilt only when the accident changes, so onAccident and
    // context stay as captured for that accident.
    val onClick = remember(accident) {
        { onAccidentClick(accident, onAccident, context) }
    }

    // The gap is emitted together with the button, so it only appears when an accident exists.
    WidthSpacer(8.dp)

    PremiseButton(
        onClick = onClick,
        text = stringResource(R.string.apartment),
        iconRes = R.drawable.ic_accident,
        iconTint = AppTheme.colors.textSecondary,
        background = AppTheme.colors.accentSurface,
        textColor = AppTheme.colors.textSecondary,
        modifier = Modifier.weight(1f),
        loading = loading,
    )
}

@Composable
private fun Buttons(
    loading: Boolean,
    data: PremiseSectionData?,
    onInfo: (String) -> Unit,
    onCameras: () -> Unit,
    onAccident: (String) -> Unit,
) {
    // With null data, accident is null; there is then no accident button and the info button takes
    // half the width.
    val accident = data?.accident
    val premiseButtonName = data?.premiseButtonName.orEmpty()

    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        InfoButton(
            accident = accident,
            loading = loading,
            premiseButtonName = premiseButtonName,
            onInfo = onInfo,
        )
        // The inner Row provides the RowScope that CamerasButton and AccidentButton need for their
        // weights.
        Row {
            WidthSpacer(8.dp)

            CamerasButton(loading = loading, onCameras = onCameras)

            // The accident button and its leading spacer are composed only for a non-null
            // accident.
            accident?.let {
                AccidentButton(
                    accident = it,
                    onAccident = onAccident,
                    loading = loading,
                )
            }
        }
    }
}

@Composable
private fun PremiseButton(
    modifier: Modifier = Modifier,
    loading: Boolean,
    text: String,
    textColor: Color,
    iconRes: Int,
    iconTint: Color,
    background: Color,
    onClick: () -> Unit,
) {
    // The caller's width modifier is applied first, then full height and the clip, with shimmer
    // after the clip so the placeholder takes the button shape; zero elevation keeps the button
    // flat.
    Button(
        onClick = onClick,
        modifier =
        modifier
            .fillMaxHeight()
            .clip(AppShapes.button)
            .shimmer(loading),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
        colors = ButtonDefaults.buttonColors(containerColor = background),
        contentPadding = PaddingValues(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 12.dp),
    ) {
        // The label sits above the icon. One line with an ellipsis keeps a long title from making
        // the button taller.
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = text,
                modifier = Modifier,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.labelMedium,
            )

            // The fixed 20dp gap keeps the icon at the same offset in every button, whatever the
            // label length.
            Spacer(modifier = Modifier.size(20.dp))

            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconTint,
            )
        }
    }
}

@Composable
private fun PremiseSectionLayout(
    data: PremiseSectionData? = null,
    loading: Boolean = false,
    onInfo: (String) -> Unit = {},
    onCameras: () -> Unit = {},
    onAccident: (String) -> Unit = {},
) {
    // Padding comes after background, so the colour reaches the edges while the content is inset
    // by 20dp.
    Column(
        modifier = Modifier.fillMaxWidth().background(AppTheme.colors.background).padding(20.dp),
    ) {
        Header(loading, data)
        // This spacer always follows the header, whether or not notifications are shown.
        Spacer(modifier = Modifier.size(16.dp))
        Notifications(
            loading = loading,
            shortNotifications = data?.shortNotifications,
        )
        Buttons(
            loading = loading,
            data = data,
            onCameras = onCameras,
            onInfo = onInfo,
            onAccident = onAccident,
        )
    }
}

@Composable
fun PremiseSectionUi() {
    // The view model is resolved through Koin, and its stateFlow is collected as Compose state so
    // each new emission recomposes this function.
    val vm = getViewModel<PremiseSectionViewModel>()
    val state by vm.stateFlow.collectAsState()

    when (val current = state) {
        PremiseSectionState.Initial -> {
            // Initial passes no callbacks, so the layout's default no-op lambdas make taps during
            // loading do nothing.
            PremiseSectionLayout(loading = true, data = null)
        }
        is PremiseSectionState.Ready -> {
            // Only the Ready state wires clicks to the view model's methods, passing method
            // references directly.
            PremiseSectionLayout(
                loading = false,
                data = current.data,
                onInfo = vm::openByTitle,
                onCameras = vm::goBack,
                onAccident = vm::openServiceDetails,
            )
        }
        is PremiseSectionState.Failed -> Unit
        // Disabled likewise hides the whole section rather than showing a placeholder.
        PremiseSectionState.Disabled -> Unit
    }
}
