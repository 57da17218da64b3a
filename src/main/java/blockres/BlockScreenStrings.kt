package blockres

import com.beldevia.strana_android.R

/**
 * String ids of the blocked-user screen.
 */
object BlockScreenStrings {
    @JvmField val backButtonText: Int = R.string.block_screen_back
}
