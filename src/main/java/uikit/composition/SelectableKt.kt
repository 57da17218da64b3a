package uikit.composition

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.uikit.AppIcons
import ui.theme2.AppTheme

/**
 * Композиция для выбора элемента.
 *
 * @param modifier [Modifier] для изменения стиля [Row].
 * @param verticalAlignment [Alignment.Vertical] для вертикального выравнивания, по умолчанию по верхнему краю.
 * @param selected показывает выбрал ли пользователь данный элемент.
 * @param onClick коллбек, вызываемый после нажатия. Получает текущее значение [selected].
 * @param content содержимое [Selectable]-компоненты, размещается в левой части [Row] и занимает всё свободное место.
 */
@Composable
fun Selectable(
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    selected: Boolean,
    onClick: (selected: Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    // Remembered so the ripple keeps its press state across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
            ) { onClick(selected) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = verticalAlignment,
    ) {
        // Weight 1 makes content take all width left after the check mark, keeping the mark at the
        // right edge.
        Box(
            Modifier.weight(1F)
        ) {
            content()
        }
        // Nothing is composed when unselected, so content then spans the full row width.
        if (selected) {
            Box(modifier = Modifier.padding(start = 11.dp), contentAlignment = Alignment.TopEnd) {
                Icon(
                    modifier = Modifier.width(24.dp).padding(top = 4.dp),
                    painter = painterResource(AppIcons.check),
                    contentDescription = null,
                    tint = AppTheme.colors.accent
                )
            }
        }
    }
}
