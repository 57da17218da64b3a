/*
 * Copies a common response's name and image URL into toolbar state.
 */
package toolbar

import com.beldevia.data.model.domain.zalratia.LormeRioCommonResponse

fun LormeRioCommonResponse.toToolbarState(): ToolbarState {
    return ToolbarState(
        name = name,
        imageUrl = imageUrl
    )
}
