package resources

import com.beldevia.strana_android.R

/** The projects list's texts (quametia.presentation.composition.ProjectsToolbar). */
object ProjectsRes {
    /** "Projects in <city>": the city's name in the prepositional case. */
    val projectsTitleFormatRes = R.string.projects_title_format
}

/** The projects list's subtitle: the count of projects. */
object RangeUi {
    val subtitleFormatRes = R.plurals.projects_count
}

/** The projects list's toolbar icon. */
object ToolbarIcons {
    val backIconRes = R.drawable.ic_arrow_back
}
