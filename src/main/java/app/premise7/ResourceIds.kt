package app.premise7

import com.beldevia.strana_android.R

/** The premium main page's texts (string resource ids). */
object ContactLinks {
    val questionDescription = R.string.k_question_description
    val ACCIDENT_TITLE = R.string.k_accident_title
    val DEBT_TITLE = R.string.k_debt_title
    val statusCount = R.string.k_status_count
    val comfortBeyondTitle = R.string.k_comfort_beyond_title
    val comfortBeyondTitleNew = R.string.k_comfort_beyond_title_new
    val comfortBeyondDescription = R.string.k_comfort_beyond_description
    val comfortBeyondShortDescription = R.string.k_comfort_beyond_short_description
    val telteRiaTitle = R.string.k_telteria_title
    val telteRiaSubtitle = R.string.k_telteria_subtitle
}

/** The premium main page's service card icons. */
object ServiceIcons {
    val question = R.drawable.k_question_icon
}

/** The resident service cards' icons. */
object IconIds {
    val ACCIDENT = R.drawable.k_accident_icon
    val ARROW = R.drawable.k_arrow_icon
}

/** The comfort-beyond banner's images. */
object DrawableIds {
    val comfortBeyondImage = R.drawable.k_comfort_beyond_image
    val comfortBeyondImageNew = R.drawable.k_comfort_beyond_image_new
}
