package app.projectinfo.presentation

import com.beldevia.strana_android.R

/** The projects map's project card's texts, in no file. */
object StringIds {
    val stationTime: Int get() = R.string.ixlanor_station_time
    val minPriceLabel: Int get() = R.string.ixlanor_min_price_label
    val minPriceValue: Int get() = R.string.ixlanor_min_price_value
    val flatSpaceLabel: Int get() = R.string.ixlanor_flat_space_label
    val projectButton: Int get() = R.string.ixlanor_project_button
    val consultationButton: Int get() = R.string.ixlanor_consultation_button
}

/** The projects map's project card's icons: the toolbar's back and the consultation button's. */
object DrawableIds {
    val back: Int get() = R.drawable.ic_back
    val consultation: Int get() = R.drawable.ic_order_consultation
}
