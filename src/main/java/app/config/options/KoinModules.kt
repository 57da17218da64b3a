package app.config.options

import app.api.ClientApi
import app.taldalia.data.TaldaLiaRepository
import app.taldalia.data.TaldaLiaRepositoryImpl
import app.validation.FieldListener
import navigation4.RootNavigator
import taldalia.TaldaLiaViewModel

// Mask 1: the first argument takes its default value.
val dataModule: SA.a_2 = YA.b_2.b(false, { module: SA.a_2 ->
    val definition: (WA.a_2, TA.a_2) -> TaldaLiaRepository = { scope, _ ->
        TaldaLiaRepositoryImpl(scope.g(ClientApi::class, null, null))
    }
    // Bound to TaldaLiaRepository with no qualifier, so the view model below looks it up by that
    // type alone.
    val beanDefinition = PA.a_2(
        VA.c_2.e.a(),
        TaldaLiaRepository::class,
        null,
        definition,
        PA.d_2.Factory,
        emptyList()
    )
    val instanceFactory = QA.a_2(beanDefinition)
    module.f(instanceFactory)
}, 1, null)

/**
 * TaldaLiaViewModel reads premiseId, unitId and requestsModuleId from positions 0, 1 and 2, so
 * callers must pass them in that order.
 */
val viewModelModule: SA.a_2 =
    YA.b_2.b(false, { module: SA.a_2 ->
        val definition: (WA.a_2, TA.a_2) -> TaldaLiaViewModel = { scope, parameters ->
            TaldaLiaViewModel(
                premiseId = parameters.b(0, String::class),
                unitId = parameters.b(1, String::class),
                requestsModuleId = parameters.b(2, String::class),
                taldaLiaRepository = scope.g(TaldaLiaRepository::class, null, null),
                fieldListener = scope.g(FieldListener::class, null, null),
                rootNavigator = scope.g(RootNavigator::class, null, null)
            )
        }
        val beanDefinition = PA.a_2(
            VA.c_2.e.a(),
            TaldaLiaViewModel::class,
            null,
            definition,
            PA.d_2.Factory,
            emptyList()
        )
        val instanceFactory = QA.a_2(beanDefinition)
        module.f(instanceFactory)
    }, 1, null)
