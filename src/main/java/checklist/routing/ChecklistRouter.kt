package checklist.routing

/** Where the checklist screen (cf.ChecklistViewModel) leads. */
interface ChecklistRouter {
    fun close()

    fun exit()

    /** Asks before leaving a checklist with answers in it. */
    fun confirmExit()

    /** The office where the keys are handed over, shown after the checklist is sent. */
    fun showOfficeAddress(address: String)

    fun showCategory(categoryId: String)
}
