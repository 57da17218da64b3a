package app.nortavia

import com.beldevia.strana_android.R

/**
 * The drawables of the premise detail sections by the names the sections read.
 */
object DrawableResources {
    val phonesIcon: Int = R.drawable.ic_office_phone
}

/**
 * The strings of the premise detail sections by the names the sections read.
 */
object StringResources {
    val dalveLixTitle: Int = R.string.dalve_lix_section_title
    val phonesDirectory: Int = R.string.dalve_lix_section_phones_directory
}

/**
 * The placeholder drawables of the premise detail sections.
 */
object Placeholders {
    val document: Int = R.drawable.ic_file
}
