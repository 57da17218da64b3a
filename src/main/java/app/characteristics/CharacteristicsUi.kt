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
import app.network3.addInsets
import app.premise5.CharacteristicLabels
import app.resources.ToolbarIcons
import O.e
import org.koin.androidx.compose.getViewModel
import uikit.composition.Toolbar

/**
 * Items stay untyped here and are passed through to CharacteristicsColumn unchanged.
 */
@Composable
fun CharacteristicsUi(
    items: List<*>
) {
    // The view model comes from Koin, so it needs a RootNavigator binding.
    val vm = getViewModel<CharacteristicsViewModel>()

    Scaffold(
        contentWindowInsets = WindowInsets.e,
        topBar = @Composable {
            Toolbar(
                title = stringResource(id = CharacteristicLabels.title),
                leftIcon = ToolbarIcons.back,
                leftIconAction = vm::popScreen
            )
        },
        content = { padding ->
            // Scaffold insets are added on top of the screen's own paddings
            CharacteristicsColumn(
                items = items,
                modifier = Modifier.padding(
                    PaddingValues(horizontal = 16.dp, vertical = 20.dp).addInsets(padding)
                )
            )
        }
    )
}
