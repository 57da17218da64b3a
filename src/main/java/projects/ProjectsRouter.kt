package projects

/**
 * Navigation of this feature; app.navigation2.HelpRouter implements it.
 */
interface ProjectsRouter {
    fun openSlugPage(slug: String)

    fun openIntro()
}
