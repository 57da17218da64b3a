package app.complexfilter

import com.beldevia.strana_android.R

/** The complex filter screen's texts (title, reset, apply), in no file. */
object ComplexFilterStrings {
    val title: Int get() = R.string.complex_filter_title
    val reset: Int get() = R.string.complex_filter_reset
    val apply: Int get() = R.string.complex_filter_apply
}

/** The complex filter screen's icons: the toolbar's back and a category's icon that doesn't load. */
object ComplexFilterIcons {
    val navigationIcon: Int get() = R.drawable.ic_back
    val errorIcon: Int get() = R.drawable.ic_complex_marker
}
