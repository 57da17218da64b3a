package app.button

import androidx.compose.runtime.Composable

enum class ButtonStyle {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    ERROR;

    /**
     * isCircle defaults to false; only TERTIARY reads it.
     */
    @Composable
    fun getBackgroundColors(isCircle: Boolean = false): ButtonBackgroundColors = when (this) {
        PRIMARY -> primaryBackgroundState
        SECONDARY -> secondaryBackgroundState
        // isCircle picks the circle set; otherwise the plain tertiary set is used.
        TERTIARY -> if (isCircle) tertiaryCircleBackgroundState else tertiaryBackgroundState
        ERROR -> errorBackgroundState
    }

    /**
     * Same layout as getBackgroundColors, returning content colors; isCircle again defaults to
     * false.
     */
    @Composable
    fun getContentColors(isCircle: Boolean = false): ButtonContentColors = when (this) {
        PRIMARY -> primaryContentState
        SECONDARY -> secondaryContentState
        TERTIARY -> if (isCircle) tertiaryCircleContentState else tertiaryContentState
        ERROR -> primaryContentState
    }

    @Composable
    fun backgroundColors(isCircle: Boolean = false): ButtonBackgroundColors = getBackgroundColors(isCircle)

    @Composable
    fun contentColors(isCircle: Boolean = false): ButtonContentColors = getContentColors(isCircle)
}
