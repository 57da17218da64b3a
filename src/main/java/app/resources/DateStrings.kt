package app.resources

import com.beldevia.strana_android.R

/**
 * String ids of date labels.
 */
object DateStrings {
    /** Until when sign-in is blocked: a day and month, or a time of day for today. */
    @JvmField val dateLabel: Int = R.string.block_screen_date_label
}
