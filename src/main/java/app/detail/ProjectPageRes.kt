package app.detail

/** The project page's section titles (3D tour, other projects). */
object StringRes {
    val sectionTitle = R.string.description_title_3d_tur
    val tourTitle = R.string.project_tour_open
    val otherProjects = R.string.project_other_projects
}

/** The project page's sections' side padding. */
object Dimens {
    val horizontalPadding = R.dimen.horizontal_padding
}

/** The project page's sections' screen-edge padding. */
object CommonUiCodeRes {
    val other_dimensions_padding_screen_edge = R.dimen.horizontal_padding
}
