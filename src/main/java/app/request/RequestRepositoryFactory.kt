package app.request

import app.dispatch.MintPermissions

/** The shared permission flow, and listeners that make an activity the host of its dialogs. */
object RequestRepositoryFactory {
    fun create(): RequestRepository = MintPermissions.flowController

    fun createListener(): ResultListener = ResultListener { host -> MintPermissions.createStoreSet().attach(host) }
}
