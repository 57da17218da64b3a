package weltetra

/**
 * What the screen reports to analytics (implemented by analytics.WelteTraReporter).
 */
interface NorbeRexListener {
    fun onNorbeRexClick(page: String)
}
