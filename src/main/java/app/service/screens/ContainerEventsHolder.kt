package app.service.screens

/**
 * The premium main page's link to its container (app.premise7.PremiumFragment): the sections call it
 * to open the debt's page and to leave for the services.
 */
interface ContainerEventsHolder {
    fun open()
    fun dismiss()
}
