package app.service.screens

/**
 * The premium main page's link to its container (app.premise7.PremiumFragment): the sections call it
 * to open the debt's page and to leave for the services. Its implementation
 * (app.navigation4.FragmentViewModelBinder) and app/di16/DependencyModule.kt name it
 * ServiceScreenCallbacks, with onStart and onClose (as the main page's ServiceScreen has onShow and onHide).
 */
interface ContainerEventsHolder {
    fun onStart()
    fun onClose()
    fun open() = onStart()
    fun dismiss() = onClose()
}

typealias ServiceScreenCallbacks = ContainerEventsHolder
