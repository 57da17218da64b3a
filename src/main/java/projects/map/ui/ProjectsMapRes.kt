package projects.map.ui

import com.beldevia.strana_android.R

/** The projects map's title (projects.map.ui2.ProjectsMapUi). */
object ProjectsMapTitles {
    val TITLE = R.string.projects
}

/** The projects map's subtitle: the count of projects. */
object ProjectsMapSubtitles {
    val SUBTITLE = R.plurals.projects_count
}

/** The projects map's toolbar icon. */
object ProjectsMapIcons {
    val BACK_ICON = R.drawable.ic_arrow_back
}
