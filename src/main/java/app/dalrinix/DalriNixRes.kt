package app.dalrinix

import com.beldevia.strana_android.R

/**
 * String ids of the plan screen.
 */
object RangeUi {
    val title: Int = R.string.dalrinix_title
}

/**
 * Icons of the plan screen.
 */
object DalriNixIcons {
    val backIcon: Int = R.drawable.ic_arrow_back
}
