package docs.api

/**
 * The one permissions controller of the process, shared by Koin and the permission flows.
 */
object DocsApiHolder {
    val docsApi: DocsApiImpl by lazy { DocsApiImpl() }
}
