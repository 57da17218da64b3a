package premium

import com.beldevia.strana_android.R

/** The design system's paddings (dimension resources). */
object Paddings {
    val screenHorizontal = R.dimen.screen_horizontal_padding
}
