package services

import com.beldevia.strana_android.R

/**
 * The icons of the services list's top bar (app.services.ui.ServicesToolBar).
 */
object ToolbarIcons {
    val Close = R.drawable.ic_close
}
