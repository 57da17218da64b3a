package uikit

import com.beldevia.strana_android.R

/**
 * Dimension resources of the design system.
 */
object UiDimens {
    val screenPadding = R.dimen.uikit_screen_padding
}
