/*
 * Renders a Compose settings screen with a call-availability switch, a mute row showing an end
 * time, and an optional snackbar. Main shows a shimmer placeholder when isEmpty is true and the
 * body when state is non-null. Otherwise it only logs a warning. MainBody works out the mute text
 * and whether the mute row appears, then stacks these pieces in one scrolling column. The screen
 * holds no state of its own: it reads everything from parameters and reports clicks through
 * callbacks.
 */
package settings.lorratec.ui

import app.logging.Logger
import app.network3.FormatUtils
import app.settings.lorratec.LorratecStrings
import app.settings.lorratec.SnackbarDimens
import app.settings.daltevel.LorratecCallStatus
import app.uikit.AppIcons
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cell.SwitchCell
import com.beldevia.data.model.domain.settings.lorratec.LorratecSetting
import uikit.composition.VerticalSpacer
import uikit.snackbar.AppSnackbar
import ui.theme2.AppTheme

/**
 * Divider drawn above the mute row, with more space below it than above.
 */
@Composable
private fun Line() {
	Divider(
		modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
		color = AppTheme.colors.divider,
	)
}

@Composable
fun Main(
	state: LorratecSetting?,
	isEmpty: Boolean,
	callStatus: LorratecCallStatus?,
	isCalledEnabled: Boolean,
	isCallAvailabilityActive: Boolean,
	isSnackbarActive: Boolean,
	onCloseClick: () -> Unit,
	onCallAvailabilityClicked: (Boolean) -> Unit,
	onMuteClicked: () -> Unit,
) {
	Scaffold(
		contentWindowInsets = WindowInsets.systemBars,
		topBar = {
			SettingsLorratecToolbar(
				title = LorratecStrings.title,
				onCloseClick = onCloseClick,
			)
		},
		content = { paddingValues ->
			if (isEmpty) {
				// isEmpty is checked first, so the shimmer shows even when a non-null state has
				// already arrived.
				SettingsLorratecShimmer()
			} else if (state != null) {
				MainBody(
					paddingValues = paddingValues,
					state = state,
					callStatus = callStatus,
					isCalledEnabled = isCalledEnabled,
					isCallAvailabilityActive = isCallAvailabilityActive,
					isSnackbarActive = isSnackbarActive,
					onCallAvailabilityClicked = onCallAvailabilityClicked,
					onMuteClicked = onMuteClicked,
				)
			} else {
				// Reached when the screen is not empty but state is null; the content area stays
				// blank, leaving only the toolbar.
				Logger.warn("Unexpected state of settings lorratec screen")
			}
		}
	)
}

@Composable
private fun MainBody(
	paddingValues: PaddingValues,
	state: LorratecSetting,
	callStatus: LorratecCallStatus?,
	isCalledEnabled: Boolean,
	isCallAvailabilityActive: Boolean,
	isSnackbarActive: Boolean,
	onCallAvailabilityClicked: (Boolean) -> Unit,
	onMuteClicked: () -> Unit,
) {
	// A null callStatus gives null. Otherwise timeEnd is formatted as a time alone while
	// availability is active, or as date and time when it is not. A null timeEnd also gives null.
	val soundMute = if (callStatus == null) {
		null
	} else if (isCallAvailabilityActive) {
		state.timeEnd?.let { FormatUtils.run { it.formatTime() } }
	} else {
		state.timeEnd?.let { FormatUtils.run { it.formatDateTime() } }
	}
	// Both the caller's flag and the setting's own flag must be true. For example, isCalledEnabled
	// true with state.isCalledEnabled false leaves the switch unchecked and hides the mute row.
	val showMuteField = (isCalledEnabled && state.isCalledEnabled)
	Column(
		modifier = Modifier
			.padding(paddingValues)
			.padding(
				horizontal = 20.dp,
				vertical = 16.dp,
			)
			.fillMaxSize()
			.verticalScroll(rememberScrollState()),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// The banner appears only when calls are disabled, and in that case MainCallAvailability
		// also renders the switch disabled.
		if (!isCalledEnabled) {
			NotificationBanner()
		}
		MainCallAvailability(showMuteField, isCalledEnabled, onCallAvailabilityClicked)
		if (showMuteField) {
			// A null soundMute becomes an empty string, so the row shows its title and chevron
			// with no value.
			MainMuteField(soundMute ?: "", onMuteClicked)
		}
		VerticalSpacer()
		if (isSnackbarActive) {
			SettingLorratecSnackbar(
				callStatus = callStatus,
			)
		}
	}
}

@Composable
private fun MainCallAvailability(
	showSwitch: Boolean,
	isCalledEnabled: Boolean,
	onCallAvailabilityClicked: (Boolean) -> Unit
) {
    // checked mirrors showMuteField, so toggling only passes the new value to the callback; the
    // switch changes only when the caller updates the inputs.
    SwitchCell(
        title = stringResource(LorratecStrings.callAvailability),
		checked = showSwitch,
        enabled = isCalledEnabled,
        onCheckedChange = onCallAvailabilityClicked
    )
}

@Composable
private fun MainMuteField(
	soundMute: String,
	onMuteClick: () -> Unit
) {
	Line()
	// The whole row is one click target for onMuteClick.
	Row(
		modifier = Modifier
			.clickable { onMuteClick() },
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
        // weight(1f) makes the title fill the spare width, which pushes the value and chevron to
        // the end of the row.
        Text(
            text = stringResource(LorratecStrings.mute),
            modifier = Modifier.weight(1f),
			color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
		Text(
			text = soundMute,
			color = AppTheme.colors.textSecondary,
			style = AppTheme.typography.body,
		)
		Icon(
			painter = painterResource(AppIcons.chevronRight),
			contentDescription = null,
			modifier = Modifier.size(24.dp),
			tint = AppTheme.colors.icon,
		)
	}
}

@Composable
private fun SettingLorratecSnackbar(callStatus: LorratecCallStatus?) {
	// Both label and dimens depend on whether callStatus is null, so the status message is always
	// paired with the withStatus dimensions.
	val label = if (callStatus == null) {
		stringResource(LorratecStrings.snackbarMessage)
	} else {
		stringResource(LorratecStrings.snackbarStatusMessage, callStatus.displayValue())
	}
	val dimens = if (callStatus == null) {
		SnackbarDimens.noStatus
	} else {
		SnackbarDimens.withStatus
	}
	AppSnackbar(
		label = label,
		modifier = Modifier.fillMaxWidth(),
		dimens = dimens,
		showIcon = true,
	)
}
