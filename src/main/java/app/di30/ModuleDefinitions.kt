/*
 * Registers two factory definitions in this Koin module by building BeanDefinition and
 * FactoryInstanceFactory objects directly instead of through the factory DSL, which is why the
 * internal-API opt-in is required. Because both use Kind.Factory, every resolution builds a new
 * ViewModel, with its other dependencies fetched from the container. PremiseViewModel combines
 * three caller-supplied parameters with injected repositories and helpers, while
 * CongratulationViewModel needs only the navigator.
 */
@file:OptIn(KoinInternalApi::class)
package app.di30

import org.koin.dsl.module
import app.premise6.PremiseViewModel
import app.config.features.PremisesRefreshFeature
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
            { (isPremiseNew: Boolean, isNewDeal: Boolean, mlName: String?) ->
                PremiseViewModel(
                    isPremiseNew,
                    isNewDeal,
                    mlName,
                    get<PropertyEditor>(),
                    get<AccountRepository>(),
                    get<AuthRepository>(),
                    get<NotificationsRepository>(),
                    get<RootNavigator>(),
                    get<ErrorMapper>(),
                    get<UserRepository>(),
                    get<PremisesRefreshFeature>()
                )
            },
            Kind.Factory,
            emptyList()
        )
    )
    // Indexes the factory under its primary class key, so requests for PremiseViewModel from this
    // module resolve to this definition.
    indexPrimaryType(premiseFactory)
    Pair(this, premiseFactory)

    val congratulationFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            CongratulationViewModel::class,
            null,
            {
                CongratulationViewModel(get<RootNavigator>())
            },
            Kind.Factory,
            emptyList()
        )
    )
    // Same indexing for CongratulationViewModel; without it the definition would not be found by
    // its class.
    indexPrimaryType(congratulationFactory)
    Pair(this, congratulationFactory)
}
