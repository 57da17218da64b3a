/*
 * Builds the characteristics screen as a Scaffold. Its toolbar's navigation click calls the view
 * model's popScreen, and its body renders the given untyped items in a CharacteristicsColumn.
 */
package app.characteristics

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.telratro.ui.CharacteristicsColumn
import ui.padding.plus
import app.premise5.CharacteristicLabels
import app.premise5.CharacteristicIcons
import androidx.compose.foundation.layout.systemBars
import org.koin.androidx.compose.getViewModel
import uikit.composition.Toolbar
import app.floors2.Characteristic

@Composable
fun CharacteristicsUi(
    items: List<*>
) {
    // The view model comes from Koin, and this screen uses it only for the back action.
    val vm = getViewModel<CharacteristicsViewModel>()

    // With contentWindowInsets set to the system bars, the padding passed to content covers those
    // bars; the body keeps only Characteristic elements of items, so a list with none of them
    // gives an empty column.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = @Composable {
            // The title and icon come from CharacteristicLabels and CharacteristicIcons.
            Toolbar(
                title = stringResource(id = CharacteristicLabels.title),
                navigationIcon = CharacteristicIcons.navigationIcon,
                onNavigationClick = vm::popScreen
            )
        },
        content = { padding ->
            // Scaffold insets are added on top of the screen's own paddings
            CharacteristicsColumn(
                items = items.filterIsInstance<Characteristic>(),
                modifier = Modifier.padding(
                    PaddingValues(horizontal = 16.dp, vertical = 20.dp) + padding
                )
            )
        }
    )
}
