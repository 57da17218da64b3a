package app.di30

import YA.b
import app.premise6.PremiseViewModel
import premise.LoadEvent
import app.properties.PropertyEditor
import app.account.repository.AccountRepository
import auth.AuthRepository
import app.notifications.NotificationsRepository
import navigation4.RootNavigator
import app.errors.ErrorMapper
import data.user.UserRepository
import premise.selection.info.CongratulationViewModel

val appModule: SA.a_2 = b {
    val premiseFactory = QA.a_2(
        PA.a_2(
            VA.c_2.e.a(),
            PremiseViewModel::class,
            null,
            { (isPremiseNew: Boolean, isNewDeal: Boolean, mlName: String) ->
                PremiseViewModel(
                    isPremiseNew,
                    isNewDeal,
                    mlName,
                    g(PropertyEditor::class, null, null),
                    g(AccountRepository::class, null, null),
                    g(AuthRepository::class, null, null),
                    g(NotificationsRepository::class, null, null),
                    g(RootNavigator::class, null, null),
                    g(ErrorMapper::class, null, null),
                    g(UserRepository::class, null, null),
                    g(LoadEvent::class, null, null)
                )
            },
            PA.d_2.Factory,
            emptyList()
        )
    )
    f(premiseFactory)
    Pair(this, premiseFactory)

    val congratulationFactory = QA.a_2(
        PA.a_2(
            VA.c_2.e.a(),
            CongratulationViewModel::class,
            null,
            {
                // Takes no caller-supplied parameters. RootNavigator is its only dependency.
                CongratulationViewModel(g(RootNavigator::class, null, null))
            },
            PA.d_2.Factory,
            emptyList()
        )
    )
    f(congratulationFactory)
    Pair(this, congratulationFactory)
}
