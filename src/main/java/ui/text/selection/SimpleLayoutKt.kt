/*
 * Lays out the given content with one shared, stateless measure policy object. The policy measures
 * every child with the incoming constraints unchanged. It keeps a running maximum of the V0() and
 * O0() results, returns those maxima through scope.v1, and places each child with h(0, 0) in list
 * order. With no children, both maxima stay 0.
 */
package ui.text.selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout
import T0.F_2
import T0.H_2
import T0.G_2
import T0.E_2
import T0.V_2
import kotlin.math.max

@Composable
internal fun SimpleLayout(
    modifier: androidx.compose.ui.e_2 = androidx.compose.ui.e_2,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        measurePolicy = SimpleLayoutMeasurePolicy,
        modifier = modifier,
    )
}

// Places every child at the origin; the layout takes the largest child width and height
private object SimpleLayoutMeasurePolicy : F_2 {
    override fun e(scope: H_2, measurables: List<E_2>, constraints: Long): G_2 {
        // Placeables are kept in measuring order so the placement block visits them in that same
        // order.
        val placeables = ArrayList<V_2>(measurables.size)
        var width = 0
        var height = 0
        for (index in measurables.indices) {
            val placeable = measurables[index].i0(constraints)

            width = max(width, placeable.V0())
            height = max(height, placeable.O0())
            placeables.add(placeable)
        }
        // The placement lambda reuses the list built above rather than measuring again.
        return scope.v1(width, height) {
            for (index in placeables.indices) {
                placeables[index].h(0, 0)
            }
        }
    }
}
