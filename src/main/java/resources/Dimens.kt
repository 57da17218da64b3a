package resources

import com.beldevia.strana_android.R

/** The design system's dimensions (dimension resources). */
object Dimens {
    val horizontalPadding = R.dimen.horizontal_padding
}
