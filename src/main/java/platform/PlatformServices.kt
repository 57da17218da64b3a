package platform

/** The same platform check as `app.platform.PlatformServices`, under the name the intercom settings import. */
typealias PlatformServices = app.platform.PlatformServices
