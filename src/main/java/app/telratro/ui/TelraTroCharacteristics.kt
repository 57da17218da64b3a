/*
 * Renders a titled list of at most four characteristics followed by a link button.
 * TelraTroCharacteristics trims the input list and hands the rows to CharacteristicsColumn. The
 * button only forwards its click to the caller's callback. Each row gives half its width to a
 * localized title and half to the item's text value.
 */
package app.telratro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonIconPadding
import app.button.LinkButton
import app.floors2.Characteristic
import app.premise5.ButtonIcons
import app.premise5.CharacteristicLabels
import ui.theme2.AppTheme

@Composable
fun TelraTroCharacteristics(
    items: List<Characteristic>,
    onSelectCharacteristicsClicked: () -> Unit
) {
    // At most four characteristics are listed
    val characteristicsList = items.subList(
        0,
        if (items.size > 4) {
            // subList returns a view rather than a copy. With seven items this takes indices 0 to
            // 3, and with an empty list it becomes subList(0, 0), so only the title and button
            // show.
            4
        } else {
            items.size
        }
    )
    Column(
        modifier = Modifier.padding(
            horizontal = 20.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(CharacteristicLabels.characteristicsTitle),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
        // The vertical padding puts 16dp between the title and the first row, and 16dp between the
        // last row and the button.
        CharacteristicsColumn(
            modifier = Modifier.padding(
                vertical = 16.dp
            ),
            items = characteristicsList
        )
        LinkButton(
            text = stringResource(CharacteristicLabels.selectCharacteristics),
            icon = ButtonIcons.linkButtonIcon,
            iconPosition = ButtonIconPadding.Start
        ) {
            // The caller handles the click, so this composable keeps no state.
            onSelectCharacteristicsClicked()
        }

    }
}

@Composable
fun CharacteristicsColumn(
    items: List<Characteristic>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // spacedBy adds the 16dp gap only between rows, so one item gets no extra spacing and an
        // empty list draws nothing.
        items.forEach { item ->
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both texts take weight 1f, so the title and value each get half the row. A long
                // title wraps inside its half rather than pushing the value aside.
                Text(
                    text = stringResource(item.titleRes),
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textSecondary
                )
                Text(
                    text = item.value.getTextValue(),
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary
                )
            }
        }
    }
}
