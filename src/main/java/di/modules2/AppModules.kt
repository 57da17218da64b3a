package di.modules2

import PA.d_2
import SA.a_2
import YA.b
import app.api.ClientApi
import app.history.OperationHistoryViewModel
import app.loyalty.OperationHistoryRepository
import app.loyalty.OperationHistoryRepositoryImpl
import navigation4.RootNavigator

val viewModelModule: a_2 = b {
    // The definition asks for its repository and navigator by class alone, passing null for the
    // other two arguments.
    val definition: WA.a_2.(TA.a_2) -> OperationHistoryViewModel = {
        OperationHistoryViewModel(
            g(OperationHistoryRepository::class, null, null),
            g(RootNavigator::class, null, null),
        )
    }
    // This binding is keyed to the concrete class, so callers must request
    // OperationHistoryViewModel itself.
    val beanDefinition = PA.a_2(
        VA.c_2.e.a(),
        OperationHistoryViewModel::class,
        null,
        definition,
        d_2.Factory,
        emptyList(),
    )
    val instanceFactory = QA.a_2(beanDefinition)
    f(instanceFactory)
    // definition handle, not used further
    Pair(this, instanceFactory)
}

val repositoryModule: a_2 = b {
    val definition: WA.a_2.(TA.a_2) -> OperationHistoryRepository = {
        OperationHistoryRepositoryImpl(g(ClientApi::class, null, null))
    }
    // This binding is keyed to the interface, which matches how the view model definition looks
    // the repository up.
    val beanDefinition = PA.a_2(
        VA.c_2.e.a(),
        OperationHistoryRepository::class,
        null,
        definition,
        d_2.Factory,
        emptyList(),
    )
    val instanceFactory = QA.a_2(beanDefinition)
    f(instanceFactory)
    // definition handle, not used further
    Pair(this, instanceFactory)
}
