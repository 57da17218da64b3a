package app.navigation2

import app.logging.CredentialsScreen
import navigation4.RootNavigator
import navigation5.AccountPremiseRouter

/**
 * Реализация интерфейса AccountPremiseRouter
 *
 * @property navigator Основной контроллер навигации
 */
class AccountPremiseNavigator(
    private val navigator: RootNavigator
) : AccountPremiseRouter {

    /**
     * Открываем экран для заданного помещения и лицевого счета
     *
     * @param premiseId Идентификатор помещения
     * @param accountId Идентификатор лицевого счета
     */
    override fun openAccountPremise(premiseId: String, accountId: String) {
        // premiseId and accountId are both Strings, so swapping them still compiles. The order
        // must match CredentialsScreen. This uses presentScreen, not setScreen.
        navigator.presentScreen(CredentialsScreen(premiseId, accountId))
    }

    /**
     * Сбрасывает навигацию
     */
    override fun openRoot() {
        // No screen is opened here; navigation is only reset.
        navigator.resetNavigation()
    }
}
