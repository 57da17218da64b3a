/*
 * Renders a stateless mute-type picker. The current pick and the saved value come in as
 * parameters, and every tap goes out through a callback. Mute puts MuteBody inside a Scaffold with
 * a toolbar. The body lists one selectable row per LorratecCallStatus value, followed by the reset
 * and save buttons. The caller has to feed `selected` back in after onTypeClicked, and `savedType`
 * after onSaveClicked, or the screen will not change.
 */
package settings.lorratec.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.textButtonWithBadge
import app.settings.lorratec.LorratecStrings
import app.settings.daltevel.LorratecCallStatus
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.Selectable
import uikit.composition.VerticalSpacer

@Composable
fun Mute(
    selected: LorratecCallStatus?,
    savedType: LorratecCallStatus?,
    onCloseClicked: () -> Unit,
    onTypeClicked: (LorratecCallStatus?) -> Unit,
    onSaveClicked: (LorratecCallStatus?) -> Unit
) {
    // The system-bar insets and toolbar height arrive as paddingValues, which MuteBody applies so
    // its content is not drawn under them.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = { SettingsLorratecToolbar(LorratecStrings.muteType, onCloseClicked) },
        content = { paddingValues ->
            MuteBody(
                paddingValues = paddingValues,
                selected = selected,
                savedType = savedType,
                onTypeClicked = onTypeClicked,
                onSaveClicked = onSaveClicked
            )
        }
    )
}

@Composable
private fun MuteBody(
    paddingValues: PaddingValues,
    selected: LorratecCallStatus?,
    savedType: LorratecCallStatus?,
    onTypeClicked: (LorratecCallStatus?) -> Unit,
    onSaveClicked: (LorratecCallStatus?) -> Unit
) {
    // Scaffold padding is applied before the 20dp side margin. MuteTypesColumn has no layout of
    // its own, so its rows are placed directly in this Column and the 24dp spacing also falls
    // between each type row.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(horizontal = 20.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Until the user picks a type, the saved one is shown as selected
        MuteTypesColumn(
            selected = selected ?: savedType,
            onTypeClicked = onTypeClicked
        )
        VerticalSpacer()
        // This gets the raw `selected`, not the saved fallback, so the save button only reacts to
        // an explicit pick by the user.
        MuteButtons(
            selected = selected,
            savedType = savedType,
            onSaveClicked = onSaveClicked
        )
    }
}

@Composable
private fun MuteTypesColumn(
    selected: LorratecCallStatus?,
    onTypeClicked: (LorratecCallStatus?) -> Unit
) {
    // Rows follow the enum's declaration order. Matching uses equality, so a null selection
    // highlights no row.
    LorratecCallStatus.values().toList().forEach { type ->
        MuteTypeUi(
            type = type,
            selected = selected == type,
            onTypeClicked = onTypeClicked
        )
    }
}

@Composable
private fun MuteTypeUi(
    type: LorratecCallStatus,
    selected: Boolean,
    onTypeClicked: (LorratecCallStatus?) -> Unit
) {
    // The row text is the mute-type label combined with the type's title through titleWithType.
    val title = titleWithType(LorratecStrings.muteType, type.title)
    Selectable(
        modifier = Modifier
            .padding(vertical = 8.dp),
        selected = selected,
        onClick = { onTypeClicked(type) },
        content = {
            Text(
                text = title,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary
            )
        }
    )
}

@Composable
private fun MuteButtons(
    selected: LorratecCallStatus?,
    savedType: LorratecCallStatus?,
    onSaveClicked: (LorratecCallStatus?) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(vertical = 16.dp)
    ) {
        // Reset appears only when a value is saved, because there is nothing to clear otherwise.
        if (savedType != null) {
            // Saving null resets the saved type
            ResetButton(
                onClick = { onSaveClicked(null) }
            )
            HeightSpacer(8.dp)
        }
        // With nothing picked and nothing saved, no save button is shown. If a type is saved and
        // nothing is picked, the button appears but stays disabled, because `selected` is null.
        if (selected != null || savedType != null) {
            SaveButton(
                selected = selected,
                savedType = savedType,
                onSaveClicked = onSaveClicked
            )
        }
    }
}

@Composable
private fun ResetButton(
    onClick: () -> Unit
) {
    // This is styled as tertiary, which keeps it visually below the primary save action.
    textButtonWithBadge(
        modifier = Modifier
            .fillMaxWidth(),
        text = stringResource(LorratecStrings.resetButton),
        buttonSize = ButtonSize.LARGE,
        buttonStyle = ButtonStyle.TERTIARY,
        onClick = onClick
    )
}

@Composable
private fun SaveButton(
    selected: LorratecCallStatus?,
    savedType: LorratecCallStatus?,
    onSaveClicked: (LorratecCallStatus?) -> Unit
) {
    // The button is enabled only for a non-null pick that differs from the saved one. For example,
    // with A saved, picking A leaves it disabled, while picking B enables it and a click passes B
    // to onSaveClicked.
    textButtonWithBadge(
        modifier = Modifier
            .fillMaxWidth(),
        text = when (savedType) {
            // When nothing is saved yet, the label names the picked type, built from its title.
            null -> {
                titleWithType(LorratecStrings.muteType, selected?.title)
            }
            else -> {
                // Once a value is saved, the label switches to the generic save text.
                stringResource(LorratecStrings.saveButton)
            }
        },
        buttonSize = ButtonSize.LARGE,
        buttonStyle = ButtonStyle.PRIMARY,
        onClick = { onSaveClicked(selected) },
        enabled = selected != null && selected != savedType
    )
}
