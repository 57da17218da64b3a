package premium

/**
 * Compose screens in this package extend the design system's base fragment under this name.
 */
typealias ComposeFragment = app.uikit.BaseComposeFragment
