package resources

import com.beldevia.strana_android.R

/**
 * Dimension ids of the premise reservation's success page.
 */
object Attachment {
    val buttonHorizontalPadding = R.dimen.button_horizontal_padding
}
