package checklist.routing

/** Where the checklist screen (cf.ChecklistViewModel) and a category's page (app.checklist.detail) lead. */
interface ChecklistRouter {
    fun close()

    fun exit()

    /** Asks before leaving a checklist with answers in it. */
    fun confirmExit()

    /** The office where the keys are handed over, shown after the checklist is sent. */
    fun showOfficeAddress(address: String)

    fun showCategory(categoryId: String)

    /** Back from a category's page with changes not saved (its draft is kept). */
    fun save(categoryId: String)

    fun openUrl(url: String)

    /** The camera-or-gallery sheet; the result comes back under the tag. */
    fun openImageSource(tag: String)
}
