package app.premise.router

/**
 * Where the premium page's intercom section leads (app.premise.viewmodel.IntercomSelectViewModel):
 * back, and the choice of the main intercom.
 */
interface IntercomActions {
    fun back()

    fun openIntercomSelection()
}
