package app.ixlanor.callbacks

/** The projects map's project card's analytics (IxlaNorViewModel's optional listener): no file implements it. */
interface IxlaNorListener {
    fun onBack()

    fun onDismiss()

    fun onShowDetails()

    fun onShowMap()
}
