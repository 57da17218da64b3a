package app.fragments

/**
 * Navigation of the project page's sections (objects, other projects, 3D tour): back to the buyer
 * pager, another project's page, a link.
 */
interface FragmentRouter {
    fun goBack()

    fun openProject(slug: String)

    fun openUrl(url: String)
}
