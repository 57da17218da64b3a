package docs.api

/**
 * Hands out the shared controller and listeners that attach an activity to it as the host of its
 * permission dialogs.
 */
object DocsApiFactory {
    fun create(): DocsApi = DocsApiHolder.docsApi

    fun createListener(): DocsListener = DocsListener { host -> DocsApiHolder.docsApi.attach(host) }
}
