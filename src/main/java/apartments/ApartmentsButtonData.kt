/*
 * Holds the icon and text for one apartments button.
 */
package apartments

import app.uikit.ComposeTextContainer

data class ApartmentsButtonData(
    val iconRes: Int,
    val text: ComposeTextContainer,
)
