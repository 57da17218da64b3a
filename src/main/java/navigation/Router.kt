package navigation

/**
 * Back navigation of the office info screen (checklist.infooffice.InfoOfficeViewModel).
 */
interface Router {
    fun back()
}
