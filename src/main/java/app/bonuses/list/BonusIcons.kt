package app.bonuses.list

import com.beldevia.strana_android.R

/** The icons of the partner bonus list: its toolbar's back arrow, and a bonus tag's date and percent marks. */
object ListBonusesIcons {
    val backIcon: Int = R.drawable.back
}

object BonusIcons {
    val DATE: Int = R.drawable.ic_calendar
    val PERCENT: Int = R.drawable.ic_discount
}
