package premium

/**
 * A context (activity) that says whether the new fonts are on; the theme looks for it in the
 * context chain.
 */
interface DevelopmentProvider {
    val enabled: Boolean
}
