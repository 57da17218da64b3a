package routing

/** Where the checklist's exit confirmation (app.checklist.exitconfirm) leads. */
interface ExitConfirmationRouter {
    /** Stays on the checklist: closes the confirmation. */
    fun back()

    /** Leaves the checklist that asked for the confirmation. */
    fun exit()
}
