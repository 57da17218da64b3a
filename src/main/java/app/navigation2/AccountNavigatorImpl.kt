package app.navigation2

import app.account.ui3.AccountFragmentProvider
import app.logging.LogSink2
import navigation4.RootNavigator
import navigation5.SelectionBuildingDestination

/**
 * Реализация LogSink2: переходы к экранам лицевого счета
 *
 * @property navigator Контроллер навигации, управляющий стеком фрагментов
 */
class AccountNavigatorImpl(private val navigator: RootNavigator) : LogSink2 {

    /**
     * Открываем экран лицевого счета
     *
     * @param accountId Идентификатор лицевого счета
     * @param tag Тег
     */
    override fun logEvent(accountId: String, tag: String) {
        // Nothing is logged here despite the method name. The call only opens the account screen
        // with both values.
        navigator.setScreen(AccountFragmentProvider(accountId, tag))
    }


    /**
     * Открываем экран для пользователя, помещения и лицевого счета
     *
     * @param userId Идентификатор пользователя
     * @param premiseId Идентификатор помещения
     * @param accountId Идентификатор лицевого счета
     * @param tag Тег
     */
    override fun logEventWithDetails(
        userId: String,
        premiseId: String,
        accountId: String,
        tag: String
    ) {
        // Four Strings are passed by position: userId, premiseId, accountId, tag. Reordering them
        // still compiles, so keep this order in line with SelectionBuildingDestination.
        navigator.setScreen(SelectionBuildingDestination(userId, premiseId, accountId, tag))
    }
}
