@file:OptIn(KoinInternalApi::class)
package app.di30

import org.koin.dsl.module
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
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.registry.QualifierHolder
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.annotation.KoinInternalApi

val appModule: Module = module {
    val premiseFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            PremiseViewModel::class,
            null,
            { (isPremiseNew: Boolean, isNewDeal: Boolean, mlName: String) ->
                PremiseViewModel(
                    isPremiseNew,
                    isNewDeal,
                    mlName,
                    get(PropertyEditor::class, null, null),
                    get(AccountRepository::class, null, null),
                    get(AuthRepository::class, null, null),
                    get(NotificationsRepository::class, null, null),
                    get(RootNavigator::class, null, null),
                    get(ErrorMapper::class, null, null),
                    get(UserRepository::class, null, null),
                    get(LoadEvent::class, null, null)
                )
            },
            Kind.Factory,
            emptyList()
        )
    )
    indexPrimaryType(premiseFactory)
    Pair(this, premiseFactory)

    val congratulationFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            CongratulationViewModel::class,
            null,
            {
                // Takes no caller-supplied parameters. RootNavigator is its only dependency.
                CongratulationViewModel(get(RootNavigator::class, null, null))
            },
            Kind.Factory,
            emptyList()
        )
    )
    indexPrimaryType(congratulationFactory)
    Pair(this, congratulationFactory)
}
