/*
 * Shows a notification-settings banner when notifications are off, a shimmer placeholder while
 * state loads, and nothing once they are enabled. State comes from the view model, which is asked
 * to reload on each resume, and the banner's button calls back into that view model.
 */
package belvinix

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import logging.Logger2
import app.notifications2.NotificationSectionViewModel
import org.koin.androidx.compose.koinViewModel
import resources.R
import shimmer.spacerShimmer
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import app.uikit.BottomButtonInfo
import app.uikit.ComposeIconContainer
import uikit.TextBanner
import app.uikit.UiInfo

@Composable
@Suppress("unused")
fun BelviNixSection(
    viewModel: NotificationSectionViewModel = koinViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so updates arrive only while the
    // screen is visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // ON_RESUME fires on first display and again after each return to the foreground, so the
    // enabled check is refreshed each time.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.loadNotifications() }
    with(state) {
        // Loading is checked first, so the enabled check is only read once loading has ended.
        when {
            isLoading -> {
                BelviNixShimmer()
            }

            !areNotificationsEnabled() -> {
                NotificationBanner(
                    text = stringResource(R.string.trailerNotificationWarning),
                    onClick = viewModel::openBelviNixSettings
                )
            }

            else -> {
                // This branch draws nothing and only writes a log line on each recomposition that
                // reaches it.
                Logger2.log("Notifications are enabled! No need to show!")
            }
        }
    }
}

@Composable
private fun BelviNixShimmer() {
    spacerShimmer(
        modifier = Modifier
            .fillMaxWidth()
            .width(100.dp)
            .padding(bottom = 20.dp),
        shape = ThemeShapes.sheetShape.medium,
    )
}

/**
 * @param text Баннер, отображающий сообщение [text] пользователю, оповещающее, что уведомления отключены.
 * @param onClick Действие, производимое при нажатии на кнопку баннера.
 */
@Composable
private fun NotificationBanner(
    text: String,
    onClick: () -> Unit,
) {
    // The bottom padding matches the shimmer, keeping the same 20dp gap below either one.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .padding(bottom = 20.dp),
        shape = ThemeShapes.sheetShape.medium,
        backgroundColor = AppTheme.colors.cardBackground,
        elevation = 4.dp
    ) {
        // The message comes from the caller, the button label from a resource; tapping the button
        // runs onClick.
        TextBanner(
            description = text,
            iconInfo = UiInfo.IconInfo(
                icon = ComposeIconContainer.ResContainer(
                    id = R.drawable.ic_notification
                )
            ),
            buttonInfo = UiInfo.ButtonInfo(
                text = stringResource(R.string.trailerGoToNotifications),
                action = onClick
            )
        )
    }
}
